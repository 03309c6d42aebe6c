/*
 * Empty Mobile Ads completion callback; AdLoader registers it, and completion triggers no further
 * work.
 */
package com.brinedor.util;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener
implements OnInitializationCompleteListener {
  @Override
  public final void onInitializationComplete() {
  }
}
