// Stand-in for Material's font callback target (obfuscated name u4.b_2) that applies a font to its text helper a.
package u4;

import textappearance.TypefaceCallbackWrapper;

public class b_2 implements TypefaceCallbackWrapper.Callback {
    public final c_2 a;

    public b_2(c_2 helper) {
        this.a = helper;
    }
}
