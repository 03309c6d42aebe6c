package app.calculator.ui;

import calculator.PlainFormatter;

/**
 * Shared number display: settings holds the current CalculatorSettings and formatter the formatter
 * MainActivity picked for them.
 */
public final class DisplayFormat {
    public static DisplayFormat instance;
    public static CalculatorSettings settings;
    public static PlainFormatter formatter;
}
