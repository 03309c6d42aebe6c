// Stand-in for Material's password toggle end icon delegate: the edit text and the icon's checked state.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public final EditText editText;
    public boolean checked;

    public PasswordToggleEndIconDelegate(EditText editText) {
        this.editText = editText;
    }

    /** The toggle is checked while the password is shown. */
    public void refreshIconState() {
        checked = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
