package app.calculator.ui;

/**
 * The clear key's drawables of the current theme: clear shows C, allClear shows AC.
 */
public final class ClearKeyDrawables {
    public static int clear;
    public static int allClear;
}
