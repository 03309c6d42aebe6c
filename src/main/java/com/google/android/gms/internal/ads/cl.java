package com.google.android.gms.internal.ads;

import java.math.MathContext;

/**
 * The engine's own MathContext, used by the percent key after an operator.
 */
public final class cl {
    public final Object j = MathContext.DECIMAL64;
}
