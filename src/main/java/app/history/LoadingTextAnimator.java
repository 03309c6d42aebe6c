/*
 * Runs as a Runnable that sleeps between frames. Each frame slides an 11-character window over a
 * 21-character loading text and posts the result to the dialog activity's UI thread through c0_2.
 * After about 10 seconds of counted sleep it throws and catches a TimeoutException, whose handler
 * posts x2_2 to the UI thread. An interrupt ends the loop without that post.
 */
package app.history;

import android.app.Activity;

import androidx.appcompat.widget.x2_2;

import e.c0_2;

import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 「Now loading」の文字列を 1 文字ずつずらしながら UI スレッドへ渡し、
 * 約 10 秒経過しても終わらなければタイムアウトとして UI スレッドへ通知する。
 */
public final class LoadingTextAnimator implements Runnable {
    public final RewardedInterstitialDialog dialog;

    public LoadingTextAnimator(RewardedInterstitialDialog rewardedInterstitialDialog) {
        this.dialog = rewardedInterstitialDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int initialState = RewardedInterstitialDialog.INITIAL_STATE;
        RewardedInterstitialDialog rewardedInterstitialDialog = this.dialog;
        try {
            int frame = 0;
            long elapsedMillis = 0;
            do {
                if (frame == 0) {
                    Thread.sleep(1000L);
                    elapsedMillis += 1000;
                }
                Thread.sleep(300L);
                elapsedMillis += 300;
                // 21 文字の文字列から 11 文字を切り出し、毎回 1 文字ずつ開始位置を戻す
                int start = (21 - (frame % 21)) % 21;
                // A fresh holder is made per frame, so a runnable still queued keeps its own
                // frame's text.
                Ref.ObjectRef<String> loadingText = new Ref.ObjectRef<>();
                loadingText.element = String.valueOf("Now loading          ".charAt(start));
                for (int offset = 1; offset < 11; offset++) {
                    int index = (start + offset) % 21;
                    loadingText.element = loadingText.element + "Now loading          ".charAt(index);
                }
                // If the dialog has no activity, the frame is not shown but the loop and the time
                // count go on.
                Activity activity = rewardedInterstitialDialog.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new c0_2(rewardedInterstitialDialog, 1, loadingText));
                }
                // Only the frame with the full text, every 21st frame, gets the extra 600 ms
                // pause.
                if (Intrinsics.areEqual(loadingText.element, "Now loading")) {
                    Thread.sleep(600L);
                    elapsedMillis += 600;
                }
                frame++;
            } while (elapsedMillis <= 10000);
            throw new TimeoutException("Rewarded interstitial ads loading timeout");
        } catch (InterruptedException ignored) {
        } catch (TimeoutException e) {
            Activity activity = rewardedInterstitialDialog.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new x2_2(1, rewardedInterstitialDialog));
            }
        }
    }
}
