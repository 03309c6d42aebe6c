package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;

/** Utils for retrieving resources referenced by styled attributes. */
public final class ResourceUtils {

  /**
   * Resolves the referenced resource through ContextCompat.getColorStateList first. It falls back to the plain TypedArray
   * lookup when the attribute is absent, is not a reference (id 0), or that lookup returns null.
   */
  public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = ContextCompat.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return typedArray.getColorStateList(index);
  }

  /**
   * Same lookup order as getColorStateList, for a TintTypedArray.
   */
  public static ColorStateList getColorStateListCompat(
      Context context, TintTypedArray typedArray, int index) {
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = ContextCompat.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return typedArray.getColorStateList(index);
  }

  /**
   * Same fallback order for drawables, resolved through AppCompatResources.getDrawable.
   */
  public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int index) {
    if (typedArray.hasValue(index)) {
      int resourceId = typedArray.getResourceId(index, 0);
      if (resourceId != 0) {
        Drawable value = AppCompatResources.getDrawable(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return typedArray.getDrawable(index);
  }

  /**
   * True at 130% scale or more, so 1.3 counts but 1.15 does not.
   */
  public static boolean isLargeFontScale(Context context) {
    android.content.res.Configuration configuration = context.getResources().getConfiguration();
    return configuration.fontScale >= 1.3f;
  }
}
