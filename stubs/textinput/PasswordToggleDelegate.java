// Stand-in for Material's password toggle end icon delegate: the edit text and the icon's checked state.
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleDelegate {
    public final EditText editText;
    public boolean checked;

    public PasswordToggleDelegate(EditText editText) {
        this.editText = editText;
    }

    /** The toggle is checked while the password is shown. */
    public void refreshState() {
        checked = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
