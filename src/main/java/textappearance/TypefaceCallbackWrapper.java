package textappearance;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Forwards a loaded font to its target, unless {@link #done} has been set.
 */
public final class TypefaceCallbackWrapper extends TextAppearanceFontCallback {

  public final Callback target;
  public final Typeface typeface;
  public boolean done;

  /**
   * The target must be a u4.b_2, because onDone casts it to reach its handler.
   */
  public TypefaceCallbackWrapper(u4.b_2 target, Typeface typeface) {
    this.typeface = typeface;
    this.target = target;
  }

  private void onDone(Typeface font, boolean isFallback) {
    if (done) {
      return;
    }
    CollapsingTextHelper textHelper = ((u4.b_2) target).helper;
    if (textHelper.setCollapsedTypefaceInternal(font)) {
      textHelper.recalculate(false);
    }
  }

  @Override
  public void onFontRetrieved(Typeface font, boolean isCached) {
    onDone(font, isCached);
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    // On failure the typeface given at construction is forwarded in place of a loaded font, and
    // the reason code is ignored.
    onDone(typeface, /* isFallback= */ false);
  }

  /** Target that receives the font once it has been loaded. */
  public interface Callback {}
}
