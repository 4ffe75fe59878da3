// Plain stand-in for GDT ad SDK class UnifiedInterstitialAD; no network.
package com.qq.e.ads.interstitial2;
import android.app.Activity;
import android.os.*;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
public class UnifiedInterstitialAD {
  private final String posId;
  private UnifiedInterstitialADListener l;
  private boolean loaded;
  public UnifiedInterstitialAD(Activity a, String posId, UnifiedInterstitialADListener l) { this.posId = posId; this.l = l; }
  private void post(Runnable r) { new Handler(Looper.getMainLooper()).post(() -> { if (l != null) r.run(); }); }
  public void loadAD() {
    if (!GDTAdSdk.isInit() || posId == null || posId.isEmpty()) { post(() -> l.onNoAD(new AdError(4003, "not init or empty id"))); return; }
    post(() -> { loaded = true; l.onADReceive(); l.onRenderSuccess(); });
  }
  // One show per load.
  public void show() {
    if (!loaded) return;
    loaded = false;
    // Open, exposure and close fire together, while the GDT interstitial stays open until the user
    // closes it.
    post(() -> { l.onADOpened(); l.onADExposure(); l.onADClosed(); });
  }
  public void close() {}
  public void destroy() { l = null; }
}
