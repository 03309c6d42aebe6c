// Stand-in for AndroidX CheckBoxPreference: an on/off value, its check box in the row's title.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

public class CheckBoxPreference extends Preference {
    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setChecked */
    public void C(boolean checked) {
        persist(checked);
        l();
    }

    boolean checked() {
        return Boolean.TRUE.equals(stored());
    }

    @Override
    void onClick() {
        boolean checked = !checked();
        change(checked);
        C(checked);
    }

    @Override
    TextView titleView() {
        CheckBox box = new CheckBox(h);
        box.setClickable(false);
        box.setFocusable(false);
        return box;
    }

    @Override
    public void l() {
        super.l();
        if (row != null) ((CheckBox) titleView).setChecked(checked());
    }
}
