// Stand-in for Material's R.styleable (obfuscated name a4.a_2): TextAppearance (K) and MaterialTextAppearance (z).
package a4;

import com.brinedor.dentak2.R;

public final class a_2 {
    public static final int[] K = R.styleable.TextAppearance;
    public static final int[] z = R.styleable.MaterialTextAppearance;
}
