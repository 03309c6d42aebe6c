// Stands in for Play services' app set request parcel.
package appsetapi;

import android.os.Parcel;

public final class AppSetRequestParams {
    public final String version, packageName;

    public AppSetRequestParams(String version, String packageName) {
        this.version = version;
        this.packageName = packageName;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(packageName);
    }
}
