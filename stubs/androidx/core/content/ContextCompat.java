// Stand-in for AndroidX ContextCompat (colour lookup).
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    /**
     * No pre-API 23 fallback, unlike ContextCompat.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static android.content.res.ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
