// Stands in for Play services' SafeParcelWriter: fields go behind a header of id and size.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class SafeParcelWriter {
    /** Writes a header of id and a size to fill in later; returns where its content starts. */
    public static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the header that start belongs to. */
    public static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeString(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }
}
