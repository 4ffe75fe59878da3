/*
 * Shows a splash ad in R.id.splash_container and closes itself when the ad is done. onCreate tells
 * SplashAdLauncher the screen exists, takes the source and code from
 * AdConfigManager.resolveSplashAd, arms a timeout and asks KsAdManager to load the ad. The loaded
 * ad's view is built with a show listener: skip, end or a show error finishes the screen, and the
 * start of showing cancels the timeout. A load error also finishes the screen. onDestroy cancels
 * the timeout, clears the splash listener held by KsAdManager and tells SplashAdLauncher the
 * screen is gone, so create and destroy notifications always come in pairs.
 */
package com.yahoo.mobile.main.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.proctor.votary.Britain.R;
import com.yahoo.mobile.aPangolin.entity.AdConfig;

import app.ads.sdk.AdConfigManager;
import app.ads.sdk.KsAdManager;
import app.ads.sdk.SplashAdLauncher;
import app.common.core.util.AppSession;
import d.l.a.b.listener.SplashAdListener;

/**
 * Shows the splash ad of AdConfigManager.resolveSplashAd through KsAdManager. It finishes when
 * the ad is skipped or ends, when it fails, or when nothing has shown after TIMEOUT_MS.
 */
public class AdSplashActivity extends Activity {

    /**
     * If no ad has started showing 5000 ms after onCreate, the finisher closes the screen; a load
     * that never answers therefore still ends it.
     */
    private static final long TIMEOUT_MS = 5000;

    /**
     * Bound to the main looper so finish() runs on the UI thread; the same handler must be used to
     * remove the posted runnable.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so that removeCallbacks in onAdShowStart and onDestroy cancels
     * exactly the one posted in onCreate.
     */
    private final Runnable finisher = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_splash);
        SplashAdLauncher.getInstance().notifyCreated();
        final ViewGroup container = findViewById(R.id.splash_container);
        // Built before the load because getView needs it; these callbacks, not the load listener,
        // end the screen once the ad is on display.
        final KsSplashScreenAd.SplashScreenAdInteractionListener showListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            public void onAdClicked() {
            }

            public void onAdShowError(int code, String msg) {
                finish();
            }

            public void onAdShowEnd() {
                finish();
            }

            public void onAdShowStart() {
                // Once the ad is visible the 5 s timeout is dropped, so a longer ad is not cut
                // off; from then on only end, skip or a show error closes the screen.
                handler.removeCallbacks(finisher);
            }

            public void onSkippedAd() {
                finish();
            }
        };
        AdConfig config = AdConfigManager.getInstance().resolveSplashAd();
        // The timer starts before the load call, so it also covers a slow or silent SDK.
        handler.postDelayed(finisher, TIMEOUT_MS);
        KsAdManager.getInstance().loadSplashAd(config.getAd_source(), config.getAd_code(), new SplashAdListener() {
            public void onSplashScreenAdLoad(String adSource, KsSplashScreenAd splashScreenAd) {
                // The ad can arrive after the timeout or an error has already finished the screen;
                // in that case its view is not attached.
                if (!isFinishing()) {
                    View view = splashScreenAd.getView(AdSplashActivity.this, showListener);
                    // A View can have only one parent, and addView throws IllegalStateException
                    // for a view that still has one, so the view is detached first.
                    AppSession.getInstance().detachFromParent(view);
                    container.addView(view);
                }
            }

            public void onAdError(int errorCode, String msg) {
                finish();
            }

            // Lets KsAdManager ask this screen whether it is closing.
            public boolean activityIsFinishing() {
                return isFinishing();
            }

            public void onAdClicked(View view) {
            }

            public void onAdShow(View view) {
            }

            public void onAdSkip() {
            }

            public void onADTick(long millisUntilFinished) {
            }

            public void onAdTimeOver() {
            }

            public void onSplashAdLoad() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a timeout still pending, so finish() is not posted against a destroyed activity.
        handler.removeCallbacks(finisher);
        // KsAdManager keeps the splash listener after the load, so it is cleared here and later
        // splash loads cannot report into this destroyed screen.
        KsAdManager.getInstance().setSplashListener(null);
        SplashAdLauncher.getInstance().notifyDestroyed();
    }
}
