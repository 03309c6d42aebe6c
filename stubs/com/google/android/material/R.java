// Stand-in for Material's R.styleable: TextAppearance and MaterialTextAppearance.
package com.google.android.material;

public final class R {
    public static final class styleable {
        public static final int[] TextAppearance = com.brinedor.dentak2.R.styleable.TextAppearance;
        public static final int[] MaterialTextAppearance = com.brinedor.dentak2.R.styleable.MaterialTextAppearance;
    }
}
