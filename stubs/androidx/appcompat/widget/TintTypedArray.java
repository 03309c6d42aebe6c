// Stand-in for AppCompat's TintTypedArray over a framework TypedArray.
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class TintTypedArray {
    public final TypedArray mWrapped;

    public TintTypedArray(TypedArray wrapped) {
        this.mWrapped = wrapped;
    }

    /**
     * Reads the array directly; AppCompat first resolves resource ids through AppCompatResources.
     */
    public ColorStateList getColorStateList(int index) {
        return mWrapped.getColorStateList(index);
    }

    public int getResourceId(int index, int defValue) {
        return mWrapped.getResourceId(index, defValue);
    }

    public boolean hasValue(int index) {
        return mWrapped.hasValue(index);
    }
}
