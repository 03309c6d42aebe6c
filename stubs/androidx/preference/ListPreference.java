// Stand-in for AndroidX ListPreference: a choice of values shown in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.io.Serializable;
import java.util.Arrays;

public class ListPreference extends Preference {
    public CharSequence[] mEntries;
    CharSequence[] values;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void init(TypedArray a) {
        mEntries = a.getTextArray(0);
        values = a.getTextArray(5);
    }

    int index() {
        Object value = stored();
        return value == null ? -1 : Arrays.asList(values).indexOf(String.valueOf(value));
    }

    @Override
    CharSequence value() {
        int index = index();
        return summary != null ? summary : index < 0 ? null : mEntries[index];
    }

    @Override
    void onClick() {
        new AlertDialog.Builder(mContext).setTitle(title).setSingleChoiceItems(mEntries, index(), (dialog, which) -> {
            dialog.dismiss();
            String chosen = values[which].toString();
            // Stored as an Integer when the default is one; AndroidX ListPreference always stores
            // a String.
            Serializable value = defaultValue instanceof Integer ? Integer.valueOf(chosen) : chosen;
            // No veto, unlike AndroidX.
            callChangeListener(value);
            persist(value);
            notifyChanged();
        }).show();
    }
}
