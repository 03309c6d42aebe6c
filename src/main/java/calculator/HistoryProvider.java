package calculator;

import app.calculator.ui.CalcFragment;
import app.calculator.ui.ValueOutput;

/**
 * Puts the keypad, display and history fragments on the main screen. The display fragment is
 * the output of the calculator.
 */
public interface HistoryProvider {
    CalcFragment getDisplayFragment();

    default ValueOutput getOutput() {
        return getDisplayFragment();
    }

    default void begin() {
    }

    default void end() {
    }
}
