// Stands in for a Google Mobile Ads/Play services internal continuation. Case 6 (the app set id
// manager) answers from the manager's local store when Play services is unavailable (status 17).
package com.google.android.gms.internal.ads;

import java.util.function.Function;

import api.ServiceException;
import app.appset.AppSetIdManager;
import appsetapi.AppSetIdResult;
import tasks.AsyncResult;

public final class yj0 implements Function<AsyncResult<AppSetIdResult>, AsyncResult<AppSetIdResult>> {
    public final int a;
    public final Object b;

    public yj0(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public AsyncResult<AppSetIdResult> apply(AsyncResult<AppSetIdResult> task) {
        if (a == 6 && task.error instanceof ServiceException && ((ServiceException) task.error).status.i == 17) {
            return ((AppSetIdManager) b).store.getAppSetId();
        }
        return task;
    }
}
