// Plain stand-in for Kwad ad SDK class KsAdSDK; no network.
package com.kwad.sdk.api;
import android.content.Context;
import android.os.*;
import android.view.*;
import android.widget.TextView;
public class KsAdSDK {
  static final int ERR = 40003; // not initialised, or empty pos id
  private static boolean inited;
  private static final KsLoadManager MANAGER = new KsLoadManager();
  public static boolean init(Context context, SdkConfig c) {
    // Only a non-empty app id decides success here; the Kwad SDK also sets itself up and can fail
    // otherwise.
    return inited = c != null && c.appId != null && !c.appId.isEmpty();
  }
  public static KsLoadManager getLoadManager() { return MANAGER; }
  static boolean ok(KsScene s) { return inited && s != null && s.getPosId() != null && !s.getPosId().isEmpty(); }
  static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
  static View label(Context c, String id) {
    TextView t = new TextView(c); t.setText("AD " + id);
    t.setBackgroundColor(0xFFDDDDDD); t.setTextColor(0xFF333333); t.setGravity(Gravity.CENTER);
    return t;
  }
}
