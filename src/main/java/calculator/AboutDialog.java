/*
 * A DialogFragment whose dialog is an AlertDialog with the About title and message and a single OK
 * button.
 */
package calculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.brinedor.dentak2.R;

/**
 * The About box from the menu, shown with show(manager, tag).
 */
public class AboutDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has a null listener; tapping it still dismisses the AlertDialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.about_title)
                .setMessage(R.string.about_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
