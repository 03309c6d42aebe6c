package app.calculator.ui;

/**
 * Working memory of the keypad's memory keys.
 */
public final class KeypadMemory {
    public String value = "0";
}
