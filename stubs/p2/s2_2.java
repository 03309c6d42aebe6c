// Stands in for Google Mobile Ads' internal task that starts the SDK on the second background executor.
package p2;

import android.content.Context;

public final class s2_2 implements Runnable {
    public final u2_2 a;
    public final Context b;

    public s2_2(u2_2 manager, Context context) {
        a = manager;
        b = context;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
