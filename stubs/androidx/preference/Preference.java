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
    /** OnPreferenceChangeListener */
    public interface d_2 {
        void t(Preference preference, Serializable newValue);
    }

    /** OnPreferenceClickListener */
    public interface e_2 {
        void p(Preference preference);
    }

    /** The attributes read from the XML, in ascending id order as obtainStyledAttributes needs. */
    static final int[] ATTRS = {android.R.attr.entries, android.R.attr.title, android.R.attr.key,
            android.R.attr.summary, android.R.attr.defaultValue, android.R.attr.entryValues, android.R.attr.fragment};

    /** mContext */
    public final Context h;
    /** mKey */
    public String s;
    /** mFragment */
    public String u;
    /** mEnabled */
    public boolean w = true;
    /** mOnChangeListener */
    public d_2 l;
    /** mOnClickListener */
    public e_2 m;
    CharSequence title;
    CharSequence summary;
    /** The default value; its type (Integer, Boolean, String) is the type the value is stored as. */
    Serializable defaultValue;
    Intent intent;
    Bundle extras;
    b_2 fragment;
    View row;
    TextView titleView;
    TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        h = context;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        title = a.getText(1);
        s = a.getString(2);
        summary = a.getText(3);
        TypedValue value = a.peekValue(4);
        if (value != null) {
            defaultValue = value.type == TypedValue.TYPE_INT_BOOLEAN ? Boolean.valueOf(value.data != 0)
                    : value.type == TypedValue.TYPE_INT_DEC ? Integer.valueOf(value.data)
                    : value.coerceToString().toString();
        }
        u = a.getString(6);
        init(a);
        a.recycle();
    }

    void init(TypedArray a) {
    }

    /** getExtras */
    public Bundle g() {
        if (extras == null) extras = new Bundle();
        return extras;
    }

    /** notifyDependencyChange: no preference here names a dependency. */
    public void m(boolean disableDependents) {
    }

    /** shouldDisableDependents */
    public boolean A() {
        return !w;
    }

    /** notifyChanged: shows the row again with the current state. */
    public void l() {
        if (row == null) return;
        row.setEnabled(w);
        titleView.setEnabled(w);
        CharSequence text = value();
        summaryView.setText(text);
        summaryView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** setSummary */
    public void z(CharSequence text) {
        summary = text;
        l();
    }

    /** The text shown under the title. */
    CharSequence value() {
        return summary;
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(h);
    }

    /** The stored value, else the default. */
    Object stored() {
        Object value = prefs().getAll().get(s);
        return value != null ? value : defaultValue;
    }

    void persist(Serializable value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) editor.putInt(s, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(s, (Boolean) value);
        else editor.putString(s, String.valueOf(value));
        editor.apply();
    }

    /** callChangeListener */
    void change(Serializable newValue) {
        if (l != null) l.t(this, newValue);
    }

    void onClick() {
    }

    /** performClick: the preference's own action, the click listener, then its fragment or intent. */
    void performClick() {
        if (!w) return;
        onClick();
        if (m != null) m.p(this);
        if (u != null) {
            if (fragment.getActivity() instanceof b_2.e_2) ((b_2.e_2) fragment.getActivity()).f(fragment, this);
        } else if (intent != null) {
            h.startActivity(intent);
        }
    }

    TextView titleView() {
        return new TextView(h);
    }

    View row() {
        LinearLayout layout = new LinearLayout(h);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * h.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = titleView();
        titleView.setText(title);
        summaryView = new TextView(h);
        layout.addView(titleView);
        layout.addView(summaryView);
        layout.setOnClickListener(v -> performClick());
        row = layout;
        l();
        return layout;
    }
}
