// Plain stand-in for umeng analytics' MobclickAgent. The served com.umeng.umsdk:common 9.8.9
// cannot load under Robolectric (its MobclickAgent fails bytecode verification: "Expecting a
// stackmap frame"), so events are only written to the log here.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    public static void onEventObject(Context context, String event, Map<String, Object> values) {
        Log.i(TAG, "event " + event + " " + values);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }
}
