// Plain stand-in for GDT ad SDK class UnifiedBannerView; no network.
package com.qq.e.ads.banner2;
import android.app.Activity;
import android.os.*;
import android.view.Gravity;
import android.widget.*;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
public class UnifiedBannerView extends FrameLayout {
  private final String posId;
  private UnifiedBannerADListener l;
  public UnifiedBannerView(Activity a, String posId, UnifiedBannerADListener l) { super(a); this.posId = posId; this.l = l; }
  private void later(Runnable r) { new Handler(Looper.getMainLooper()).post(() -> { if (l != null) r.run(); }); }
  public void loadAD() {
    // Only missing init or an empty id gives onNoAD here, while GDT also reports it when no ad is
    // available.
    if (!GDTAdSdk.isInit() || posId == null || posId.isEmpty()) { later(() -> l.onNoAD(new AdError(4003, "not init or empty id"))); return; }
    later(() -> {
      removeAllViews();
      TextView t = new TextView(getContext()); t.setText("AD " + posId);
      t.setBackgroundColor(0xFFDDDDDD); t.setTextColor(0xFF333333); t.setGravity(Gravity.CENTER);
      addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      // Exposure fires together with receive, while GDT reports exposure only once the banner is
      // shown on screen.
      l.onADReceive(); l.onADExposure();
    });
  }
  public void destroy() { l = null; removeAllViews(); }
}
