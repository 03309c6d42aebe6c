package app.ads;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Options of the memory history ad unit: its reward unlocks the memory history.
 */
public final class RewardedDefaultOptions extends RewardedAltOptions {
    @Override
    public void grant(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_unlock_memory_history", true).apply();
    }
}
