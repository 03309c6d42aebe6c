package com.brinedor.dentak2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.w;
import androidx.preference.Preference;

import com.brinedor.dentak.MainActivity;

import e.j_2;

import java.util.ArrayList;

import m6.e_2;

import preferences.SettingsFragment;

/**
 * Hosts the settings screens in pref_container. Each screen opened through f is added to the back
 * stack as "toDetail", so Back returns to the screen that opened it.
 */
public final class SettingsActivity2 extends j_2 implements androidx.preference.b_2.e_2 {
  @Override
  public final void f(androidx.preference.b_2 caller, Preference pref) {
    e_2.e(pref, "pref");
    Bundle bundle = pref.g();
    e_2.d(bundle, "pref.extras");
    a0_2 fm = n();
    e_2.d(fm, "supportFragmentManager");
    w fragmentFactory = fm.G();
    getClassLoader();
    String fragmentClassName = pref.u;
    e_2.b(fragmentClassName);
    // The fragment class comes from the preference's u value, and its extras become the new
    // fragment's arguments.
    o_2 fragment = fragmentFactory.a(fragmentClassName);
    e_2.d(fragment, "fm.fragmentFactory.insta\u2026pref.fragment!!\n        )");
    fragment.q0(bundle);
    fragment.r0(caller);
    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
    transaction.e(R.id.pref_container, fragment, null);
    // Without the back-stack entry, Back would skip the detail screen and go straight to
    // MainActivity.
    transaction.c("toDetail");
    transaction.g();
  }

  @Override
  public final void onBackPressed() {
    a0_2 fm = n();
    e_2.d(fm, "supportFragmentManager");
    ArrayList<androidx.fragment.app.a_2> backStack = fm.d;
    // A null back-stack list counts as empty.
    int stackCount = backStack == null ? 0 : backStack.size();
    // Nothing left on the back stack: return to the main screen
    if (stackCount == 0) {
      Intent intent = new Intent(this, MainActivity.class);
      this.startActivity(intent);
      this.finish();
      return;
    }
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_setting);
    // Only on a fresh start. After recreation the restored fragment is already there, and adding
    // another would stack a duplicate.
    if (savedInstanceState == null) {
      b0_2 fragmentManager = this.n();
      androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
      transaction.e(R.id.pref_container, new SettingsFragment(), null);
      transaction.g();
    }
    e.a_2 actionBar = this.s();
    if (actionBar != null) {
      actionBar.n(true);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    e_2.e(item, "item");
    // Every menu item, including Up, follows the same back-stack rule as the Back key.
    this.onBackPressed();
    return false;
  }
}
