// Stands in for Play services' app set info parcel sent back by the service.
package appsetapi;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetInfoParcel implements Parcelable {
    public static final Parcelable.Creator<AppSetInfoParcel> CREATOR = new Parcelable.Creator<AppSetInfoParcel>() {
        @Override
        public AppSetInfoParcel createFromParcel(Parcel source) {
            return new AppSetInfoParcel(source.readString(), source.readInt());
        }

        @Override
        public AppSetInfoParcel[] newArray(int size) {
            return new AppSetInfoParcel[size];
        }
    };
    public final String id;
    public final int scope;

    public AppSetInfoParcel(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go raw, without the SafeParcelWriter headers the Play services parcel uses, so
        // only this CREATOR reads them.
        dest.writeString(id);
        dest.writeInt(scope);
    }
}
