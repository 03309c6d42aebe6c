package app.solmetor;

import model.WorkSpec;

import trackers.ConstraintTracker;

/**
 * Base of the constraint controllers: each watches one shared tracker and says which work it
 * applies to and whether the tracker's value holds that work back.
 */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean appliesTo(WorkSpec workSpec);

    public abstract boolean isConstrained(Object value);
}
