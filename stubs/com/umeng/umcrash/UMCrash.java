// Plain stand-in for umeng's UMCrash (com.umeng.umsdk:apm), left out with umeng's common package,
// which cannot load under Robolectric (bytecode verification fails); custom logs go to the log.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String log, String type) {
        Log.i("UMCrash", type + " " + log);
    }
}
