package app.solmetor;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;

import model.WorkSpec;

import network.NetworkState;

import trackers.ConstraintTrackers;

import work.NetworkType;

/**
 * Applies only to the CONNECTED network type. Other types have their own controllers on the same
 * tracker.
 */
public final class NetworkConnectedController extends ConstraintController {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean appliesTo(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    /*
     * From API 26 the network also has to be validated.
     */
    @Override
    public final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState)value;
        boolean constraint = true;
        // On API 26 or higher, connected but not validated stays constrained. Below 26, being
        // connected alone lifts the constraint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if(state.isConnected && state.isValidated){
                constraint = false;
            }
        }else{
            constraint = !state.isConnected;
        }
        return constraint;
    }
}
