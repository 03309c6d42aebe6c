package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

public final class HapticTouchListener implements View.OnTouchListener {
    public final Vibrator vibrator;

    // Vibrates briefly on press and release without consuming the event.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves and cancels do not vibrate.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            // Pulse length is in milliseconds.
            this.vibrator.vibrate(20);
        }
        return false;
    }

    public HapticTouchListener(Activity activity) {
        this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

}
