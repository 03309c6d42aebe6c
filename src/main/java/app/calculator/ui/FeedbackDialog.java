package app.calculator.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.brinedor.dentak2.R;

/**
 * Asks for feedback: one button opens a mail app through the host, the other says thank you.
 */
public final class FeedbackDialog {
    /** The application context, kept for the thank-you toast after the dialog is gone. */
    public static Context context;

    /** Starts the mail intent of MailFeedbackListener. */
    public interface Host {
        void startActivity(Intent intent);
    }

    public static AlertDialog show(Activity activity, Host host) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.feedback_message)
                .setPositiveButton(R.string.feedback_mail, new MailFeedbackListener(host))
                .setNegativeButton(R.string.feedback_close, new ThankYouClickListener())
                .show();
    }
}
