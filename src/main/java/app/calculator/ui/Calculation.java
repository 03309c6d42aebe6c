package app.calculator.ui;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Operands, operator and result of the calculation CalcEngine is working on.
 */
public final class Calculation {
    public MathContext mathContext;
    public BigDecimal left;
    public BigDecimal right;
    public BigDecimal result;
    public String operator;
}
