/*
 * Checks two AndroidCompat helpers under Robolectric: one sets the storage-not-low constraint on a
 * JobInfo builder, and one registers a broadcast receiver. The receiver test reads back the flags
 * Robolectric recorded, then sends a matching broadcast and idles the main looper so that delivery
 * runs before the received actions are checked.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.ff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidCompatTest {
    @Test
    public void setStorageNotLowSetsTheJobConstraint() {
        // Only the storage constraint is asserted; the job id and component are there so that
        // build() can run.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName("com.brinedor.dentak2", "Job"));
        AndroidCompat.setStorageNotLow(builder, true);
        assertTrue(builder.build().isRequireStorageNotLow());
    }

    @Test
    public void registerReceiverRegistersNotExported() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        ff receiver = new ff() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        AndroidCompat.registerReceiver(context, receiver, new IntentFilter("app.compat.TEST"));
        // Takes the first registered receiver, so the test assumes nothing else was registered on
        // the application before this call.
        ShadowApplication.Wrapper registered = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().get(0);
        assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags);
        context.sendBroadcast(new Intent("app.compat.TEST"));
        // Broadcast delivery is posted to the main looper; without idling it, received would still
        // be empty at the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("app.compat.TEST"), received);
    }
}
