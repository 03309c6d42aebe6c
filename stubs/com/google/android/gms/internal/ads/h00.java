// Stands in for Google Mobile Ads' ad request parcel sent to the request service.
package com.google.android.gms.internal.ads;

public class h00 {
}
