// Stand-in for AndroidX core's ResourcesCompat (obfuscated name b0.h_2): font loading with its FontCallback f_2,
// colour lookup in c_2.
package b0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class h_2 {
    /** Loads the font resource id; a failure goes to the callback, or throws when there is none. */
    public static Typeface c(Context context, int id, TypedValue value, int style, f_2 callback,
            boolean fromLayout, boolean cachedOnly) {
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
                callback.d(typeface);
            } else {
                callback.a(-3);
            }
        }
        return typeface;
    }

    public static final class c_2 {
        /** getColor(id, theme) */
        public static int a(Resources resources, int id, Resources.Theme theme) {
            return resources.getColor(id, theme);
        }
    }

    public abstract static class f_2 {
        public final void a(int reason) {
            c(reason);
        }

        public abstract void c(int reason);

        public abstract void d(Typeface typeface);
    }
}
