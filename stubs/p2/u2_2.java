// Stands in for Google Mobile Ads' internal MobileAds manager (u2_2): starts the SDK once per process.
package p2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dv;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class u2_2 {
    private static u2_2 instance;

    /** Lock of the start state. */
    public final Object a = new Object();
    /** Listeners waiting for the start to complete. */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** The start is running. */
    public boolean c;
    /** The start has completed. */
    public boolean d;
    /** Lock of the settings manager. */
    public final Object e = new Object();
    public Manager f;
    /** The request configuration. */
    public final Object g = new Object();

    public static synchronized u2_2 c() {
        if (instance == null) {
            instance = new u2_2();
        }
        return instance;
    }

    /** Makes the settings manager. */
    public void a(Context context) {
        if (f == null) {
            f = new Manager();
        }
    }

    /** The start status; the stand-in keeps none beyond d. */
    public void b() {
    }

    /** Starts the SDK: the stand-in completes at once. */
    public void e(Context context) {
        f.listener.a();
    }

    /** The settings manager: keeps the listener that the start completes. */
    public static final class Manager {
        t2_2 listener;

        public void g1(t2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void u1(dv adapterCreator) throws RemoteException {
        }
    }
}
