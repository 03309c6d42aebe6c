/*
 * Preference fragment that fills its screen from the pref_detail_1 XML resource, using the key it
 * is given.
 */
package com.brinedor.dentak;

import android.annotation.SuppressLint;

@SuppressLint("ResourceType")
public final class SettingDetail1Fragment extends androidx.preference.PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(String pref) {
        setPreferencesFromResource(pref, com.brinedor.dentak2.R.xml.pref_detail_1);
    }
}
