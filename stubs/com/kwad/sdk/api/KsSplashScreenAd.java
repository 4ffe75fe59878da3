// Plain stand-in for Kwad ad SDK class KsSplashScreenAd; no network.
package com.kwad.sdk.api;
import android.content.Context;
import android.view.View;
public class KsSplashScreenAd {
  private final String posId;
  private View view;
  KsSplashScreenAd(String posId) { this.posId = posId; }
  public View getView(Context c, SplashScreenAdInteractionListener l) {
    if (view == null) view = KsAdSDK.label(c, posId);
    // Start and end are posted together, with no real countdown or skip.
    if (l != null) { KsAdSDK.post(l::onAdShowStart); KsAdSDK.post(l::onAdShowEnd); }
    return view;
  }
  public interface SplashScreenAdInteractionListener {
    void onAdClicked(); void onAdShowError(int code, String msg); void onAdShowEnd(); void onAdShowStart(); void onSkippedAd();
  }
}
