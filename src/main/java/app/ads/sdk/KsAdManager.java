/*
 * Wraps KsAdSDK to load and show splash, feed, full-screen and reward ads, passing SDK callbacks
 * on to the app's listener types and reporting requests and shows to AdEventReporter. Full-screen
 * and reward ads are kept in fields between load and show: a load fills the field and signals
 * onVideoCached, and a show plays it if the SDK says it is enabled, or else reports an error to
 * the stored listener. Those listeners live in fields and are replaced only by non-null arguments
 * or setters, so callbacks reach the latest one registered. The load methods first check KS_APP_ID
 * and adId, reporting code 0 or 4 and returning early.
 */
package app.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.yahoo.mobile.CartoonApplication;

import java.util.List;

import d.l.a.b.listener.FeedAdListener;
import d.l.a.b.listener.RewardVideoListener;
import d.l.a.b.listener.SplashAdListener;
import app.common.core.util.AppSession;

public class KsAdManager {
    private static final String KS_APP_ID = "YOUR_KS_APP_ID";

    /**
     * Set by a successful loadRewardVideoAd and cleared on a load or play error or by
     * resetRewardVideo; while non-null, loadRewardVideoAd skips the request.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Unlike the reward ad, this is also cleared in onPageDismiss, so each dismissal forces a
     * fresh request on the next load.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    /**
     * SDK callbacks read this field when they fire, so a listener set after a load still receives
     * that load's later events.
     */
    private RewardVideoListener rewardListener;
    private RewardVideoListener fullScreenListener;

    /**
     * Filled only when a splash loads while splashListener is null.
     */
    private KsSplashScreenAd splashAd;
    private SplashAdListener splashListener;


    private volatile static KsAdManager instance;

    /**
     * This locks on every call.
     */
    public static KsAdManager getInstance(){

        synchronized (KsAdManager.class) {
            if (instance == null) {
                instance = new KsAdManager();
            }
        }
        return instance;
    }


    public KsSplashScreenAd getSplashAd(){
        return splashAd;
    }

    /**
     * A null field means nothing was loaded or it was cleared; otherwise the SDK's own isAdEnable
     * decides.
     */
    public boolean isFullScreenAdEnable(){
        return fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable();
    }

    public boolean isRewardVideoAdEnable(){
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }


    /**
     * An empty KS_APP_ID skips SDK setup silently; the load methods then report code 0 to their
     * listeners.
     */
    public void init(Context context){
        if (TextUtils.isEmpty(KS_APP_ID)) {
            return;
        }
        initSdk(context, KS_APP_ID);
    }

    /**
     * Debug mode and notifications are always switched on.
     */
    public void initSdk(final Context context, final String appId){
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(appId)
                .appName("搭桥我最溜")
                .showNotification(true)
                .debug(true)
                .build();
        KsAdSDK.init(context, sdkConfig);
    }

    /**
     * The reward ad is not cleared when its page is dismissed. Without this reset, the next
     * loadRewardVideoAd skips the request and reports onVideoCached for the same ad object.
     */
    public void resetRewardVideo(){
        rewardVideoAd = null;
        rewardListener = null;
    }



    /**
     * Loads with no container; the ad goes to the listener, or into splashAd if no listener is
     * held.
     */
    public void loadSplashAd(final String source, final String adId, SplashAdListener listener){
        loadSplashAdInContainer(source, adId, null, listener);
    }

