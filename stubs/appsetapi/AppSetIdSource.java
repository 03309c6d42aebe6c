// Stands in for Play services' AppSetIdClient.
package appsetapi;

import tasks.AsyncResult;

public interface AppSetIdSource {
    AsyncResult<AppSetIdResult> getAppSetId();
}
