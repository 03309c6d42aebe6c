/*
 * Wraps two platform calls: one sets a job builder's storage requirement, and one registers a
 * receiver with the not-exported flag.
 */
package app.compat;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.ff;

public final class AndroidCompat {

    public static void setStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    /**
     * Registers the receiver as not exported.
     */
    public static void registerReceiver(Context context, ff receiver, IntentFilter filter) {

        // The not-exported flag keeps broadcasts sent by other apps from reaching this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

    }
}
