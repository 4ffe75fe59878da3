// Plain stand-in for Pangle ad SDK class TTRewardVideoAd; no network.
package com.bytedance.sdk.openadsdk;
import android.app.Activity;
public class TTRewardVideoAd {
  private boolean shown;
  private RewardAdInteractionListener listener;
  TTRewardVideoAd() {}
  public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }
  // A second show does nothing.
  public void showRewardVideoAd(Activity a) {
    if (shown) return;
    shown = true;
    TTAdSdk.post(() -> {
      RewardAdInteractionListener l = listener;
      if (l == null) return;
      // The reward is always verified with amount 1 and name "reward", and all callbacks fire at
      // once, unlike real playback.
      l.onAdShow(); l.onRewardVerify(true, 1, "reward"); l.onVideoComplete(); l.onAdClose();
    });
  }
  public interface RewardAdInteractionListener {
    void onAdShow(); void onAdVideoBarClick(); void onAdClose(); void onVideoComplete(); void onVideoError();
    void onRewardVerify(boolean verify, int amount, String name); void onSkippedVideo();
  }
}
