/*
 * On a dialog button click, builds a SENDTO mail intent with a fixed recipient and a subject tag,
 * then asks the host to start it.
 */
package app.calculator.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Listens for a click on the feedback dialog button and opens a mail app.
 *
 * */
public final class MailFeedbackListener implements DialogInterface.OnClickListener{
    public final FeedbackDialog.Host host;
    public MailFeedbackListener(FeedbackDialog.Host host) {
        this.host =host;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "[Calc2]");
        // A failure to start, such as no app being able to handle it, is printed, and the click
        // then has no other effect.
        try {
            host.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
