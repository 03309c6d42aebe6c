/*
 * Judges work that requires a network that is not roaming, using the tracked NetworkState. The
 * roaming flag is only checked from API 24.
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

public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG;

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean appliesTo(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object o) {
        NetworkState state = (NetworkState)o;
        boolean constraint = true;
        // Below API 24 roaming is not checked, so a connected roaming network clears the
        // constraint.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", new Throwable[0]);
            constraint = !state.isConnected;
        }else{
            // From API 24 the network must be both connected and not roaming. A network that is
            // connected while roaming stays constrained.
            constraint = !state.isConnected || !state.isNotRoaming ? true:false;
        }

        return constraint;
    }
    static {
        // This block runs at class initialization, before any instance can log with TAG, even
        // though it sits after the methods.
        String tagWithPrefix = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
        TAG = tagWithPrefix;
    }
}
