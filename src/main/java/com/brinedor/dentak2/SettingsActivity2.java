package com.brinedor.dentak2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.w;
import androidx.preference.Preference;

import com.brinedor.dentak.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import preferences.SettingsFragment;

/**
 * Hosts the settings screens in pref_container. Each screen opened through f is added to the back
 * stack as "toDetail", so Back returns to the screen that opened it.
 */
public final class SettingsActivity2 extends AppCompatActivity implements androidx.preference.b_2.e_2 {
  @Override
  public final void f(androidx.preference.b_2 caller, Preference pref) {
    Intrinsics.checkNotNullParameter(pref, "pref");
    Bundle bundle = pref.g();
    Intrinsics.checkNotNullExpressionValue(bundle, "pref.extras");
    a0_2 fm = n();
    Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
    w fragmentFactory = fm.G();
    getClassLoader();
    String string = pref.u;
    Intrinsics.checkNotNull(string);
    // The fragment class comes from the preference's u value, and its extras become the new
    // fragment's arguments.
    o_2 fragment = fragmentFactory.a(string);
    Intrinsics.checkNotNullExpressionValue(fragment, "fm.fragmentFactory.insta\u2026pref.fragment!!\n        )");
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
    Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
    ArrayList<androidx.fragment.app.a_2> arrayList = fm.d;
    // A null back-stack list counts as empty.
    int size = arrayList == null ? 0 : arrayList.size();
    // Nothing left on the back stack: return to the main screen
    if (size == 0) {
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
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Every menu item, including Up, follows the same back-stack rule as the Back key.
    this.onBackPressed();
    return false;
  }
}
