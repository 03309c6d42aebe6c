/*
 * Touch listener that vibrates for 20 ms when a finger goes down and again when it lifts. It uses
 * the Vibrator fetched once from the activity at construction.
 */
package app.ads2;

import android.app.Activity;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

public final class HapticTouchListener implements View.OnTouchListener {
    public final Vibrator vibrator;

    // Vibrates briefly on press and release without consuming the event.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean success = false;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP, so a tap vibrates twice while moves and
        // cancels are ignored.
        if (event.getAction() == 0 || event.getAction() == 1) {
            this.vibrator.vibrate(20);
        }
        // Returning false lets the view's own touch and click handling still run.
        return success;
    }

    public HapticTouchListener(Activity activity) {
        this.vibrator = (Vibrator) activity.getSystemService("vibrator");
    }

}
