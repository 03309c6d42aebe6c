// Stand-in for Material's CollapsingTextHelper (obfuscated name u4.c_2): its collapsed typeface on a text paint.
package u4;

import android.graphics.Typeface;
import android.text.TextPaint;

public class c_2 {
    public final TextPaint a = new TextPaint();
    public Typeface b;

    /** Sets the collapsed typeface; true when it changed. */
    public boolean j(Typeface typeface) {
        if (b == typeface) {
            return false;
        }
        b = typeface;
        return true;
    }

    /** Recalculates: the paint takes the collapsed typeface. */
    public void h(boolean force) {
        a.setTypeface(b);
    }
}
