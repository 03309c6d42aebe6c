/*
 * Builds the settings screen from the preferences XML and reacts to clicks and changes.
 * onCreatePreferences registers this fragment as the click listener for the rate, feedback,
 * privacy and memory-history entries and as the change listener for the simple-list switch, then
 * applies the simple-list rule to the stored value. A click opens the privacy page, gates memory
 * history behind a reward dialog, or opens the market page. onResume reloads the memory-history
 * checkbox from stored preferences, so a value changed elsewhere shows when the screen returns.
 */
package app.calculator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.history.RewardedInterstitialDialog;

import java.io.Serializable;
import java.util.Objects;

/**
 * Settings screen.
 * */


public class SettingsFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
   }
    @Override
    public void onStart() {
        super.onStart();
        // The host must be an AppCompatActivity with a support action bar; otherwise the cast or
        // requireNonNull throws.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.show();
    }
    @Override
    public void onResume() {
        // mCalled is set directly rather than through super.onResume(), which satisfies Fragment's
        // check that the base method was reached.
        mCalled = true;
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Preference preference = findPreference("is_use_memory_history");
        Objects.requireNonNull(preference);
        ((CheckBoxPreference)preference).setChecked(sPref.getBoolean("is_use_memory_history", false));

    }
    @Override
    public void onPreferenceClick(Preference preference) {
        // Each preferences has own action, do them here!

        final Context context = preference.mContext;
        // A preference with a null key would make the string switch throw NullPointerException.
        String key = preference.mKey;
        switch (key) {
            case "privacy":
                // The viewer is started from the fragment's activity; the preference context may be
                // a theme wrapper.
                Activity activity = getActivity();
                String url = activity.getText(com.brinedor.dentak2.R.string.privacy_policy_url).toString();
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                break;
            case "detail_1":
                break;
            case "is_use_memory_history":
                // The memory history has to be unlocked by a reward first.
                SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(context);
                boolean is_unlock_memory = sPref.getBoolean("is_unlock_memory_history", false);
                Boolean isUnlock = Boolean.valueOf(is_unlock_memory);
                // Without the unlock flag, the checkbox is turned back off and a reward dialog
                // with rewards = 2 replaces the preference container. Once the flag is stored, the
                // click leaves the checkbox as the user set it.
                if (!isUnlock) {
                    ((CheckBoxPreference)findPreference("is_use_memory_history")).setChecked(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("rewards", 2);
                    Fragment dialog =
                            new RewardedInterstitialDialog();
                    dialog.setArguments(bundle);
                    androidx.fragment.app.FragmentManager fm =
                            getParentFragmentManager();
                    androidx.fragment.app.BackStackRecord t =
                            new androidx.fragment.app.BackStackRecord(fm);
                    // Added to the back stack under tag "0", so Back pops the dialog and shows the
                    // settings list again.
                    t.replace(com.brinedor.dentak2.R.id.pref_container, dialog, "0");
                    t.addToBackStack("0");
                    t.commit();
                }
                break;
            /* market return. */
            default:
                // Keys with no case above, such as rate and feedback registered in onCreatePreferences, open the
                // market page. A missing market app is only logged.
                final String url_calc = context.getResources().getString(com.brinedor.dentak2.R.string.market_url_calculator);
                Intent intentCalc = new Intent(Intent.ACTION_VIEW, Uri.parse(url_calc));
                try {
                    getActivity().startActivity(intentCalc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /* Hides the sub display option while the simple list is on. */
    @Override
    public void onPreferenceChange(Preference preference, Serializable objValue) {
        try {
            final String className = preference.mKey;
            Preference sublist;
            if ("is_simple_list".equals(className)) {
                // A non-Boolean value would throw ClassCastException, which the
                // NullPointerException catch below does not handle.
                Boolean newSetting = (Boolean) objValue;
                sublist = findPreference("is_use_sub_display_in_calc_history");
                // Example: turning the simple list on gives x = false, so the sub display option
                // is disabled; turning it off enables it again.
                boolean x = !newSetting;
                // The update calls run only when mEnabled differs from the new value.
                if (sublist.mEnabled != x) {
                    sublist.mEnabled = x;
                    // Notifying dependents and the list shows the new enabled state without
                    // rebuilding the screen.
                    sublist.notifyDependencyChange(sublist.shouldDisableDependents());
                    sublist.notifyChanged();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(rootKey, com.brinedor.dentak2.R.xml.preferences);
        final String[] keys = {"rate", "feedback" ,"privacy", "is_use_memory_history"};
        for (String key : keys) {
            try {
                // Keys absent from the XML are skipped silently.
                findPreference(key).mOnClickListener = this;
            } catch (NullPointerException e) {
                /* NOP */
            }
        }
        // Unlike the loop above, this is unguarded, so a missing "is_simple_list" preference
        // throws.
        findPreference("is_simple_list").mOnChangeListener = this;
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Repeats the hiding rule of onPreferenceChange() for the value already stored.
        Boolean isSL = sPref.getBoolean("is_simple_list", false);
        if (isSL) {
            Preference subList = findPreference("is_use_sub_display_in_calc_history");
            // This only disables; when the simple list is off, the option keeps the enabled state
            // it has from the XML.
            if (subList.mEnabled) {
                subList.mEnabled = false;
                subList.notifyDependencyChange(subList.shouldDisableDependents());
                subList.notifyChanged();
            }
        }
    }
}
