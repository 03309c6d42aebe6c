// Stands in for Google Mobile Ads' error classifier: any throwable here is an internal error.
package com.google.android.gms.internal.ads;

import adsclient.AdErrorInfo;

public final class ak1 {
    public static AdErrorInfo a(Throwable throwable) {
        return new AdErrorInfo(1, "Internal error.");
    }
}
