package calculator;

import android.content.Context;
import android.content.Intent;

import app.calculator.ui.CalcPreferences;
import app.calculator.ui.FeedbackDialog;

import com.brinedor.dentak.MainActivity;

/**
 * Made by MainActivity while "isDialog" is false: counts the launch in "mLaunchCount" (0 marks the
 * first run), sets "isDialog" so it is shown once, and shows the feedback dialog over the activity.
 */
public final class FirstRunDialog implements FeedbackDialog.Host {
    public final MainActivity activity;

    public FirstRunDialog(Context context, MainActivity activity) {
        this.activity = activity;
        FeedbackDialog.context = context;
        CalcPreferences prefs = new CalcPreferences(context);
        prefs.preferences.edit().putInt("mLaunchCount", prefs.getInt("mLaunchCount", 0) + 1).apply();
        prefs.setBoolean("isDialog", true);
        FeedbackDialog.show(activity, this);
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
