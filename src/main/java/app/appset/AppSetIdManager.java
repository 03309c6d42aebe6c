/*
 * Serves AppSet ID requests through its own AppSetClient while sharing one AppSetIdStore held in a
 * static field. Each client result is passed to a continuation built with this manager.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.internal.ads.yj0;

import appsetapi.AppSetIdResult;
import appsetapi.AppSetIdSource;
import services.AvailabilityChecker;
import tasks.AsyncResult;

public final class AppSetIdManager implements AppSetIdSource {
    public final AppSetClient client;
    public final AppSetIdStore store;

    public AppSetIdManager(Context context) {
        this.client = new AppSetClient(context, AvailabilityChecker.INSTANCE);
        AppSetIdStore shared;
        // Locking on the class means concurrent constructors create the store only once. The store
        // gets the application context, not the caller's.
        synchronized (AppSetIdStore.class) {
            if (AppSetIdStore.instance == null) {
                AppSetIdStore.instance = new AppSetIdStore(context.getApplicationContext());
            }
            shared = AppSetIdStore.instance;
        }
        this.store = shared;
    }

    @Override
    public final AsyncResult<AppSetIdResult> getAppSetId() {
        return this.client.getAppSetId().then(new yj0(6, this));
    }
}
