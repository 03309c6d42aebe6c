// Stands in for Google Mobile Ads' AdView (the banner): the same class as app.adsdk.AdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends app.adsdk.AdView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
