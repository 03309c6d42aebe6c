package com.brinedor.dentak;

import android.annotation.SuppressLint;

/**
 * Preference screen that loads its entries from R.xml.pref_detail_1.
 */
@SuppressLint("ResourceType")
public final class SettingDetail1Fragment extends androidx.preference.b_2 {
    @Override
    public final void t0(String pref) {
        v0(pref, com.brinedor.dentak2.R.xml.pref_detail_1);
    }
}
