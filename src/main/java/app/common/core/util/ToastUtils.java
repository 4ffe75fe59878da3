package app.common.core.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.yahoo.mobile.CartoonApplication;

/**
 * Short toasts from the application context; empty messages show nothing.
 */
public class ToastUtils {

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(CartoonApplication.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
