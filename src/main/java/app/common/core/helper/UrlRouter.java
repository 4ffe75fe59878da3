package app.common.core.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yahoo.mobile.CartoonApplication;

/**
 * Opens URLs in the system viewer and the app's screens by class name. The app's own links
 * (scheme APP_SCHEME, see the manifest's intent filters) open its screens, with their query
 * parameters as string extras.
 */
public class UrlRouter {

    private static final String APP_SCHEME = "cartoon";

    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (APP_SCHEME.equals(uri.getScheme())) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        start(intent);
    }

    /**
     * extras are key, value pairs of string extras.
     */
    public static void openActivity(String className, String... extras) {
        Context context = CartoonApplication.getInstance().getContext();
        Intent intent = new Intent().setComponent(new ComponentName(context, className));
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        start(intent);
    }

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            CartoonApplication.getInstance().getContext().startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
