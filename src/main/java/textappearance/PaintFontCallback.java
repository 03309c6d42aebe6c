/*
 * Wraps a caller's font callback for TextAppearance.updateMeasureState, which paints the fallback
 * font first and starts an asynchronous fetch; a retrieved font then repaints the TextPaint, and
 * failures pass through unchanged.
 */
package textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Whenever the font is retrieved, it's applied to the textPaint before passing back the response.
 */
public final class PaintFontCallback extends TextAppearanceFontCallback {
  public final TextPaint paint;
  public final TextAppearanceFontCallback callback;
  public final TextAppearance textAppearance;
  public final Context context;

  public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
    super();
    this.textAppearance = textAppearance;
    this.context = context;
    this.paint = paint;
    this.callback = callback;
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    callback.onFontRetrievalFailed(reason);
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    // The paint is updated before forwarding, so the wrapped callback already sees the final
    // typeface, size and fake style.
    textAppearance.applyFontToPaint(context, paint, typeface);
    callback.onFontRetrieved(typeface, fontResolvedSynchronously);
  }
}