    public void setFullScreenListener(RewardVideoListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    public void setRewardListener(RewardVideoListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setSplashListener(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    /**
     * Plays the cached ad only if the SDK still reports it enabled; otherwise the stored listener
     * gets code 0 and a fixed message, and no load is started here.
     */
    public void showFullScreenVideoAd(KsVideoPlayConfig config, Activity activity){
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }else {
            if(fullScreenListener != null){
                fullScreenListener.onAdError(0, "无内容");
            }
        }
    }

    /**
     * The reward ad stays in its field after it plays, so resetRewardVideo is needed after
     * dismissal before the next load can fetch a new one.
     */
    public void showRewardVideoAd(KsVideoPlayConfig config, Activity activity){
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            rewardVideoAd.showRewardVideoAd(activity, config);
        }else {
            if(rewardListener != null){
                rewardListener.onAdError(0, "无内容");
            }
        }
    }


    /**
     * Feed ads are not cached: every call makes a new request and hands the list straight to the
     * given listener, which is not stored in a field.
     */
    public void loadFeedAd(String adId, int count, FeedAdListener listener){
        if (TextUtils.isEmpty(KS_APP_ID)) {
            if(listener != null){
                listener.onError(0, "APP_ID为空");
            }
            return;
        }

        if (TextUtils.isEmpty(adId)) {
            if(listener != null){
                listener.onError(4, "无效ID");
            }
            return;
        }

        try {
            // Because adId is reassigned here, it is not effectively final and cannot be used
            // inside the anonymous listener below; only listener is captured there.
            adId = AppSession.getInstance().resolveAdId(adId);

            KsScene scene = new KsScene.Builder(adId)
                    .adNum(count) // 要请求广告的数量
                    .build();

            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if(listener != null){
                        listener.onError(code, msg);
                    }
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> feedAdList) {
                    // A null or empty list reaches the listener as code -1; for a non-empty list,
                    // sound and non-WiFi autoplay are switched off on every ad first.
                    if (feedAdList != null && feedAdList.size() > 0) {
                        for (KsFeedAd ksFeedAd : feedAdList) {
                            ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                                    .videoSoundEnable(false) //是否在视频播放时开启声音
                                    .dataFlowAutoStart(false)  //非WiFi 情况下，是否自动开始播放视频
                                    .build());
                        }
                        if(listener != null){
                            listener.onFeedAdLoad(feedAdList);
                        }
                    } else {
                        if(listener != null){
                            listener.onError(-1, "为空");
                        }
                    }
                }
            });
        }catch (Throwable ex){
            // Any throwable from resolveAdId or the SDK is printed and swallowed, and the listener
            // gets no callback for it.
            ex.printStackTrace();
        }
    }



    /**
     * The caller's adId is checked first, and the resolved id is used only for the scene; if an ad
     * is already cached, onVideoCached is reported at once with no request.
     */
    public void loadFullScreenVideoAd(final String adId, RewardVideoListener listener){
        if (TextUtils.isEmpty(KS_APP_ID)) {
            if(listener != null){
                listener.onAdError(0, "APP_ID为空");
            }
            return;
        }

        if (TextUtils.isEmpty(adId)) {
            if(listener != null){
                listener.onAdError(4, "无效ID");
            }
            return;
        }

        try {

            // Passing null keeps the earlier listener, so this load's callbacks may go to one
            // registered by a previous call.
            if(listener != null){
                fullScreenListener = listener;
            }

            if(fullScreenVideoAd == null) {
                KsScene scene = new KsScene.Builder(AppSession.getInstance().resolveAdId(adId))
                        .build();

                KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // Clearing the field lets the next load send a new request.
                        fullScreenVideoAd = null;
                        if(fullScreenListener != null){
                            fullScreenListener.onAdError(code, msg);
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> fullScreenVideoAdList) {

                        // Sent for every load response, even an empty list, but not on onError; it
                        // uses the caller's adId, not the resolved one.
                        AdEventReporter.getInstance().reportRequest("5", "9", "5", adId);

                        if (fullScreenVideoAdList != null && fullScreenVideoAdList.size() > 0) {
                            // Only the first ad in the list is kept.
                            fullScreenVideoAd = fullScreenVideoAdList.get(0);
                            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    if(fullScreenListener != null){
                                        // A click is passed on as onAdLoad; no separate click
                                        // callback is made.
                                        fullScreenListener.onAdLoad();
                                    }
                                }

                                @Override
                                public void onPageDismiss() {
                                    // Clearing on dismiss makes the next loadFullScreenVideoAd
                                    // fetch a new ad instead of reusing this one.
                                    fullScreenVideoAd = null;
                                    if(fullScreenListener != null){
                                        fullScreenListener.onAdClose();
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {
                                    if(fullScreenListener != null){
                                        fullScreenListener.onSkippedVideo();
                                    }
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    if(fullScreenListener != null){
                                        fullScreenListener.onVideoComplete();
                                    }
                                }

                                @Override
                                public void onVideoPlayError(int code, int extraCode) {
                                    fullScreenVideoAd = null;
                                    if(fullScreenListener != null){
                                        fullScreenListener.onAdError(code, "");
                                    }
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    // The show is reported when playback starts, not when
                                    // showFullScreenVideoAd is called.
                                    AdEventReporter.getInstance().reportShow("5", "9", "5", adId);
                                    if(fullScreenListener != null){
                                        fullScreenListener.onAdShow();
                                    }
                                }
                            });

                            if(fullScreenListener != null){
                                // Signals that the ad is ready for showFullScreenVideoAd.
                                fullScreenListener.onVideoCached();
                            }
                        } else if(fullScreenListener != null){
                            fullScreenListener.onAdError(-1, "为空");
                        }


                    }
                });

            }else {
                if(fullScreenListener != null){
                    fullScreenListener.onVideoCached();
                }
            }
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    /**
     * This follows the same caching and listener rules as loadFullScreenVideoAd. extra is used
     * only in the error report.
     */
    public void loadRewardVideoAd(final String adId, RewardVideoListener listener, final String extra){
        if (TextUtils.isEmpty(KS_APP_ID)) {
            if(listener != null){
                listener.onAdError(0, "APP_ID为空");
            }
            return;
        }

        if (TextUtils.isEmpty(adId)) {
            if(listener != null){
                listener.onAdError(4, "无效ID");
            }
            return;
        }

        try {

            if(listener != null){
                rewardListener = listener;
            }

            if(rewardVideoAd == null) {
                KsScene scene = new KsScene.Builder(AppSession.getInstance().resolveAdId(adId))
                        .build();

                KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // Only the reward path reports load errors, and extra is used nowhere
                        // else.
                        AdEventReporter.getInstance().reportErrorCode(CartoonApplication.getInstance().getApplicationContext(), adId, code, msg, extra);
                        rewardVideoAd = null;
                        if(rewardListener != null){
                            rewardListener.onAdError(code, msg);
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> rewardVideoAdList) {

                        AdEventReporter.getInstance().reportRequest("5", "9", "4", adId);

                        if (rewardVideoAdList != null && rewardVideoAdList.size() > 0) {
                            rewardVideoAd = rewardVideoAdList.get(0);
                            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    if(rewardListener != null){
                                        rewardListener.onAdLoad();
                                    }
                                }

                                @Override
                                public void onPageDismiss() {
                                    // Unlike the full-screen path, the field is kept here.
                                    if(rewardListener != null){
                                        rewardListener.onAdClose();
                                    }
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    if(rewardListener != null){
                                        rewardListener.onVideoComplete();
                                    }
                                }

                                @Override
                                public void onVideoPlayError(int code, int extraCode) {
                                    rewardVideoAd = null;
                                    if(rewardListener != null){
                                        rewardListener.onAdError(code, "");
                                    }
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    AdEventReporter.getInstance().reportShow("5", "9", "4", adId);
                                    if(rewardListener != null){
                                        rewardListener.onAdShow();
                                    }
                                }

                                @Override
                                public void onRewardVerify() {
                                    if(rewardListener != null){
                                        // Verification is always passed on with the fixed
                                        // arguments true, 100 and an empty string.
                                        rewardListener.onRewardVerify(true, 100, "");
                                    }
                                }
                            });

                            if(rewardListener != null){
                                rewardListener.onVideoCached();
                            }
                        } else if(rewardListener != null){
                            rewardListener.onAdError(-1, "为空");
                        }


                    }
                });

            }else {
                if(rewardListener != null){
                    rewardListener.onVideoCached();
                }
            }
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    /**
     * Splash loads are never skipped for a cached ad: each call sends a request.
     */
    public void loadSplashAdInContainer(final String source, final String adId, ViewGroup container, SplashAdListener splashAdListener){
        if (TextUtils.isEmpty(KS_APP_ID)) {
            if(splashAdListener != null){
                splashAdListener.onAdError(0, "APP_ID为空");
            }
            return;
        }

        // The listener is stored before the adId check, so an invalid id is reported to the new
        // listener, or to the previous one when null is passed.
        if(splashAdListener != null) {
            splashListener = splashAdListener;
        }



        if (TextUtils.isEmpty(adId)) {
            if(splashListener != null){
                splashListener.onAdError(4, "无效ID");
            }
            return;
        }

        try {


            KsScene scene = new KsScene.Builder(AppSession.getInstance().resolveAdId(adId))
                    .build();

            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd splashScreenAd) {

                    // Source goes where the other ad types pass "9".
                    AdEventReporter.getInstance().reportRequest("5", source, "6", adId);

                    if(splashScreenAd != null) {
                        if (splashListener != null) {
                            // When a listener is present, splashAd is left as it was, so
                            // getSplashAd may return an older ad.
                            splashListener.onSplashScreenAdLoad(adId, splashScreenAd);
                        } else {
                            // no listener yet: keep the ad for a later getSplashAd()
                            splashAd = splashScreenAd;
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // The error code is sent to the report as a string.
                    AdEventReporter.getInstance().reportCustomEvent("5", source, "6", adId, code + "", msg);
                    if(splashListener != null){
                        splashListener.onAdError(code, msg);
                    }
                }

            });
        }catch (Throwable ex){
            // Failures from resolveAdId or the SDK are printed only, and no listener is told.
            ex.printStackTrace();
        }
    }

}
