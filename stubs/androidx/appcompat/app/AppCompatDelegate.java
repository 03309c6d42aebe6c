// Stand-in for AndroidX AppCompatDelegate (night mode part).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/** Each AppCompatActivity's delegate; it applies the default night mode to its activity. */
public class AppCompatDelegate {
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    public static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;
    public static final Object sActivityDelegatesLock = new Object();
    public static final ArrayList<WeakReference<AppCompatDelegate>> sActivityDelegates = new ArrayList<>();

    final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
        synchronized (sActivityDelegatesLock) {
            sActivityDelegates.add(new WeakReference<>(this));
        }
        applyDayNight();
    }

    /** Drops this delegate from the live list (on its activity's destroy). */
    public void remove() {
        synchronized (sActivityDelegatesLock) {
            for (Iterator<WeakReference<AppCompatDelegate>> it = sActivityDelegates.iterator(); it.hasNext(); ) {
                AppCompatDelegate delegate = it.next().get();
                if (delegate == null || delegate == this) it.remove();
            }
        }
    }

    /** Sets the night bits of the activity's configuration for MODE_NIGHT_NO and MODE_NIGHT_YES. */
    public boolean applyDayNight() {
        if (sDefaultNightMode != MODE_NIGHT_NO && sDefaultNightMode != MODE_NIGHT_YES) return false;
        int night = sDefaultNightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) return false;
        config.uiMode = night | (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return true;
    }
}
