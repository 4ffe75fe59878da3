/*
 * Stores and reads strings in the private preferences file "cartoon" through one lazily created
 * instance; the file is fetched from the application context on each call.
 */
package app.core.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yahoo.mobile.CartoonApplication;

/**
 * Strings kept in the app's SharedPreferences.
 */
public class PreferenceHelper {

    private static PreferenceHelper instance;

    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return CartoonApplication.getInstance().getContext().getSharedPreferences("cartoon", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A key that was never stored gives null.
        return preferences().getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate
        // getString already sees the value.
        preferences().edit().putString(key, value).apply();
    }
}
