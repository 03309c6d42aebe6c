// Stand-in for AndroidX activity's ActivityResultContract (obfuscated name t_2): parses a result in j.
package androidx.fragment.app;

import android.content.Intent;

public abstract class t_2 {
    public abstract Object j(Intent intent, int resultCode);
}
