package textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Whenever the font is retrieved, it's applied to the textPaint before passing back the response.
 */
public final class PaintFontCallback extends androidx.activity.result.c_2 {
  public final TextPaint paint;
  public final androidx.activity.result.c_2 callback;
  public final TextAppearance textAppearance;
  public final Context context;

  public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, androidx.activity.result.c_2 callback) {
    super();
    this.textAppearance = textAppearance;
    this.context = context;
    this.paint = paint;
    this.callback = callback;
  }

  /**
   * Failures are passed on without touching the paint, which keeps the fallback font.
   */
  @Override
  public void n(int reason) {
    callback.n(reason);
  }

  @Override
  public void o(Typeface typeface, boolean fontResolvedSynchronously) {
    textAppearance.applyFontToPaint(context, paint, typeface);
    callback.o(typeface, fontResolvedSynchronously);
  }
}
