/*
 * Covers UserAgentTask, WebViewGate and ErrorParcel under Robolectric. UserAgentTask is built with
 * a mode number: in mode 0 it takes a context and reads or caches the user agent in shared
 * preferences, and in mode 1 it works from the other two arguments. The ErrorParcel test
 * round-trips a value through a real Parcel.
 */
package app.webagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Parcel;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.h00;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.my0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebSettings;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class WebAgentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void userAgentComesFromWebSettingsThenFromTheLocalCache() throws Exception {
        ShadowWebSettings.setDefaultUserAgent("agent/1");
        assertEquals("agent/1", new UserAgentTask(null, 0, context).call());
        // The first call stores the value it got under user_agent.
        assertEquals("agent/1", context.getSharedPreferences("admob_user_agent", 0).getString("user_agent", null));
        context.getSharedPreferences("admob_user_agent", 0).edit().putString("user_agent", "cached/2").commit();
        // The next call returns the cached value even though WebSettings still gives agent/1.
        assertEquals("cached/2", new UserAgentTask(null, 0, context).call());
    }

    @Test
    public void otherModesStartTheConnectionOnceAndReturnItsStream() throws Exception {
        my0 service = new my0();
        h00 first = new h00();
        InputStream stream = (InputStream) new UserAgentTask(service, 1, first).call();
        // A second task with the same service and a new argument returns the same stream, and
        // service.c.e still holds the first argument.
        assertSame(stream, new UserAgentTask(service, 1, new h00()).call());
        assertSame(first, service.c.e);
    }

    @Test
    public void resolveCacheModeFollowsItsFlag() {
        assertEquals(WebSettings.LOAD_DEFAULT, new WebViewGate().resolveCacheMode(context));
        // The flag is static and shared across tests, so finally sets it back.
        kl.i7.a = true;
        try {
            // With the flag set, the result is 0 instead of LOAD_DEFAULT.
            assertEquals(0, new WebViewGate().resolveCacheMode(context));
        } finally {
            kl.i7.a = false;
        }
    }

    @Test
    public void errorParcelPicksItsMessageAndReadsBackFromAParcel() {
        // A throwable with no message gets the fixed text Internal error.
        assertEquals("Internal error.", ErrorParcel.fromThrowable(new RuntimeException()).message);
        ErrorParcel error = ErrorParcel.fromThrowable(new IllegalStateException("boom"));
        Parcel parcel = Parcel.obtain();
        error.writeToParcel(parcel, 0);
        // Rewinds to position 0 so that CREATOR reads from where writeToParcel began.
        parcel.setDataPosition(0);
        ErrorParcel read = ErrorParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("boom", read.message);
        assertEquals(1, read.code);
    }
}
