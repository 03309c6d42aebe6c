/*
 * Judges work that requires an unmetered network, holding it back while the tracked NetworkState
 * is disconnected or metered.
 */
package app.solmetor;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;

import model.WorkSpec;

import network.NetworkState;

import trackers.ConstraintTrackers;
import trackers.NetworkStateTracker;

import work.NetworkType;

public final class NetworkUnmeteredController extends ConstraintController {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean appliesTo(WorkSpec workSpec) {
        // This controller only claims temporarily unmetered work from API 30. On older versions
        // such specs fall outside it.
        return workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED || Build.VERSION.SDK_INT >= 30 && workSpec.constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED;
    }

    @Override
    public final boolean isConstrained(Object object) {
        NetworkState state = (NetworkState)object;
        // There is no API check here, so a connected metered network is constrained on every
        // version.
        return !state.isConnected || state.isMetered;

    }
}
