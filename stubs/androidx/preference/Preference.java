// Stand-in for AndroidX Preference: one row of a preference screen, kept in the default shared preferences.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

public class Preference {
    public interface OnPreferenceChangeListener {
        void onPreferenceChange(Preference preference, Serializable newValue);
    }

    public interface OnPreferenceClickListener {
        void onPreferenceClick(Preference preference);
    }

    /** The attributes read from the XML, in ascending id order as obtainStyledAttributes needs. */
    static final int[] ATTRS = {android.R.attr.entries, android.R.attr.title, android.R.attr.key,
            android.R.attr.summary, android.R.attr.defaultValue, android.R.attr.entryValues, android.R.attr.fragment};

    public final Context mContext;
    public String mKey;
    public String mFragment;
    public boolean mEnabled = true;
    public OnPreferenceChangeListener mOnChangeListener;
    public OnPreferenceClickListener mOnClickListener;
    CharSequence title;
    CharSequence summary;
    /** The default value; its type (Integer, Boolean, String) is the type the value is stored as. */
    Serializable defaultValue;
    Intent intent;
    Bundle extras;
    PreferenceFragmentCompat fragment;
    View row;
    TextView titleView;
    TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        title = a.getText(1);
        mKey = a.getString(2);
        summary = a.getText(3);
        TypedValue value = a.peekValue(4);
        if (value != null) {
            // Typed from the XML value itself; AndroidX asks each subclass through
            // onGetDefaultValue, where ListPreference reads a String.
            defaultValue = value.type == TypedValue.TYPE_INT_BOOLEAN ? Boolean.valueOf(value.data != 0)
                    : value.type == TypedValue.TYPE_INT_DEC ? Integer.valueOf(value.data)
                    : value.coerceToString().toString();
        }
        mFragment = a.getString(6);
        init(a);
        a.recycle();
    }

    void init(TypedArray a) {
    }

    public Bundle getExtras() {
        if (extras == null) extras = new Bundle();
        return extras;
    }

    /** No preference here names a dependency. */
    public void notifyDependencyChange(boolean disableDependents) {
    }

    public boolean shouldDisableDependents() {
        return !mEnabled;
    }

    /** Shows the row again with the current state. */
    public void notifyChanged() {
        if (row == null) return;
        row.setEnabled(mEnabled);
        titleView.setEnabled(mEnabled);
        CharSequence text = value();
        summaryView.setText(text);
        summaryView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void setSummary(CharSequence text) {
        summary = text;
        notifyChanged();
    }

    /** The text shown under the title. */
    CharSequence value() {
        return summary;
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /** The stored value, else the default. */
    Object stored() {
        Object value = prefs().getAll().get(mKey);
        // The default is read but never written; AndroidX persists it when the preference first
        // attaches.
        return value != null ? value : defaultValue;
    }

    void persist(Serializable value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) editor.putInt(mKey, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(mKey, (Boolean) value);
        else editor.putString(mKey, String.valueOf(value));
        editor.apply();
    }

    /**
     * Returns nothing, so no listener can reject a change as AndroidX's boolean result allows.
     */
    void callChangeListener(Serializable newValue) {
        if (mOnChangeListener != null) mOnChangeListener.onPreferenceChange(this, newValue);
    }

    void onClick() {
    }

    /** performClick: the preference's own action, the click listener, then its fragment or intent. */
    void performClick() {
        if (!mEnabled) return;
        onClick();
        // The listener's answer is not used; in AndroidX a true result stops the fragment or
        // intent from starting.
        if (mOnClickListener != null) mOnClickListener.onPreferenceClick(this);
        if (mFragment != null) {
            if (fragment.getActivity() instanceof PreferenceFragmentCompat.OnPreferenceStartFragmentCallback) ((PreferenceFragmentCompat.OnPreferenceStartFragmentCallback) fragment.getActivity()).onPreferenceStartFragment(fragment, this);
        } else if (intent != null) {
            mContext.startActivity(intent);
        }
    }

    TextView titleView() {
        return new TextView(mContext);
    }

    View row() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = titleView();
        titleView.setText(title);
        summaryView = new TextView(mContext);
        layout.addView(titleView);
        layout.addView(summaryView);
        layout.setOnClickListener(v -> performClick());
        row = layout;
        notifyChanged();
        return layout;
    }
}
