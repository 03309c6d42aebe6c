/*
 * Thin wrapper over the app's default SharedPreferences, which it fetches once at construction.
 * The getters return the stored value or the caller's default, and each setter writes one key in
 * its own edit.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {
    public final SharedPreferences preferences;

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    /**
     * If the key holds a value that is not a string, SharedPreferences throws ClassCastException
     * instead of returning the default. The same applies to the boolean and int getters.
     */
    public final String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public final int getInt(String key, int default_value) {
        return this.preferences.getInt(key, default_value);
    }

    public final void setString(String key, String value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background. A
        // following get therefore sees the new value, but no success result is reported.
        editor.apply();
    }

    public final void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public PreferencesHelper(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferences = sharedPreferences;
    }

}
