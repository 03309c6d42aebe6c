/*
 * Keypad handler that, after the base class's resume work, gives every view in buttonViews one
 * shared HapticTouchListener made for the resumed activity.
 */
package app.calculator.ui;

import android.app.Activity;
import android.view.View;

import app.ads2.HapticTouchListener;

/**
 * Keypad handler whose keys also vibrate on press and release.
 */
public final class VibratingKeyHandler extends ButtonHandler {
    public VibratingKeyHandler(CalculatorPresenter calculator) {
        super(calculator);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        HapticTouchListener listener = new HapticTouchListener(activity);
        // Iterates under buttonViews' lock, so code that also locks it cannot change the map
        // mid-loop.
        synchronized (buttonViews) {
            for (View v : buttonViews.values()) {
                v.setOnTouchListener(listener);
            }
        }
    }
}
