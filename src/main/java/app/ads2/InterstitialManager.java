/*
 * Keeps an AdLoader for a BaseActivity and passes activity resume, pause and destroy on to that
 * loader's AdView. On resume the view is resumed, or the loader is asked to load when it has no
 * view yet. The loader is built in the constructor and built again on resume if it is missing or
 * if the resume path throws. Pause and destroy catch and print any exception, so ad problems do
 * not reach the activity.
 */
package app.ads2;

import android.app.Activity;

import com.brinedor.util.AdLoader;

import com.google.android.gms.ads.AdView;
import app.base.BaseActivity;

public final class InterstitialManager implements LifecycleListener {
    public AdLoader adLoader;

    /**
     * Only a NullPointerException from building the loader is caught, which leaves adLoader null
     * so that onResume builds it later. The activity must be a BaseActivity, or the cast throws
     * out of the constructor.
     */
    public InterstitialManager(Activity activity) {
        try {
            this.adLoader = new AdLoader((BaseActivity) activity);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume(Activity activity) {
        try {
            if (this.adLoader != null) {
                AdLoader adLoader = this.adLoader;
                BaseActivity baseActivity = (BaseActivity) activity;
                try {
                    // An existing view only needs resuming, and the return skips loadAd. loadAd is
                    // therefore called only while the loader has no view.
                    AdView adView = adLoader.adView;
                    if (adView != null) {
                        adView.resume();
                        return;
                    }
                    // Failures inside loadAd are printed and leave the current loader in place.
                    adLoader.loadAd(baseActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no loader yet, this resume only constructs one. Its view is resumed or
                // loaded on the next resume.
                this.adLoader = new AdLoader((BaseActivity) activity);
            }
        } catch (Exception e2) {
            // Anything thrown outside the inner try replaces the loader with a new one for this
            // activity.
            this.adLoader = new AdLoader((BaseActivity) activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        try {
            if (this.adLoader != null) {
                AdLoader adLoader = this.adLoader;
                try {
                    AdView adView = adLoader.adView;
                    if (adView != null) {
                        adView.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starting needs no work. Pausing and destroying the view happen in onPause and onDestroy.
     */
    @Override public void onStart(Activity activity) { }

    @Override
    public void onDestroy(Activity activity) {
        // adLoader is kept after a normal teardown. It is cleared only when the outer try throws.
        try {
            if (this.adLoader != null) {
                AdLoader adLoader = this.adLoader;
                try {
                    AdView adView = adLoader.adView;
                    if (adView != null) {
                        adView.destroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Forget the loader if it could not be torn down.
            this.adLoader = null;
        }
    }
}
