// Plain stand-in for Kwad ad SDK class KsRewardVideoAd; no network.
package com.kwad.sdk.api;
import android.app.Activity;
public class KsRewardVideoAd {
  private boolean enable = true;
  private RewardAdInteractionListener listener;
  KsRewardVideoAd() {}
  public boolean isAdEnable() { return enable; }
  public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }
  // A second show does nothing.
  public void showRewardVideoAd(Activity a, KsVideoPlayConfig c) {
    if (!enable) return;
    enable = false;
    KsAdSDK.post(() -> {
      RewardAdInteractionListener l = listener;
      if (l == null) return;
      // The reward is always verified and all callbacks fire together, unlike real playback and
      // user closing.
      l.onVideoPlayStart(); l.onRewardVerify(); l.onVideoPlayEnd(); l.onPageDismiss();
    });
  }
  public interface RewardAdInteractionListener {
    void onAdClicked(); void onPageDismiss(); void onVideoPlayEnd();
    void onVideoPlayError(int code, int extra); void onVideoPlayStart(); void onRewardVerify();
  }
}
