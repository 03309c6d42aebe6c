/*
 * Hosts the settings screen. onCreate creates an interstitial loader and, on a fresh start only,
 * places SettingsFragment in pref_container. Tapping a preference that names a fragment replaces
 * the container with that fragment on the back stack. Back, or any action-bar item, pops that
 * stack. With an empty stack it starts MainActivity, finishes, and shows the loaded interstitial
 * about one time in twenty, otherwise discarding it.
 */
package com.brinedor.dentak;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.preference.Preference;

import app.ads2.InterstitialLoader;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.brinedor.dentak2.R;

import java.util.ArrayList;
import java.util.Random;

import app.calculator.ui.SettingsFragment;

public class SettingActivity extends app.base.BaseActivity implements androidx.preference.PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    public InterstitialLoader interstitialLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialLoader = new InterstitialLoader(this);

        setContentView(R.layout.activity_setting);

        // After recreation the fragment manager restores the fragment already in the container, so
        // adding one again would place a second instance there.
        if (savedInstanceState == null) {
            FragmentManager fm = this.getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fm);
            transaction.replace(R.id.pref_container, new SettingsFragment(), null);
            transaction.commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the up arrow enabled in onCreate, goes through the back handling
        // below.
        onBackPressed();
        return false;
    }

    @Override
    public final void onBackPressed() {
        ArrayList<androidx.fragment.app.BackStackRecord> backStackList = this.getSupportFragmentManager().mBackStack;
        int stackCount = (backStackList != null) ? backStackList.size() : 0;
        if (stackCount == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            InterstitialLoader loader = interstitialLoader;
            Random random = new Random();
            // nextInt(20) returns 0 to 19, so the ad is shown on 1 of 20 equally likely values. On
            // the other 19 the loaded ad is dropped, and a null ad is never shown.
            int showAdProbability = random.nextInt(20);
            if (showAdProbability == 0) {
                InterstitialAd interstitialAd = loader.interstitialAd;
                if (interstitialAd != null)
                    interstitialAd.show(this);
            } else
                loader.interstitialAd = null;
        } else {
            // A non-empty stack means a detail fragment is open; the default handling pops it and
            // returns to the previous screen.
            super.onBackPressed();
        }
    }

    /**
     * Replaces the container with the fragment built from pref.mFragment and the preference's arguments,
     * named "toDetail". After this, stackCount in onBackPressed is non-zero.
     */
    @Override
    public final void onPreferenceStartFragment(androidx.preference.PreferenceFragmentCompat caller, Preference pref) {

        Bundle args = pref.getExtras();
        FragmentManager fm = this.getSupportFragmentManager();

        FragmentFactory class_finder = fm.getFragmentFactory();
        ClassLoader classLoader = this.getClassLoader();
        String str_class = pref.mFragment;

        // The class name comes from the preference's fragment attribute and is built by the
        // manager's FragmentFactory.
        Fragment frag = class_finder.instantiate(str_class);
        frag.setArguments(args);

        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fm);
        transaction.replace(R.id.pref_container, frag, null);

        String stackName = "toDetail";
        transaction.addToBackStack(stackName);
        transaction.commit();
    }
}
