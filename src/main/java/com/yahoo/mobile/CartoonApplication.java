package com.yahoo.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.ads.sdk.GdtAdManager;
import app.ads.sdk.KsAdManager;
import app.ads.sdk.PangleAdManager;
import app.ads.sdk.SplashAdLauncher;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;

/**
 * The app: initialises the ad SDK and loads the config and the user at start. It tracks the
 * resumed activity (ads show over it) and whether the splash ad screen is up.
 */
public class CartoonApplication extends Application {

    private static CartoonApplication instance;

    private boolean adSplashShow;
    private Activity currentActivity;

    /**
     * Keeps isAdSplashShow true from the splash screen's create to its destroy, then clears the
     * launcher's listener so that a later launch works.
     */
    private final SplashAdLauncher.SplashLifecycleListener splashListener = new SplashAdLauncher.SplashLifecycleListener() {
        @Override
        public void onCreate() {
            adSplashShow = true;
        }

        @Override
        public void onDestroy() {
            adSplashShow = false;
            SplashAdLauncher.getInstance().clearListener();
        }
    };

    public static CartoonApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
        KsAdManager.getInstance().init(this);
        PangleAdManager.getInstance().init(this);
        GdtAdManager.getInstance().init(this);
        AppSession.getInstance().loadConfig();
        UserSession.getInstance().loadUser();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * The last resumed activity that is not destroyed, or null.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Starts the splash ad screen unless one is already up.
     */
    public void launchSplash(Context context) {
        SplashAdLauncher.getInstance().launch(context, splashListener);
    }

    public boolean isAdSplashShow() {
        return adSplashShow;
    }
}
