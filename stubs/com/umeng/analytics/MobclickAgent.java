// Plain stand-in for Umeng analytics class MobclickAgent: the served umeng classes (common 9.8.9) carry no
// stack map frames and fail JVM verification (VerifyError), so they cannot load under Robolectric. Logs each
// call under the tag "MobclickAgent"; no network.
package com.umeng.analytics;
import android.content.Context;
import android.util.Log;
import java.util.Map;
public class MobclickAgent {
  private static final String TAG = "MobclickAgent";
  public static void onEvent(Context c, String id) { Log.i(TAG, "onEvent " + id); }
  public static void onEventObject(Context c, String id, Map<String, Object> values) { Log.i(TAG, "onEventObject " + id + " " + values); }
  public static void onPageStart(String page) { Log.i(TAG, "onPageStart " + page); }
  public static void onPageEnd(String page) { Log.i(TAG, "onPageEnd " + page); }
}
