// Stands in for Google Mobile Ads' OnUserEarnedRewardListener.
package adcore;

public interface ShowListener {
    void onUserEarnedReward();
}
