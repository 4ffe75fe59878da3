// Plain stand-in for Pangle ad SDK class TTAdManager; no network.
package com.bytedance.sdk.openadsdk;
import android.content.Context;
public class TTAdManager {
  TTAdManager() {}
  public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
}
