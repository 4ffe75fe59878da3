// Plain stand-in for Pangle ad SDK class TTAdSdk; no network.
package com.bytedance.sdk.openadsdk;
import android.content.Context;
import android.os.*;
import android.view.*;
import android.widget.TextView;
public class TTAdSdk {
  static final int ERR = 40016; // load before init, or empty code id
  private static boolean inited;
  private static final TTAdManager MANAGER = new TTAdManager();
  /**
   * Only a non-empty app id decides success here; the Pangle SDK also sets itself up and can fail
   * for other reasons.
   */
  public static void init(Context context, TTAdConfig c) { inited = c != null && c.appId != null && !c.appId.isEmpty(); }
  public static boolean isInitSuccess() { return inited; }
  public static TTAdManager getAdManager() { return MANAGER; }
  static boolean ok(AdSlot s) { return inited && s != null && s.getCodeId() != null && !s.getCodeId().isEmpty(); }
  static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
  static View label(Context c, String id) {
    TextView t = new TextView(c); t.setText("AD " + id);
    t.setBackgroundColor(0xFFDDDDDD); t.setTextColor(0xFF333333); t.setGravity(Gravity.CENTER);
    return t;
  }
}
