// Stand-in for the Play services ads broadcast receiver type (obfuscated name ff).
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ff extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
