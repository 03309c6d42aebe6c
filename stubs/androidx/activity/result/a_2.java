// Stand-in for AndroidX activity's ActivityResult (obfuscated name a_2).
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final Intent data;
    public final int resultCode;

    public a_2(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
