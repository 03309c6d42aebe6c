// Stands in for Play services' parcel helper.
package app.appset;

public final class ParcelHelper {
    public static int mode;
}
