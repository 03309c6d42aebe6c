// Stand-in for AndroidX AppCompatDelegate (night mode part).
package e;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/** Each AppCompatActivity's delegate; it applies the default night mode to its activity. */
public class m_2 {
    /** sDefaultNightMode: -100 unspecified, 1 no, 2 yes. */
    public static int i = -100;
    /** sActivityDelegatesLock */
    public static final Object o = new Object();
    /** sActivityDelegates */
    public static final ArrayList<WeakReference<m_2>> n_3 = new ArrayList<>();

    final Activity activity;

    public m_2(Activity activity) {
        this.activity = activity;
        synchronized (o) {
            n_3.add(new WeakReference<>(this));
        }
        d();
    }

    /** Drops this delegate from the live list (on its activity's destroy). */
    public void remove() {
        synchronized (o) {
            for (Iterator<WeakReference<m_2>> it = n_3.iterator(); it.hasNext(); ) {
                m_2 delegate = it.next().get();
                if (delegate == null || delegate == this) it.remove();
            }
        }
    }

    /** applyDayNight: sets the night bits of the activity's configuration for modes 1 and 2. */
    public boolean d() {
        if (i != 1 && i != 2) return false;
        int night = i == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) return false;
        config.uiMode = night | (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return true;
    }
}
