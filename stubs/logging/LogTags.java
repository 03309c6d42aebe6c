// Stands in for WorkManager's Logger.tagWithPrefix under the name DelayedWorkTracker uses.
package logging;

import work.Logger;

public final class LogTags {
    public static String create(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
