package androidx.appcompat.widget;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import app.history.RewardedInterstitialDialog;

import com.brinedor.dentak2.R;

/**
 * Runs once the rewarded ad has loaded (job 1 of this lambda group): stops the loading text, then
 * hides the progress and enables the positive button again, whose next tap shows the ad.
 */
public final class y2_2 implements Runnable {
    public final int a;
    public final Object b;

    public y2_2(int job, Object dialog) {
        this.a = job;
        this.b = dialog;
    }

    @Override
    public final void run() {
        RewardedInterstitialDialog dialog = (RewardedInterstitialDialog) this.b;
        Thread loadingThread = dialog.getLoadingThread();
        if (loadingThread != null) {
            loadingThread.interrupt();
            try {
                loadingThread.join();
            } catch (InterruptedException e) {
                return;
            }
        }
        Activity activity = dialog.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                View view = dialog.getView();
                if (view == null) {
                    return;
                }
                dialog.setLoading(true);
                view.findViewById(R.id.progress).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.tv_loading).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
                ((Button) view.findViewById(R.id.dialog_button_positive)).setEnabled(true);
            });
        }
    }
}
