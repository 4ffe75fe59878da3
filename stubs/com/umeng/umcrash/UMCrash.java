// Plain stand-in for Umeng crash class UMCrash: the served apm 1.8.0 needs the efs sdk (com.efs.sdk.base),
// which is not served, so it cannot load (NoClassDefFoundError). Logs each custom log under the tag "UMCrash".
package com.umeng.umcrash;
import android.util.Log;
public class UMCrash {
  public static void generateCustomLog(String log, String type) { Log.i("UMCrash", type + " " + log); }
}
