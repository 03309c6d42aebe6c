// Stands in for Google Mobile Ads' debug logger.
package app.webagent;

import android.util.Log;

public final class AdLogger {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
