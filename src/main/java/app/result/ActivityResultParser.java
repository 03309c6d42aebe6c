/*
 * Result contract that wraps the returned intent and result code, unchanged, in an androidx
 * ActivityResult.
 */
package app.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultParser extends ActivityResultContract {
    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new ActivityResult(intent, resultCode);
    }
}
