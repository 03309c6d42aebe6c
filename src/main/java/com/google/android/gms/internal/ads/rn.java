package com.google.android.gms.internal.ads;

import app.calculator.ui.CalculatorSettings;
import calculator.PlainFormatter;

/**
 * Shared number display: n holds the current CalculatorSettings and o the formatter MainActivity
 * picked for them.
 */
public final class rn {
    public static rn m;
    public static CalculatorSettings n;
    public static PlainFormatter o;
}
