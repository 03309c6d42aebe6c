package app.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Grants the reward of the shown ad as the loader's options say.
 */
public final class ShowListener implements adcore.ShowListener {
    public final RewardedLoader loader;
    public final AppCompatActivity activity;

    public ShowListener(RewardedLoader loader, AppCompatActivity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward() {
        if (this.loader.options != null) {
            this.loader.options.grant(this.activity);
        }
    }
}
