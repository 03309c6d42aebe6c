package app.calculator.ui;

import java.math.MathContext;

/**
 * The engine's own MathContext, used by the percent key after an operator.
 */
public final class MathContextHolder {
    public final Object mathContext = MathContext.DECIMAL64;
}
