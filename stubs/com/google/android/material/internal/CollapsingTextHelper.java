// Stand-in for Material's CollapsingTextHelper: its collapsed typeface on a text paint.
package com.google.android.material.internal;

import android.graphics.Typeface;
import android.text.TextPaint;

public class CollapsingTextHelper {
    public final TextPaint textPaint = new TextPaint();
    public Typeface collapsedTypeface;

    /** Sets the collapsed typeface; true when it changed. */
    public boolean setCollapsedTypefaceInternal(Typeface typeface) {
        if (collapsedTypeface == typeface) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    /** Recalculates: the paint takes the collapsed typeface. */
    public void recalculate(boolean force) {
        textPaint.setTypeface(collapsedTypeface);
    }
}
