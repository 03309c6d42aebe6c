// Stands in for WorkManager's Logger.
package work;

import android.util.Log;

public class Logger {
    private static final Logger LOGGER = new Logger();

    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static Logger get() {
        return LOGGER;
    }

    /**
     * Always logs; WorkManager filters by configured level.
     */
    public void debug(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
