/*
 * Judges work that requires a metered network, using the NetworkState that the network state
 * tracker supplies. Below API 26 the check falls back to plain connectivity and logs a debug
 * message.
 */
package app.solmetor;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;

import model.WorkSpec;

import network.NetworkState;

import trackers.ConstraintTrackers;
import trackers.NetworkStateTracker;

import work.Logger;
import work.NetworkType;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG;

    static {
        // TAG is set once in the static initializer, before any instance can log with it.
        String tagWithPrefix = Logger.tagWithPrefix("NetworkMeteredCtrlr");
        TAG = tagWithPrefix;
    }

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean appliesTo(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object object) {
        boolean constraint = true;
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            constraint = !((NetworkState)object).isConnected;
        }else{
            NetworkState state = (NetworkState)object;
            // From API 26 only a connected, metered network clears the constraint. For example, a
            // connected unmetered network stays constrained.
            constraint = !state.isConnected || !state.isMetered ? true:false;
        }

        return constraint;
    }
}
