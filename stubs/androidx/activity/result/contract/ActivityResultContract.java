// Stand-in for AndroidX activity's ActivityResultContract: parses a result in parseResult.
package androidx.activity.result.contract;

import android.content.Intent;

public abstract class ActivityResultContract {
    public abstract Object parseResult(Intent intent, int resultCode);
}
