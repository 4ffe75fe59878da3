// Plain stand-in for Pangle ad SDK class TTFullScreenVideoAd; no network.
package com.bytedance.sdk.openadsdk;
import android.app.Activity;
public class TTFullScreenVideoAd {
  private boolean shown;
  private FullScreenVideoAdInteractionListener listener;
  TTFullScreenVideoAd() {}
  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }
  // A second show does nothing.
  public void showFullScreenVideoAd(Activity a) {
    if (shown) return;
    shown = true;
    TTAdSdk.post(() -> {
      FullScreenVideoAdInteractionListener l = listener;
      if (l == null) return;
      // All callbacks fire together in one posted task, while the Pangle SDK fires them as the
      // video plays and the user closes it.
      l.onAdShow(); l.onVideoComplete(); l.onAdClose();
    });
  }
  public interface FullScreenVideoAdInteractionListener {
    void onAdShow(); void onAdVideoBarClick(); void onAdClose(); void onVideoComplete(); void onSkippedVideo();
  }
}
