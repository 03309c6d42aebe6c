// Stands in for Play services' local app set id store, used when Play services is unavailable:
// one id per app kept in its preferences, scope 1 (app).
package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import appsetapi.AppSetIdResult;
import appsetapi.AppSetIdSource;
import tasks.AsyncResult;

public final class AppSetIdStore implements AppSetIdSource {
    public static AppSetIdStore instance;
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    @Override
    public AsyncResult<AppSetIdResult> getAppSetId() {
        SharedPreferences preferences = context.getSharedPreferences("app_set_id_storage", 0);
        String id = preferences.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("app_set_id", id).apply();
        }
        AsyncResult<AppSetIdResult> task = new AsyncResult<>();
        task.setResult(new AppSetIdResult(id, 1));
        return task;
    }
}
