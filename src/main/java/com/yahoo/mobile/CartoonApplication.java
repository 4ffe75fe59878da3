package com.yahoo.mobile;

import android.app.Application;
import android.content.Context;

import app.ads.sdk.GdtAdManager;
import app.ads.sdk.KsAdManager;
import app.ads.sdk.PangleAdManager;
import app.common.core.user.manager.UserSession;
import app.common.core.util.AppSession;

/**
 * The app: initialises the ad SDK and loads the config and the user at start.
 */
public class CartoonApplication extends Application {

    private static CartoonApplication instance;

    private boolean adSplashShow;

    public static CartoonApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        KsAdManager.getInstance().init(this);
        PangleAdManager.getInstance().init(this);
        GdtAdManager.getInstance().init(this);
        AppSession.getInstance().loadConfig();
        UserSession.getInstance().loadUser();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public boolean isAdSplashShow() {
        return adSplashShow;
    }

    public void setAdSplashShow(boolean adSplashShow) {
        this.adSplashShow = adSplashShow;
    }
}
