/*
 * Hosts the settings screens: onCreate puts a root SettingsFragment into pref_container on a fresh
 * start, onPreferenceStartFragment swaps in the detail screen a preference names, and Back pops
 * those screens one by one until the stack is empty, then opens MainActivity and finishes. The Up
 * button and every other menu item go through the same back logic, so both paths end in the same
 * place.
 */
package com.brinedor.dentak2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.preference.Preference;

import com.brinedor.dentak.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import preferences.SettingsFragment;

/**
 * Hosts the settings screens in pref_container. Each screen opened through onPreferenceStartFragment is added to the back
 * stack as "toDetail", so Back returns to the screen that opened it.
 */
public final class SettingsActivity2 extends AppCompatActivity implements androidx.preference.PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
  @Override
  public final void onPreferenceStartFragment(androidx.preference.PreferenceFragmentCompat caller, Preference pref) {
    Intrinsics.checkNotNullParameter(pref, "pref");
    Bundle bundle = pref.getExtras();
    Intrinsics.checkNotNullExpressionValue(bundle, "pref.extras");
    FragmentManager fm = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
    FragmentFactory fragmentFactory = fm.getFragmentFactory();
    getClassLoader();
    String string = pref.mFragment;
    Intrinsics.checkNotNull(string);
    // The fragment class comes from the preference's mFragment value, and its extras become the new
    // fragment's arguments.
    Fragment fragment = fragmentFactory.instantiate(string);
    Intrinsics.checkNotNullExpressionValue(fragment, "fm.fragmentFactory.insta\u2026pref.fragment!!\n        )");
    fragment.setArguments(bundle);
    // Sets the opening screen as the target, so the detail fragment can reach the screen that
    // launched it.
    fragment.setTargetFragment(caller);
    androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fm);
    // Uses replace rather than add, so only the new screen is shown in the container; popping the
    // "toDetail" entry restores the previous one.
    transaction.replace(R.id.pref_container, fragment, null);
    transaction.addToBackStack("toDetail");
    transaction.commit();
  }

  @Override
  public final void onBackPressed() {
    FragmentManager fm = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
    ArrayList<androidx.fragment.app.BackStackRecord> arrayList = fm.mBackStack;
    // A null back stack list means no transaction was ever added, so it counts as empty and leads
    // to MainActivity.
    int size = arrayList == null ? 0 : arrayList.size();
    // Nothing left on the back stack: return to the main screen
    if (size == 0) {
      Intent intent = new Intent(this, MainActivity.class);
      this.startActivity(intent);
      this.finish();
      return;
    }
    // One or more entries remain, so the default handling pops the top detail screen.
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_setting);
    // Only on first creation; after recreation the fragment manager restores its own fragments,
    // and another replace would discard the restored screen.
    if (savedInstanceState == null) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
      transaction.replace(R.id.pref_container, new SettingsFragment(), null);
      transaction.commit();
    }
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Every menu item, including Up, runs the back logic; returning false reports the item as not
    // consumed.
    this.onBackPressed();
    return false;
  }
}
