package com.brinedor.dentak;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.w;
import androidx.preference.Preference;

import app.ads2.InterstitialLoader;

import com.brinedor.dentak2.R;

import e.j_2;

import java.util.ArrayList;
import java.util.Random;

import app.calculator.ui.SettingsFragment;

/**
 * Settings screen hosting SettingsFragment in pref_container. Preference taps push detail
 * fragments onto the back stack.
 */
public class SettingActivity extends app.base.BaseActivity implements androidx.preference.b_2.e_2 {

    public InterstitialLoader interstitialLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialLoader = new InterstitialLoader(this);

        setContentView(R.layout.activity_setting);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            a0_2 fm = this.n();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
            transaction.e(R.id.pref_container, new SettingsFragment(), null);
            transaction.g();
        }
        e.a_2 actionBar = s();
        if (actionBar != null) {
            actionBar.n(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return false;
    }

    @Override
    public final void onBackPressed() {
        ArrayList<androidx.fragment.app.a_2> backStackList = this.n().d;
        int stackCount = (backStackList != null) ? backStackList.size() : 0;
        // With an empty back stack, back opens a new MainActivity. This is needed because
        // MainActivity finished itself when it opened settings.
        if (stackCount == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            Random random = new Random();
            int showAdProbability = random.nextInt(20);
            if (showAdProbability == 0) {
                s2.a_2 interstitialAd = interstitialLoader.interstitialAd;
                if (interstitialAd != null)
                    interstitialAd.e(this);
            } else
                interstitialLoader.interstitialAd = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Replaces the container with the fragment built from pref.u and the preference's arguments,
     * named "toDetail". After this, stackCount in onBackPressed is non-zero.
     */
    @Override
    public final void f(androidx.preference.b_2 caller, Preference pref) {

        Bundle args = pref.g();
        a0_2 fm = this.n();

        w fragmentFactory = fm.G();
        ClassLoader classLoader = this.getClassLoader();
        String fragmentClassName = pref.u;

        o_2 fragment = fragmentFactory.a(fragmentClassName);
        fragment.q0(args);

        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
        transaction.e(R.id.pref_container, fragment, null);

        transaction.c("toDetail");
        transaction.g();
    }
}
