/*
 * Shows a short thank-you toast when a dialog button is clicked, using the static context held by
 * FeedbackDialog. A NullPointerException raised along the way is ignored, and no toast appears.
 */
package app.calculator.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.brinedor.dentak2.R;

/**
 * A dialog button listener that shows a thank-you toast.
 */
public final class ThankYouClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Toast.makeText(
                    FeedbackDialog.context, R.string.asking_thank_you, Toast.LENGTH_SHORT).show();
        } catch (NullPointerException e) {
            /* NOP */
        }

    }
}
