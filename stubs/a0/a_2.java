// Stand-in for AndroidX ContextCompat (colour lookup).
package a0;

import android.content.Context;

public class a_2 {
    /** getColor */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    /** getColorStateList */
    public static android.content.res.ColorStateList c(Context context, int id) {
        return context.getColorStateList(id);
    }
}
