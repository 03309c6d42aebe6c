package com.brinedor.dentak2.settings;

import androidx.preference.Preference;

import java.io.Serializable;

/**
 * Applies a newly chosen scale and refreshes the sample.
 */
public final class ScaleChangeListener
implements Preference.OnPreferenceChangeListener {
  public final SettingsDetailActivity.PrecisionFragment fragment;

  @Override
  public final void onPreferenceChange(Preference pref, Serializable prefObject) {
    pref.setSummary(prefObject.toString());
    // The list may deliver the value as an Integer or as its text.
    this.fragment.scale = Integer.parseInt(prefObject.toString());
    this.fragment.updateSample();
  }

  public ScaleChangeListener(SettingsDetailActivity.PrecisionFragment fragment) {
    this.fragment = fragment;
  }
}
