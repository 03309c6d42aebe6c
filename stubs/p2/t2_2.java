// Stands in for Google Mobile Ads' internal listener of the SDK start: marks it done, calls the waiting listeners.
package p2;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class t2_2 {
    public final u2_2 a;

    public t2_2(u2_2 manager) {
        a = manager;
    }

    public void a() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a.a) {
            a.c = false;
            a.d = true;
            listeners = new ArrayList<>(a.b);
            a.b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
