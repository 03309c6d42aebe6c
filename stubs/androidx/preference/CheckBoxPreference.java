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

    public void setChecked(boolean checked) {
        persist(checked);
        notifyChanged();
    }

    boolean checked() {
        return Boolean.TRUE.equals(stored());
    }

    @Override
    void onClick() {
        boolean checked = !checked();
        // The listener cannot veto; AndroidX keeps the old value when it returns false.
        callChangeListener(checked);
        setChecked(checked);
    }

    @Override
    TextView titleView() {
        CheckBox box = new CheckBox(mContext);
        box.setClickable(false);
        box.setFocusable(false);
        return box;
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
        if (row != null) ((CheckBox) titleView).setChecked(checked());
    }
}
