// Stands in for Google Mobile Ads' ErrorParcel creator: reads back the fields SafeParcelWriter wrote.
package app.webagent;

import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorParcelCreator implements Parcelable.Creator<ErrorParcel> {
    @Override
    public ErrorParcel createFromParcel(Parcel parcel) {
        // Unlike SafeParcelReader.validateObjectHeader, this ignores the object header's id and
        // never checks end against the parcel size.
        int end = size(parcel, parcel.readInt());
        end += parcel.dataPosition();
        String message = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = size(parcel, header);
            int start = parcel.dataPosition();
            if ((header & 0xFFFF) == 1) {
                message = parcel.readString();
            } else if ((header & 0xFFFF) == 2) {
                code = parcel.readInt();
            }
            parcel.setDataPosition(start + size);
        }
        return new ErrorParcel(message, code);
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public ErrorParcel[] newArray(int size) {
        return new ErrorParcel[size];
    }
}
