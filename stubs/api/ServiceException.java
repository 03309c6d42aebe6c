// Stands in for Play services' ApiException: a failure carrying its Status.
package api;

import com.google.android.gms.common.api.Status;

public class ServiceException extends Exception {
    public final Status status;

    public ServiceException(Status status) {
        super(status.i + ": " + (status.j != null ? status.j : ""));
        this.status = status;
    }
}
