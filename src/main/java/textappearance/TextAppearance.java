package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

/**
 * Represents a text appearance, i.e., the appearance of text including its size, color, and font.
 */
public final class TextAppearance {

  private static final String TAG = "TextAppearance";
  public final float letterSpacing;
  public Typeface font;

  public boolean fontResolved = false;

  public float textSize;

  public ColorStateList textColor;

  public final int textStyle;
  public final int fontFamilyIndex;
  public final int fontId;

  public final String fontFamilyName;

  public final ColorStateList shadowColor;

  public final float shadowDx;

  public final float shadowDy;

  public final float shadowRadius;

  public final boolean hasLetterSpacing;

  public TextAppearance(Context context, int id) {
    // The indices below are positions within the R.styleable.TextAppearance attribute set, so reordering that set
    // changes every read.
    final TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
    this.textSize = a.getDimension(0, 0);
    this.textColor = ResourceUtils.getColorStateList(context, a, 3);
    ResourceUtils.getColorStateList(context, a, 4);
    ResourceUtils.getColorStateList(context, a, 5);
    this.textStyle = a.getInt(2, 0);
    // Defaults to 1, which ensureTypeface maps to sans serif.
    this.fontFamilyIndex = a.getInt(1, 1);
    // The attribute at 12 takes precedence over 10 for both the font id and the family name.
    int fontFamilyId = a.hasValue(12) ? 12 : 10;
    this.fontId = a.getResourceId(fontFamilyId, 0);
    this.fontFamilyName = a.getString(fontFamilyId);
    a.getBoolean(14, false);
    this.shadowColor = ResourceUtils.getColorStateList(context, a, 6);
    this.shadowDx = a.getFloat(7, 0);
    this.shadowDy = a.getFloat(8, 0);
    this.shadowRadius = a.getFloat(9, 0);
    a.recycle();

    // Letter spacing is read only on API 21 and up. Below that, hasLetterSpacing stays false and
    // applyFontToPaint never sets it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      TypedArray letterSpacingAttributes =
          context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
      this.hasLetterSpacing = letterSpacingAttributes.hasValue(0);
      this.letterSpacing =
          letterSpacingAttributes.getFloat(0, 0);
      letterSpacingAttributes.recycle();
    } else {
      this.hasLetterSpacing = false;
      this.letterSpacing = 0;
    }
  }

  /** Returns the font for this {@link TextAppearance}, resolving it on first use. */
  public Typeface getFont(Context context) {
    // Resolution happens once. Later calls return the cached font without loading again.
    if (fontResolved) {
      return font;
    }
    if (!context.isRestricted()) {
      try {
        if (context.isRestricted()) {
          font = null;
        } else {
          font = ResourcesCompat.loadFont(context, fontId, new TypedValue(), 0, null, false, false);
        }
        if (font != null) {
          // Applies textStyle to the loaded face.
          font = Typeface.create(font, textStyle);
        }
      } catch (UnsupportedOperationException e) {
        // Expected if it is not a font resource.
      } catch (Resources.NotFoundException e) {
        // Expected if it is not available.
      } catch (Exception e) {
        Log.d(TAG, "Error loading font " + fontFamilyName, e);
      }
    }
    // Any failure above leaves font null, and ensureTypeface then substitutes a family or default
    // face.
    ensureTypeface();
    fontResolved = true;
    return font;
  }

  /**
   * Sets a font synchronously where possible, then reports through fontCallback. With no font id
   * or an already resolved font, o runs at once with isFallback true. Otherwise o or n runs when
   * the load ends, and fontResolved becomes true either way.
   */
  public void fetchFont(Context context, final TextAppearanceFontCallback fontCallback) {
    if (isFontAvailable(context)) {
      getFont(context);
    } else {
      ensureTypeface();
    }

    // There is no font resource to fetch, so the face from ensureTypeface is final.
    if (fontId == 0) {
      fontResolved = true;
    }

    if (fontResolved) {
      fontCallback.onFontRetrieved(font, /* isFallback= */ true);
      return;
    }

    try {
      ResourcesCompat.FontCallback callback =
          new ResourcesCompat.FontCallback() {
            @Override
            public final void onFontRetrievalFailed(int reason) {
              fontResolved = true;
              fontCallback.onFontRetrievalFailed(reason);
            }

            @Override
            public final void onFontRetrieved(Typeface typeface) {
              font = Typeface.create(typeface, textStyle);
              fontResolved = true;
              fontCallback.onFontRetrieved(font, /* isFallback= */ false);
            }
          };
      if (context.isRestricted()) {
        callback.callbackFailAsync(-4);
      } else {
        ResourcesCompat.loadFont(context, fontId, new TypedValue(), 0, callback, false, false);
      }
    } catch (Resources.NotFoundException e) {
      // A missing resource reports reason 1. Other errors are logged and report -3.
      fontResolved = true;
      fontCallback.onFontRetrievalFailed(1);
    } catch (Exception e) {
      Log.d(TAG, "Error loading font " + fontFamilyName, e);
      fontResolved = true;
      fontCallback.onFontRetrievalFailed(-3);
    }
  }

  /**
   * Checks whether the font resource resolves to a locally available font.
   *
   * @param context app context to check restriction info.
   * @return true if the font exists as a local font
   */
  public boolean isFontAvailable(Context context) {
    // Returns false without loading when fontId is 0 or the context is restricted.
    Typeface typeface = null;
    if (fontId != 0 && !context.isRestricted()) {
      typeface = ResourcesCompat.loadFont(context, fontId, new TypedValue(), 0, null, false, true);
    }
    return typeface != null;
  }

  // Updates the state that the text is being measured and shaped with.
  public void updateMeasureState(Context context, TextPaint textPaint, final TextAppearanceFontCallback fontCallback) {
    // When the font is not local, text is measured with the fallback now. PaintFontCallback
    // updates the paint again once fetchFont delivers.
    if (isFontAvailable(context)) {
      // If available, apply now.
      applyFontToPaint(context, textPaint, getFont(context));
    } else {
      // Fall back to the default font.
      ensureTypeface();
      applyFontToPaint(context, textPaint, font);
      fetchFont(context, new PaintFontCallback(this, context, textPaint, fontCallback));
    }
  }

  public void applyFontToPaint(Context context, TextPaint textPaint, Typeface font) {
    // Adjust the typeface to the current configuration, if needed.
    Typeface typefaceToApply = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), font);
    // maybeCopyWithFontWeightAdjustment may return null, which keeps the given font.
    if (typefaceToApply != null) {
      font = typefaceToApply;
    }
    textPaint.setTypeface(font);
    // Fake the parts of the style that the typeface lacks.
    int fakeStyle = textStyle & ~font.getStyle();
    textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
    textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
    textPaint.setTextSize(textSize);

    // Applied only when the appearance sets it, so the paint keeps its own value otherwise.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && hasLetterSpacing) {
      textPaint.setLetterSpacing(letterSpacing);
    }
  }

  /**
   * Fills font only while it is null. It tries the family name with textStyle first, then
   * fontFamilyIndex, where values outside 1 to 3 give DEFAULT.
   */
  public void ensureTypeface() {
    if (font == null && fontFamilyName != null) {
      font = Typeface.create(fontFamilyName, textStyle);
    }

    if (font == null) {
      switch (fontFamilyIndex) {
        case 1: // sans
          font = Typeface.SANS_SERIF;
          break;
        case 2: // serif
          font = Typeface.SERIF;
          break;
        case 3: // monospace
          font = Typeface.MONOSPACE;
          break;
        case 0: // not set
        default:
          font = Typeface.DEFAULT;
          break;
      }
      font = Typeface.create(font, textStyle);
    }
  }

  // Updates the state that the text is being drawn with.
  public void updateDrawState(Context context, TextPaint drawState, final TextAppearanceFontCallback fontCallback) {
    updateMeasureState(context, drawState, fontCallback);

    // The color defaults to black when unset and uses the entry for the paint's drawableState.
    int color =
        textColor != null
            ? textColor.getColorForState(drawState.drawableState, textColor.getDefaultColor())
            : Color.BLACK;
    drawState.setColor(color);

    // An unset shadow color becomes transparent, so no visible shadow is drawn.
    int shadowColorToSet =
        shadowColor != null
            ? shadowColor.getColorForState(drawState.drawableState, shadowColor.getDefaultColor())
            : Color.TRANSPARENT;
    drawState.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorToSet);
  }
}
