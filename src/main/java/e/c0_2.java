package e;

import android.view.View;
import android.widget.TextView;

import app.history.RewardedInterstitialDialog;

import com.brinedor.dentak2.R;

import kotlin.jvm.internal.Ref;

/**
 * Puts one frame of the moving loading text into the rewarded dialog (job 1 of this lambda group).
 */
public final class c0_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public c0_2(Object dialog, int job, Object text) {
        this.a = dialog;
        this.b = job;
        this.c = text;
    }

    @Override
    public final void run() {
        View view = ((RewardedInterstitialDialog) this.a).getView();
        // The dialog may have been left after the frame was posted.
        if (view != null) {
            ((TextView) view.findViewById(R.id.tv_loading)).setText((CharSequence) ((Ref.ObjectRef) this.c).element);
        }
    }
}
