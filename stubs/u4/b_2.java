// Stand-in for Material's font callback target (obfuscated name u4.b_2) that applies a font to its text helper.
package u4;

import com.google.android.material.internal.CollapsingTextHelper;

import textappearance.TypefaceCallbackWrapper;

public class b_2 implements TypefaceCallbackWrapper.Callback {
    public final CollapsingTextHelper helper;

    public b_2(CollapsingTextHelper helper) {
        this.helper = helper;
    }
}
