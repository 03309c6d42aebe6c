// Stand-in for AppCompat's AppCompatResources (obfuscated name f.a_2).
package f;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable a(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
