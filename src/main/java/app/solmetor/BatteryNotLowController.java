/*
 * Holds back work that requires a battery that is not low, reading the Boolean state from the
 * battery-not-low tracker of ConstraintTrackers.
 */
package app.solmetor;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.BatteryNotLowTracker;
import trackers.ConstraintTrackers;

public final class BatteryNotLowController extends ConstraintController {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(((BatteryNotLowTracker)ConstraintTrackers.getInstance(context, taskExecutor).batteryNotLowTracker));
    }

    @Override
    public final boolean appliesTo(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    public final boolean isConstrained(Object o) {
        // A false value from the tracker, meaning a low battery, makes the work constrained.
        return !((Boolean)o).booleanValue();
    }
}
