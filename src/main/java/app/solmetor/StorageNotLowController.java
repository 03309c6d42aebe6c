/*
 * Holds back work that requires storage that is not low, testing the Boolean from the
 * storage-not-low tracker of ConstraintTrackers.
 */
package app.solmetor;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.ConstraintTrackers;
import trackers.StorageNotLowTracker;

public final class StorageNotLowController extends ConstraintController {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(((StorageNotLowTracker)ConstraintTrackers.getInstance(context, taskExecutor).storageNotLowTracker));
    }

    @Override
    public final boolean appliesTo(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }

    @Override
    public final boolean isConstrained(Object o) {
        // A true value from the tracker clears the constraint, while false keeps the work waiting.
        return !((Boolean)o).booleanValue();
    }
}
