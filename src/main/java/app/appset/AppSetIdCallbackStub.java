/*
 * Receives the AppSet ID reply over Binder and settles the TaskSource held by the
 * AppSetCallbackImpl it belongs to. AppSetIdRequest.execute sends this object as the callback.
 * Only transaction FIRST_CALL_TRANSACTION is handled here, by reading a status and an optional
 * info parcel.
 */
package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ServiceException;
import appsetapi.AppSetIdResult;
import appsetapi.AppSetInfoParcel;
import tasks.TaskSource;

public class AppSetIdCallbackStub extends Binder implements IInterface {
    public AppSetIdCallbackStub() {
        // The descriptor registered here is the token that enforceInterface checks on incoming
        // calls.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION go to Binder's own handling first. Codes at or below it
        // must carry this interface token.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        AppSetCallback callback = (AppSetCallback) this;
        if (code == IBinder.FIRST_CALL_TRANSACTION) {
            AppSetIdResult result = null;
            // Each parcelable is preceded by an int flag, and 0 means it was written as null.
            Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
            AppSetInfoParcel info = data.readInt() != 0 ? AppSetInfoParcel.CREATOR.createFromParcel(data) : null;
            // The cast assumes this stub is an AppSetCallbackImpl, the type that AppSetIdRequest
            // creates.
            AppSetCallbackImpl appSetCallbackImpl = (AppSetCallbackImpl) callback;
            if (info != null) {
                result = new AppSetIdResult(info.id, info.scope);
            }
            TaskSource resultHolder = appSetCallbackImpl.resultHolder;
            // A Status field i at or below 0 completes the task with the result, which is null
            // when no info parcel arrived; a positive value fails the task with a
            // ServiceException.
            if (status.i <= 0) {
                resultHolder.task.setResult(result);
            } else {
                resultHolder.task.setError(new ServiceException(status));
            }
            return true;
        }
        return false;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
}
