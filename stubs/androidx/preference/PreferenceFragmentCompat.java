// Stand-in for AndroidX PreferenceFragmentCompat: inflates preference XML into a list of rows.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public abstract class PreferenceFragmentCompat extends Fragment {
    /** Implemented by the hosting activity. */
    public interface OnPreferenceStartFragmentCallback {
        void onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref);
    }

    final ArrayList<Preference> preferences = new ArrayList<>();

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePreferences(null);
    }

    /** The preferences of the XML's screen, in order; an intent element belongs to the preference before it. */
    public void setPreferencesFromResource(String rootKey, int preferencesResId) {
        // rootKey is ignored in this stub; AndroidX, when rootKey is not null, roots the hierarchy
        // at the PreferenceScreen with that key.
        Context context = requireActivity();
        try (XmlResourceParser parser = context.getResources().getXml(preferencesResId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Preference last = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String tag = parser.getName();
                if (tag.equals("intent")) {
                    last.intent = Intent.parseIntent(context.getResources(), parser, attrs);
                } else if (!tag.equals("PreferenceScreen")) {
                    // Any other tag, a PreferenceCategory included, becomes a plain Preference row
                    // here; AndroidX inflates the class the tag names and nests the category's
                    // children.
                    last = tag.equals("ListPreference") ? new ListPreference(context, attrs)
                            : tag.equals("CheckBoxPreference") ? new CheckBoxPreference(context, attrs)
                            : new Preference(context, attrs);
                    last.fragment = this;
                    preferences.add(last);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Error inflating preferences", e);
        }
    }

    public Preference findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.equals(preference.mKey)) return preference;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (Preference preference : preferences) list.addView(preference.row());
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return scroll;
    }
}
