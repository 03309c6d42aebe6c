/*
 * Performs the AppSet ID binder call. execute writes the request params and an AppSetCallbackImpl
 * that wraps the TaskSource, so the reply settles that task through AppSetIdCallbackStub. The
 * class also holds two static string helpers over CalcState input, which share no state with the
 * call.
 */
package app.appset;

import android.os.IBinder;
import android.os.Parcel;

import app.format.Strings;

import api.ServiceApi;
import apicall.RemoteInvocation;
import appsetapi.AppSetRequestParams;
import app.calculator.ui.CalcState;
import tasks.TaskSource;

public final class AppSetIdRequest implements RemoteInvocation {
    public final Object owner;

    public AppSetIdRequest() {
        this.owner = AppSetIdRequest.class.getSimpleName();
    }

    /**
     * Appends suffix to the calculator input, restarting from "0" after an answer and clearing
     * that flag. Input of "0" or empty is replaced by suffix, so "0" plus "7" gives "7".
     */
    public static String appendToInput(String suffix, CalcState calcState) {
        String current;
        String result;
        if (calcState.answerState) {
            calcState.answerState = false;
            current = "0";
        } else {
            current = calcState.currentInput;
        }
        // A lone negative zero keeps only its sign before Strings.concat joins the suffix.
        if ("-0".equals(current)) {
            current = "-";
        }
        if ("0".equals(current) || "".equals(current)) {
            result = suffix;
        } else {
            result = Strings.concat(current, suffix);
        }
        calcState.setCurrentInput(result);
        return result;
    }

    /**
     * Counts digits after the last minus sign, ignoring dots. "-12.34" becomes "12.34", then "12"
     * and "34", giving 4; a lone "-" or "." gives 0.
     */
    public static int countDigits(String value) {
        int length = value.length();
        if ("-".equals(value)) {
            return 0;
        }
        if (value.contains("-")) {
            int partCount = value.split("-").length;
            value = value.split("-")[partCount - 1];
            length = value.length();
        }
        if (value.contains(".")) {
            if (value.equals(".")) {
                return 0;
            }
            String joined = value.split("\\.")[0];
            for (int index = 1; index < value.split("\\.").length; index++) {
                joined = joined + value.split("\\.")[index];
            }
            length = joined.length();
        }
        return length;
    }

    @Override
    public final void execute(ServiceApi.Connection connection, TaskSource source) {
        try {
            AppSetServiceProxy service = (AppSetServiceProxy) ((AppSetConnection) connection).getService();
            AppSetRequestParams params = new AppSetRequestParams(null, null);
            AppSetCallbackImpl appSetCallbackImpl = new AppSetCallbackImpl(source);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.descriptor);
            // The 1 marks the params as present, the same flag convention the callback stub reads
            // before each parcelable.
            data.writeInt(1);
            params.writeToParcel(data, 0);
            // The callback binder lets the service answer later; this transaction only sends the
            // request.
            data.writeStrongBinder(appSetCallbackImpl);
            Parcel reply = Parcel.obtain();
            try {
                service.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                // readException rethrows an exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyRethrow always throws, so a RemoteException or any other failure escapes
            // unchecked and the outer throw is never reached.
            throw sneakyRethrow(thrown);
        }
    }

    public AppSetIdRequest(AppSetClient appSetClient) {
        this.owner = appSetClient;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
