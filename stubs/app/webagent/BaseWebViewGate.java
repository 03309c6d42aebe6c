// Stands in for Google Mobile Ads' API-level web view helper: cache first while roaming.
package app.webagent;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

public class BaseWebViewGate {
    public int resolveCacheMode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.isNetworkRoaming() ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT;
    }
}
