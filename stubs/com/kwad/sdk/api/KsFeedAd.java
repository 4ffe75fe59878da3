// Plain stand-in for Kwad ad SDK class KsFeedAd; no network.
package com.kwad.sdk.api;
import android.content.Context;
import android.view.View;
public class KsFeedAd {
  private final String posId;
  private View view;
  KsFeedAd(String posId) { this.posId = posId; }
  public void setVideoPlayConfig(KsAdVideoPlayConfig config) {}
  public View getFeedView(Context c) { return view != null ? view : (view = KsAdSDK.label(c, posId)); }
}
