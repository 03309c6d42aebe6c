package app.calculator.ui;

/**
 * Keypad handler without key vibration.
 */
public final class SilentKeyHandler extends ButtonHandler {
    public SilentKeyHandler(CalculatorPresenter calculator) {
        super(calculator);
    }
}
