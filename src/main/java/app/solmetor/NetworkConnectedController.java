/*
 * Judges work that needs any connected network, reading NetworkState from the network state
 * tracker. isConstrained returns true while the network does not yet meet the requirement.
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

public final class NetworkConnectedController extends ConstraintController {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean appliesTo(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    /*
     * From API 26 the network also has to be validated.
     */
    @Override
    public final boolean isConstrained(Object object) {
        NetworkState state = (NetworkState)object;
        boolean constraint = true;
        int sdk = Build.VERSION.SDK_INT;
        // On API 28, a network that is connected but not validated stays constrained, because both
        // flags must be true to clear it.
        if (sdk >= 26){
            if(state.isConnected && state.isValidated){
                constraint = false;
            }
        }else{
            // Below API 26 validation is ignored, so any connected network clears the constraint.
            constraint = !state.isConnected;
        }
        return constraint;
    }
}
