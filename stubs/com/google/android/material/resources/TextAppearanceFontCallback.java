// Stands in for Material's TextAppearanceFontCallback.
package com.google.android.material.resources;

import android.graphics.Typeface;

/**
 * Both callbacks do nothing here; Material declares them abstract.
 */
public abstract class TextAppearanceFontCallback {
    public void onFontRetrievalFailed(int reason) {
    }

    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    }
}
