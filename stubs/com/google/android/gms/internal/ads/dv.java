// Stands in for Google Mobile Ads' internal adapter creator handed to the settings manager.
package com.google.android.gms.internal.ads;

public final class dv {
}
