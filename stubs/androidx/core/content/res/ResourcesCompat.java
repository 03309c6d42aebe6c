// Stand-in for AndroidX core's ResourcesCompat: font loading with its FontCallback,
// colour lookup in Api23Impl.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class ResourcesCompat {
    /** Loads the font resource id; a failure goes to the callback, or throws when there is none. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
            boolean fromLayout, boolean cachedOnly) {
        // style and fromLayout go unused here.
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        if (value.string == null) {
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(id) + "\" is not a Font");
        }
        Typeface typeface = null;
        try {
            typeface = resources.getFont(id);
        } catch (RuntimeException e) {
            if (callback == null && !cachedOnly) {
                throw e;
            }
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onFontRetrieved(typeface);
            } else {
                callback.callbackFailAsync(-3);
            }
        }
        return typeface;
    }

    public static final class Api23Impl {
        public static int getColor(Resources resources, int id, Resources.Theme theme) {
            return resources.getColor(id, theme);
        }
    }

    public abstract static class FontCallback {
        /**
         * Calls straight through, where AndroidX posts to a handler.
         */
        public final void callbackFailAsync(int reason) {
            onFontRetrievalFailed(reason);
        }

        public abstract void onFontRetrievalFailed(int reason);

        public abstract void onFontRetrieved(Typeface typeface);
    }
}
