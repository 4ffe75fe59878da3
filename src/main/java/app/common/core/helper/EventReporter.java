/*
 * Sends each named event to the analytics SDK through one lazily created instance; report uses the
 * application context, so it only works after CartoonApplication's onCreate has set its instance.
 */
package app.common.core.helper;

import com.umeng.analytics.MobclickAgent;
import com.yahoo.mobile.CartoonApplication;

/**
 * Counts app events in analytics.
 */
public class EventReporter {

    private static EventReporter instance;

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public void report(String event) {
        MobclickAgent.onEvent(CartoonApplication.getInstance().getContext(), event);
    }
}
