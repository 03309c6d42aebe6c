// Stand-in for AndroidX ShareCompat (its API 16 part).
package z;

import android.content.Intent;

public class e0_2 {
    /** removeClipData: a share with no stream carries no clip data and no read grant. */
    public static void c(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
