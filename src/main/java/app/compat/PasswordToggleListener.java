package app.compat;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

public final class PasswordToggleListener implements View.OnClickListener {

    public final Object holder;

    /**
     * holder must be a PasswordToggleEndIconDelegate, otherwise onClick fails on the cast.
     */
    public PasswordToggleListener(Object holder){
        this.holder = holder;
    }

    /*
     * Toggles between hidden and visible password, keeping the cursor position.
     */
    @Override
    public final void onClick(View view) {
        PasswordToggleEndIconDelegate host = (PasswordToggleEndIconDelegate)this.holder;

        // Without an edit text there is nothing to toggle, and refreshIconState is not called.
        if (host.editText == null) {
            return;
        }

        // Read before swapping the transformation so it can be restored afterwards. A value of -1
        // means no cursor, and then nothing is restored.
        int selectionEnd = host.editText.getSelectionEnd();

        if ((host.editText != null) && (host.editText.getTransformationMethod() instanceof PasswordTransformationMethod)){

            host.editText.setTransformationMethod(null);

        }else {
            host.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        boolean hasSelection = selectionEnd >= 0;
        if (hasSelection) {
            host.editText.setSelection(selectionEnd);
        }
        // Runs last, so the delegate sees the new transformation.
        host.refreshIconState();
    }
}
