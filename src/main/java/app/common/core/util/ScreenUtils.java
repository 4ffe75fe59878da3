/*
 * Reads display metrics from the application context on every call, so values follow configuration
 * changes; one lazily created instance serves the app.
 */
package app.common.core.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.yahoo.mobile.CartoonApplication;

/**
 * Screen sizes and dp to px conversion, from the application's display metrics.
 */
public class ScreenUtils {

    private static ScreenUtils instance;

    public static synchronized ScreenUtils getInstance() {
        if (instance == null) {
            instance = new ScreenUtils();
        }
        return instance;
    }

    private DisplayMetrics metrics() {
        return CartoonApplication.getInstance().getContext().getResources().getDisplayMetrics();
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28 px.
        return (int) (dp * metrics().density + 0.5F);
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public float getScreenWidthDp() {
        return metrics().widthPixels / metrics().density;
    }

    public int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name; when it is absent the id is 0 and 0 px is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
