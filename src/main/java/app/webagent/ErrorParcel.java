/*
 * Parcelable error record holding a message and a code, built from a Throwable and written with
 * SafeParcelWriter.
 */
package app.webagent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ak1;
import com.google.android.gms.internal.ads.os1;

import adsclient.AdErrorInfo;
import parcel.BaseParcelable;

public final class ErrorParcel extends BaseParcelable {
    /**
     * Parcelable requires this static CREATOR to rebuild instances on the receiving side.
     */
    public static final Parcelable.Creator<ErrorParcel> CREATOR = new ErrorParcelCreator();
    public final int code;
    public final String message;

    public static ErrorParcel fromThrowable(Throwable throwable) {
        // The code always comes from the derived AdErrorInfo. The message comes from it only when
        // os1.a returns true for the throwable's own message.
        AdErrorInfo info = ak1.a(throwable);
        String message = os1.a(throwable.getMessage()) ? info.message : throwable.getMessage();
        return new ErrorParcel(message, info.code);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go between this header and the finishVariableData call that closes it. Ids 1 and 2
        // must match what the creator reads.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginVariableData(parcel, 20293);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, this.message);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.code);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishVariableData(parcel, header);
    }

    public ErrorParcel(String message, int code) {
        // A null message is stored as the empty string, so writeToParcel never writes null for
        // field 1.
        this.message = message == null ? "" : message;
        this.code = code;
    }
}
