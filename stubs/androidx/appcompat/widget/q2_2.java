// Stand-in for AppCompat's TintTypedArray (obfuscated name q2_2) over a framework TypedArray.
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class q2_2 {
    public final TypedArray a;

    public q2_2(TypedArray wrapped) {
        this.a = wrapped;
    }

    public ColorStateList b(int index) {
        return a.getColorStateList(index);
    }

    public int i(int index, int defValue) {
        return a.getResourceId(index, defValue);
    }

    public boolean l(int index) {
        return a.hasValue(index);
    }
}
