// Plain stand-in for Kwad ad SDK class KsFullScreenVideoAd; no network.
package com.kwad.sdk.api;
import android.app.Activity;
public class KsFullScreenVideoAd {
  private boolean enable = true;
  private FullScreenVideoAdInteractionListener listener;
  KsFullScreenVideoAd() {}
  public boolean isAdEnable() { return enable; }
  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }
  // A second show does nothing.
  public void showFullScreenVideoAd(Activity a, KsVideoPlayConfig c) {
    if (!enable) return;
    enable = false;
    KsAdSDK.post(() -> {
      FullScreenVideoAdInteractionListener l = listener;
      if (l == null) return;
      // Start, end and dismiss fire together in one posted task, while the Kwad SDK fires them as
      // the video plays and the page closes.
      l.onVideoPlayStart(); l.onVideoPlayEnd(); l.onPageDismiss();
    });
  }
  public interface FullScreenVideoAdInteractionListener {
    void onAdClicked(); void onPageDismiss(); void onSkippedVideo(); void onVideoPlayEnd();
    void onVideoPlayError(int code, int extra); void onVideoPlayStart();
  }
}
