// Stand-in for AndroidX ShareCompat (its API 16 part).
package androidx.core.app;

import android.content.Intent;

public final class ShareCompat {
    public static class Api16Impl {
        /** A share with no stream carries no clip data and no read grant. */
        public static void removeClipData(Intent intent) {
            intent.setClipData(null);
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
