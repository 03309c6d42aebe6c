/*
 * Static helper that applies a ColorStateList as an Icon's tint through Icon.setTintList.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Icon;

public final class IconTints {
    public static void setTint(Icon icon, ColorStateList colors) {
        icon.setTintList(colors);
    }
}
