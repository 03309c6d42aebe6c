// Stands in for Play services' app set client. Its service end is a local binder (the Play
// services stand-in) that answers each request with an id it makes, scope 1 (app).
package app.appset;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.UUID;

import api.ServiceApi;
import apicall.ConnectedListener;
import apicall.FailureListener;
import appsetapi.AppSetInfoParcel;
import connection.ConnectionSettings;

public final class AppSetConnection implements ServiceApi.Connection {
    private final AppSetServiceProxy service = new AppSetServiceProxy(new LocalService());

    public AppSetConnection(Context context, Looper looper, ConnectionSettings settings, ConnectedListener connectedListener, FailureListener failureListener) {
    }

    public Object getService() {
        return service;
    }

    private final class LocalService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(service.descriptor);
            data.readInt();
            data.readString();
            data.readString();
            IBinder callback = data.readStrongBinder();
            Parcel answer = Parcel.obtain();
            try {
                answer.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
                answer.writeInt(1);
                new Status(null, 0).writeToParcel(answer, 0);
                answer.writeInt(1);
                // Each request gets a new random id here, whereas Play services returns a stable
                // app set id.
                new AppSetInfoParcel(UUID.randomUUID().toString(), 1).writeToParcel(answer, 0);
                callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
            } finally {
                answer.recycle();
            }
            reply.writeNoException();
            return true;
        }
    }
}
