/*
 * Holds one static list of LifecycleListener objects for the whole process. Registering a listener
 * that equals one already in the list leaves the list unchanged, so each listener appears only
 * once.
 */
package app.ads2;

import java.util.ArrayList;

public final class AdLifecycleRegistry {
    public static ArrayList<LifecycleListener> listeners;

    static {
        listeners = new ArrayList<>();
    }

    public static void register(LifecycleListener lifecycle) {
        if (!listeners.contains(lifecycle)) {
            listeners.add(lifecycle);
        }
    }
}
