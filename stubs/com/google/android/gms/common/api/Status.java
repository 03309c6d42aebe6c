// Stands in for Play services' Status: a status code (i) with an optional message (j).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels as a bare code then message, unlike Play services' Status, which writes SafeParcel
 * fields behind headers.
 */
public final class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            int code = source.readInt();
            return new Status(source.readString(), code);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public final int i;
    public final String j;

    public Status(String message, int code) {
        this.j = message;
        this.i = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(i);
        dest.writeString(j);
    }
}
