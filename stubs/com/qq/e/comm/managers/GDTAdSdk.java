// Plain stand-in for GDT ad SDK class GDTAdSdk; no network.
package com.qq.e.comm.managers;
import android.content.Context;
public class GDTAdSdk {
  private static boolean inited;
  public static void init(Context context, String appId) { inited = appId != null && !appId.isEmpty(); }
  public static boolean isInit() { return inited; }
}
