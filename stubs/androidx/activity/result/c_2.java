// Stands in for the library callback merged under c_2: Google Mobile Ads' FullScreenContentCallback
// (g, i, k) and Material's TextAppearanceFontCallback (n, o).
package androidx.activity.result;

import android.graphics.Typeface;

public abstract class c_2 {
    /** onAdShowedFullScreenContent */
    public void g() {
    }

    /** onAdImpression */
    public void i() {
    }

    /** onAdDismissedFullScreenContent */
    public void k() {
    }

    /** onFontRetrievalFailed */
    public void n(int reason) {
    }

    /** onFontRetrieved */
    public void o(Typeface typeface, boolean fontResolvedSynchronously) {
    }
}
