/*
 * Tests the work constraint controllers under Robolectric. Each controller decides from a WorkSpec
 * whether it applies, and from a tracker value whether work must wait. WorkSpecs are built with
 * only the constraint under test set, and NetworkState values are passed as connected, validated,
 * metered and not-roaming flags. A third test lowers Build.VERSION.SDK_INT to show how the network
 * controllers behave at that lower level, then restores the value.
 */
package app.solmetor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import executor.TaskExecutor;
import model.WorkSpec;
import network.NetworkState;
import work.NetworkType;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The tests call appliesTo and isConstrained directly, so this empty executor is needed only
     * to construct the controllers.
     */
    private final TaskExecutor executor = new TaskExecutor() {
    };

    private static WorkSpec network(NetworkType type) {
        WorkSpec spec = new WorkSpec();
        spec.constraints.requiredNetworkType = type;
        return spec;
    }

    /**
     * The argument order is connected, validated, metered, notRoaming.
     */
    private static NetworkState state(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    @Test
    public void controllersApplyToTheirConstraintsAndHoldWorkBackOnTrackerValues() {
        WorkSpec spec = new WorkSpec();
        spec.constraints.requiresCharging = true;
        spec.constraints.requiresBatteryNotLow = true;
        ConstraintController charging = new BatteryChargingController(context, executor);
        ConstraintController batteryNotLow = new BatteryNotLowController(context, executor);
        ConstraintController storageNotLow = new StorageNotLowController(context, executor);
        assertTrue(charging.appliesTo(spec));
        assertTrue(batteryNotLow.appliesTo(spec));
        assertFalse(storageNotLow.appliesTo(spec));
        // For the battery and storage controllers, isConstrained holds work back when the tracked
        // boolean is false and lets it run when the boolean is true.
        assertTrue(charging.isConstrained(false));
        assertFalse(batteryNotLow.isConstrained(true));
        assertTrue(storageNotLow.isConstrained(false));
        ConstraintController connected = new NetworkConnectedController(context, executor);
        // Both network controllers get the same tracker instance, so one network tracker feeds
        // both.
        assertSame(connected.tracker, new NetworkMeteredController(context, executor).tracker);
        assertTrue(connected.appliesTo(network(NetworkType.CONNECTED)));
        // The connected controller applies to the CONNECTED network type but not to METERED.
        assertFalse(connected.appliesTo(network(NetworkType.METERED)));
    }

    @Test
    public void networkControllersFromApi30() {
        ConstraintController connected = new NetworkConnectedController(context, executor);
        ConstraintController metered = new NetworkMeteredController(context, executor);
        ConstraintController notRoaming = new NetworkNotRoamingController(context, executor);
        ConstraintController unmetered = new NetworkUnmeteredController(context, executor);
        // At this API level, connected needs the network to be validated as well as connected; the
        // first state is connected but not validated, so work waits.
        assertTrue(connected.isConstrained(state(true, false, false, true)));
        assertFalse(connected.isConstrained(state(true, true, false, true)));
        // metered holds work back unless the network is metered, and notRoaming holds it back
        // while roaming.
        assertTrue(metered.isConstrained(state(true, true, false, true)));
        assertFalse(metered.isConstrained(state(true, true, true, true)));
        assertTrue(notRoaming.isConstrained(state(true, true, false, false)));
        assertFalse(notRoaming.isConstrained(state(true, true, false, true)));
        // unmetered holds work back on a metered network, but it is not held back by a missing
        // validation or by roaming.
        assertTrue(unmetered.isConstrained(state(true, true, true, true)));
        assertFalse(unmetered.isConstrained(state(true, false, false, false)));
        // TEMPORARILY_UNMETERED also counts as the unmetered constraint at this level.
        assertTrue(unmetered.appliesTo(network(NetworkType.TEMPORARILY_UNMETERED)));
    }

    @Test
    public void belowTheirApiLevelsNetworkControllersOnlyCheckConnectivity() {
        // Sets SDK_INT to 23 directly, so every controller constructed after this sees the lower
        // level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            // At 23, connected checks only the connected flag and ignores validation.
            assertFalse(new NetworkConnectedController(context, executor).isConstrained(state(true, false, false, true)));
            assertTrue(new NetworkConnectedController(context, executor).isConstrained(state(false, false, false, true)));
            // The metered and not-roaming checks reduce to connectivity at 23, so a connected
            // network passes both.
            assertFalse(new NetworkMeteredController(context, executor).isConstrained(state(true, true, false, true)));
            assertFalse(new NetworkNotRoamingController(context, executor).isConstrained(state(true, true, false, false)));
            // At 23, the unmetered controller does not apply to the temporarily-unmetered type.
            assertFalse(new NetworkUnmeteredController(context, executor).appliesTo(network(NetworkType.TEMPORARILY_UNMETERED)));
        } finally {
            // Resets SDK_INT in finally so that later tests in the same run see 35 even if an
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
