package androidx.appcompat.widget;

import app.history.RewardedInterstitialDialog;

/**
 * Shows the rewarded dialog's failure message when its loading timed out (job 1 of this lambda
 * group).
 */
public final class x2_2 implements Runnable {
    public final int a;
    public final Object b;

    public x2_2(int job, Object dialog) {
        this.a = job;
        this.b = dialog;
    }

    @Override
    public final void run() {
        ((RewardedInterstitialDialog) this.b).showLoadFailure();
    }
}
