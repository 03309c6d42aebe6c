/*
 * Tests for the app set ID client. The manager's call completes at once with an ID in UUID form
 * and scope 1. A checker that reports the services unavailable fails the task with status 17, and
 * a binder callback that carries a failing Status fails its task source.
 */
package app.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import api.ServiceException;
import appsetapi.AppSetIdResult;
import services.AvailabilityChecker;
import tasks.AsyncResult;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getAppSetIdAnswersWithTheServicesIdAndScope() {
        AsyncResult<AppSetIdResult> task = new AppSetIdManager(context).getAppSetId();
        assertTrue(task.complete);
        assertNull(task.error);
        // fromString throws on a malformed ID, so this line is the format check.
        UUID.fromString(task.result.id);
        assertEquals(1, task.result.scope);
    }

    @Test
    public void failedAvailabilityCheckFailsWithStatus17() {
        AvailabilityChecker missing = new AvailabilityChecker() {
            @Override
            public int check(Context c, int minVersion) {
                // Returning 1 instead of 0, the success code, makes the availability check fail.
                return 1;
            }
        };
        AsyncResult<AppSetIdResult> task = new AppSetClient(context, missing).getAppSetId();
        assertEquals(17, ((ServiceException) task.error).status.i);
    }

    @Test
    public void callbackFailsTheTaskWithAFailingStatus() throws Exception {
        TaskSource source = new TaskSource();
        Parcel data = Parcel.obtain();
        // The parcel follows the binder layout: interface token, a 1 marking a present Status, the
        // Status itself, then 0 for an absent second value.
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
        data.writeInt(1);
        new Status("denied", 8).writeToParcel(data, 0);
        data.writeInt(0);
        // transact returns true, showing that code 1 was handled.
        assertTrue(new AppSetCallbackImpl(source).transact(1, data, null, 0));
        data.recycle();
        assertEquals(8, ((ServiceException) source.task.error).status.i);
        assertNull(source.task.result);
    }
}
