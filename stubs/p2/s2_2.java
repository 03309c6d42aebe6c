// Stands in for Google Mobile Ads' internal task that starts the SDK on the second background executor: the same work as r2_2.
package p2;

import android.content.Context;

public final class s2_2 extends r2_2 {
    public s2_2(u2_2 manager, Context context) {
        super(manager, context);
    }
}
