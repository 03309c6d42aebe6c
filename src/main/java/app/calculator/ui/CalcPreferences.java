/*
 * Preference storage for the calculator; all of its behaviour is inherited from PreferencesHelper.
 */
package app.calculator.ui;

import android.content.Context;

import app.ads2.PreferencesHelper;

public final class CalcPreferences extends PreferencesHelper {

    public CalcPreferences(Context context) {
        super(context);
    }
}
