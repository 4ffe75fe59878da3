// Plain stand-in for GDT ad SDK class RewardVideoAD; no network.
package com.qq.e.ads.rewardvideo;
import android.app.Activity;
import android.content.Context;
import android.os.*;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
public class RewardVideoAD {
  private final String posId;
  private final RewardVideoADListener l;
  private boolean loaded, shown;
  public RewardVideoAD(Context context, String posId, RewardVideoADListener l) { this.posId = posId; this.l = l; }
  private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
  public void loadAD() {
    if (!GDTAdSdk.isInit() || posId == null || posId.isEmpty()) { post(() -> l.onError(new AdError(4003, "not init or empty id"))); return; }
    post(() -> { loaded = true; shown = false; l.onADLoad(); l.onVideoCached(); });
  }
  // Does nothing unless loaded and not yet shown.
  public void showAD(Activity a) {
    if (!loaded || shown) return;
    shown = true;
    // Fires show, reward, completion and close at once with empty map; the real SDK plays video
    // first.
    post(() -> { l.onADShow(); l.onADExpose(); l.onReward(new HashMap<>()); l.onVideoComplete(); l.onADClose(); });
  }
  public boolean hasShown() { return shown; }
}
