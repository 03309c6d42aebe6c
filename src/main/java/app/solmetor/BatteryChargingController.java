/*
 * Decides whether work that asks for charging must wait: appliesTo picks such work specs, and the
 * battery charging tracker from ConstraintTrackers supplies the Boolean that isConstrained tests.
 */
package app.solmetor;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.BatteryChargingTracker;
import trackers.ConstraintTrackers;

public final class BatteryChargingController extends ConstraintController {

    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super((BatteryChargingTracker) ConstraintTrackers.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public final boolean appliesTo(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }

    /*
     * Constrained if the system is not currently charging.
     */
    @Override
    public final boolean isConstrained(Object t) {
        // A tracker value of true, meaning charging, gives false, so the work is not held back.
        return !((Boolean)t).booleanValue();
    }
}
