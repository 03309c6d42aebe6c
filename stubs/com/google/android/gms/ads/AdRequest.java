// Stands in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

public class AdRequest extends adcore.Request {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
