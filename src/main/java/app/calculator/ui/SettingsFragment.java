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
        implements Preference.e_2, Preference.d_2 {
    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
   }
    @Override
    public void Z() {
        super.Z();
        // requireNonNull fails at once with NullPointerException when the activity has no action
        // bar.
        ActionBar actionBar = ((AppCompatActivity) l0()).s();
        Objects.requireNonNull(actionBar);
        actionBar.s();
    }
    @Override
    public void X() {
        J = true;
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(n0());
        // is_use_memory_history is read again on each call, so a value stored elsewhere is applied
        // here.
        Preference preference = h("is_use_memory_history");
        Objects.requireNonNull(preference);
        ((CheckBoxPreference)preference).C(sPref.getBoolean("is_use_memory_history", false));

    }
    @Override
    public void p(Preference preference) {
        // Each preferences has own action, do them here!

        final Context context = preference.h;
        String key = preference.s;
        switch (key) {
            case "privacy":
                // The viewer is started from the fragment's activity; the preference context may be
                // a theme wrapper.
                Activity activity = D();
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
                // The unlock flag is read fresh on every click. While it is false, the dialog
                // opens with a rewards value of 2.
                boolean isUnlock = sPref.getBoolean("is_unlock_memory_history", false);
                if (!isUnlock) {
                    ((CheckBoxPreference)h("is_use_memory_history")).C(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("rewards", 2);
                    Fragment dialog =
                            new RewardedInterstitialDialog();
                    dialog.q0(bundle);
                    androidx.fragment.app.a0_2 fm =
                            H();
                    androidx.fragment.app.a_2 transaction =
                            new androidx.fragment.app.a_2(fm);
                    transaction.e(com.brinedor.dentak2.R.id.pref_container, dialog, "0");
                    transaction.c("0");
                    transaction.g();
                }
                break;
            /* market return. */
            default:
                // Keys with no case above, such as rate and feedback registered in t0, open the
                // market page. A missing market app is only logged.
                final String marketUrl = context.getResources().getString(com.brinedor.dentak2.R.string.market_url_calculator);
                Intent intentCalc = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                try {
                    D().startActivity(intentCalc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /* Hides the sub display option while the simple list is on. */
    @Override
    public void t(Preference preference, Serializable objValue) {
        // Acts only for is_simple_list. A missing preference or a null value lands in the catch
        // and leaves the sub option unchanged.
        try {
            final String key = preference.s;
            Preference sublist;
            if ("is_simple_list".equals(key)) {
                Boolean newSetting = (Boolean) objValue;
                sublist = h("is_use_sub_display_in_calc_history");
                boolean visible = !newSetting;
                // The update calls run only when w differs from the new value.
                if (sublist.w != visible) {
                    sublist.w = visible;
                    sublist.m(sublist.A());
                    sublist.l();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void t0(String rootKey) {
        v0(rootKey, com.brinedor.dentak2.R.xml.preferences);
        // A key absent from R.xml.preferences throws here and is skipped.
        final String[] keys = {"rate", "feedback" ,"privacy", "is_use_memory_history"};
        for (String key : keys) {
            try {
                h(key).m = this;
            } catch (NullPointerException e) {
                /* NOP */
            }
        }
        // is_simple_list is outside the guarded loop, so it must exist in the XML.
        h("is_simple_list").l = this;
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(n0());
        // Repeats the hiding rule of t() for the value already stored.
        Boolean isSimpleList = sPref.getBoolean("is_simple_list", false);
        if (isSimpleList) {
            Preference subList = h("is_use_sub_display_in_calc_history");
            if (subList.w) {
                subList.w = false;
                subList.m(subList.A());
                subList.l();
            }
        }
    }
}
