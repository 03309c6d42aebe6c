/*
 * Pairs each reward kind with a numeric code and the ad unit ID its ad is loaded from. Codes run 0
 * to 2 for regular kinds and are 98 and 99 for the TEST entries. Several kinds share one ID.
 */
package com.brinedor.util.rewards;

public enum Rewards {
  NON_AD(0, "ca-app-pub-3940256099942544/5224354917"),
  NON_AD_REWARDED_INTER(1, "ca-app-pub-3940256099942544/5224354917"),
  UNLOCK_MEMORY_HISTORY(2, "ca-app-pub-0000000000000000/0000000000"),
  TEST_REWARDED_INTER(98, "ca-app-pub-3940256099942544/5354046379"),
  TEST(99, "ca-app-pub-3940256099942544/5224354917");

  public final int code;
  public final String adUnitId;

  private Rewards(int code, String adUnitId) {
    this.code = code;
    this.adUnitId = adUnitId;
  }
}
