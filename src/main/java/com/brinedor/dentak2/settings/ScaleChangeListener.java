package com.brinedor.dentak2.settings;

import androidx.preference.Preference;

import java.io.Serializable;

/**
 * Applies a newly chosen scale and refreshes the sample.
 */
public final class ScaleChangeListener
implements Preference.d_2 {
  public final SettingsDetailActivity.PrecisionFragment fragment;

  @Override
  public final void t(Preference pref, Serializable prefObject) {
    pref.z(prefObject.toString());
    // The value must be an Integer, or this cast throws ClassCastException.
    this.fragment.scale = (Integer)prefObject;
    this.fragment.updateSample();
  }

  public ScaleChangeListener(SettingsDetailActivity.PrecisionFragment fragment) {
    this.fragment = fragment;
  }
}
