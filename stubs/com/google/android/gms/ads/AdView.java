// Stands in for Google Mobile Ads' banner view AdView: a plain placeholder showing where the ad goes.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    /** The request of the ad shown; null before loadAd and after destroy. */
    public adcore.Request request;
    public boolean paused;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        setText("Ad");
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void destroy() {
        request = null;
        setText(null);
    }
}
