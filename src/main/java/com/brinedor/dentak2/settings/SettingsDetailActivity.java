/*
 * Shows the precision settings: onCreate places a PrecisionFragment in detail_fragment_container
 * on a fresh start. The fragment loads the stored scale and rounding mode and renders a fixed
 * sample number with them in tv_sample. Its fields scale and roundingMode are shared state:
 * onCreatePreferences sets both, ScaleChangeListener later changes scale, and updateSample reads
 * both. roundingMode must therefore be set before the first updateSample call.
 */
package com.brinedor.dentak2.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.brinedor.dentak2.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import app.calculator.ui.RoundingOption;

public class SettingsDetailActivity extends AppCompatActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_setting_detail);
    if (savedInstanceState == null) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
      transaction.replace(R.id.detail_fragment_container, new PrecisionFragment(), null);
      transaction.commit();
    }
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * Static, so the fragment manager can recreate it without an enclosing activity instance.
   */
  public static class PrecisionFragment extends androidx.preference.PreferenceFragmentCompat {
    public RoundingMode roundingMode;
    public int scale;

    public final void updateSample() {
      // Scale is used as a count of significant digits, not decimal places. With 12 and
      // RoundingMode.DOWN, the 13-digit sample becomes 123456789.012. A value of 0 means unlimited
      // precision, and a null rounding mode makes MathContext throw.
      MathContext mathContext = new MathContext(this.scale, this.roundingMode);
      BigDecimal siampleDecimal = new BigDecimal("123456789.0123", mathContext);
      // The sample view is looked up in the hosting activity's view hierarchy, not among the
      // preferences.
      TextView sampleTV = (TextView)this.requireActivity().findViewById(R.id.tv_sample);
      sampleTV.setText(siampleDecimal.toPlainString());
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
      this.setPreferencesFromResource(rootKey, R.xml.pref_detail_1_2);
      Context context = this.requireActivity().getApplicationContext();
      Context appContext = context;
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences((Context)appContext);
      // Defaults to 12 significant digits when nothing is stored.
      this.scale = sharedPref.getInt("calc_setting_scale", 12);
      int roundingValue = sharedPref.getInt("rounding_mode", 2);
      // Look up the stored rounding code; unknown codes fall back to ROUND_DOWN
      RoundingOption option = RoundingOption.ROUND_DOWN;
      // A ROUND_DOWN match is handled first and returns early; the block below repeats the same
      // setup for the other options.
      if (!(roundingValue != option.code)) {
        this.roundingMode = option.roundingMode;
        // roundingMode is assigned before updateSample, since the sample needs both fields.
        this.updateSample();
        Preference p = this.findPreference("calc_setting_scale");
        // The cast requires calc_setting_scale in pref_detail_1_2 to be a ListPreference; a
        // missing key gives null, and the next use throws.
        ListPreference scaleLP = (ListPreference)p;
        int scaleValue = R.array.scale_entries;
        CharSequence[] charSet2 = scaleLP.mContext.getResources().getTextArray(scaleValue);
        scaleLP.mEntries = charSet2;
        // The listener keeps this fragment, so a new scale choice updates the field and redraws
        // the sample.
        scaleLP.mOnChangeListener = new ScaleChangeListener(this);
        return;
      }
      // Codes are tried in order: ROUND_UP, ROUND_HALF_EVEN, ROUND_HALF_UP, ROUND_HALF_DOWN. A
      // code equal to ROUND_HALF_EVEN.code stops at the second test; none matching ends at
      // ROUND_DOWN.
      option = RoundingOption.ROUND_UP;
      if (roundingValue != option.code) {
        option = RoundingOption.ROUND_HALF_EVEN;
        if (roundingValue != option.code) {
          option = RoundingOption.ROUND_HALF_UP;
          if (roundingValue != option.code) {
            option = RoundingOption.ROUND_HALF_DOWN;
            if (roundingValue != option.code) {
              option = RoundingOption.ROUND_DOWN;
            }
          }
        }
      }
      this.roundingMode = option.roundingMode;
      this.updateSample();
      Preference p = this.findPreference("calc_setting_scale");
      ListPreference scaleLP = (ListPreference)p;
      int scaleValue = R.array.scale_entries;
      CharSequence[] charSet2 = scaleLP.mContext.getResources().getTextArray(scaleValue);
      scaleLP.mEntries = charSet2;
      scaleLP.mOnChangeListener = new ScaleChangeListener(this);
    }
  }
}
