// Stands in for Google Mobile Ads' internal task that starts the SDK on a background thread.
package p2;

import android.content.Context;

public class r2_2 implements Runnable {
    public final u2_2 a;
    public final Context b;

    public r2_2(u2_2 manager, Context context) {
        a = manager;
        b = context;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
