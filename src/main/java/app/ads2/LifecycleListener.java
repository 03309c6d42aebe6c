/*
 * Activity lifecycle callbacks, each passed the activity, for listeners kept in
 * AdLifecycleRegistry.
 */
package app.ads2;

import android.app.Activity;

public interface LifecycleListener {
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onStart(Activity activity);
    void onDestroy(Activity activity);
}
