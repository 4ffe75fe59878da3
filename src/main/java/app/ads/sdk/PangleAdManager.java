/*
 * Loads and shows Pangle reward videos, express feed ads and insert ads. Each load builds a fresh
 * TTAdNative and an AdSlot whose code id is resolved through AppSession. The reward flow keeps one
 * TTRewardVideoAd and one listener in shared fields. onRewardVideoAdLoad stores the ad and
 * attaches an interaction listener that forwards events to whichever listener is stored when each
 * fires. Close or video error clears the ad for the next load. Express and insert loads keep no
 * state. Events go to AdEventReporter with source "1" and types "4" reward, "2" express and "3"
 * insert.
 */
package app.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yahoo.mobile.CartoonApplication;

import java.util.List;

import app.common.core.util.AppSession;
import d.l.a.b.listener.AdDismissListener;
import d.l.a.b.listener.ExpressAdListener;
import d.l.a.b.listener.RewardVideoListener;

/**
 * Wraps the Pangle (source "1") loaders in KsAdManager's way: one cached reward ad with one
 * listener, read when each callback fires, and request/show events to AdEventReporter.
 */
public class PangleAdManager {

    /**
     * Checked by init, which skips SDK setup when it is empty.
     */
    private static final String TT_APP_ID = "YOUR_TT_APP_ID";

    /**
     * Set when the ad loads, not when its video caches; no separate cached flag exists, so a
     * non-null value is all that showRewardVideoAd and the early branch of loadRewardVideoAd
     * check.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Read when each callback fires, so a listener given to a later load takes over the events of
     * an ad already loaded.
     */
    private RewardVideoListener rewardListener;

    private static PangleAdManager instance;

    public static synchronized PangleAdManager getInstance() {
        if (instance == null) {
            instance = new PangleAdManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (!TextUtils.isEmpty(TT_APP_ID)) {
            // The SDK is configured with this app id, a fixed app name and debug mode on.
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(TT_APP_ID).appName("搭桥我最溜").debug(true).build());
        }
    }

    /**
     * Created for each request from the application context rather than from an activity.
     */
    private TTAdNative adNative() {
        return TTAdSdk.getAdManager().createAdNative(CartoonApplication.getInstance().getContext());
    }

    /**
     * Height is always 0. Example: loadInsertAd asks for 1 ad at width 300, and reward loads ask
     * for 1 at width 0.
     */
    private AdSlot slot(String adId, int count, float width) {
        return new AdSlot.Builder().setCodeId(AppSession.getInstance().resolveAdId(adId)).setAdCount(count)
                .setExpressViewAcceptedSize(width, 0).build();
    }

    /**
     * Drops the ad and the listener; events of an ad in flight then reach no one.
     */
    public void resetRewardVideo() {
        rewardVideoAd = null;
        rewardListener = null;
    }

    /**
     * Passes a null listener, so the stored one keeps receiving events.
     */
    public void loadRewardVideoAd(String position, String adId, String desc) {
        loadRewardVideoAd(position, adId, desc, null);
    }

    /**
     * A cached ad answers onVideoCached at once; a non-null listener replaces the stored one.
     */
    public void loadRewardVideoAd(final String position, final String adId, final String desc, RewardVideoListener listener) {
        if (listener != null) {
            rewardListener = listener;
        }
        // A loaded ad answers onVideoCached at once. Example: a second call after
        // onRewardVideoAdLoad returns here without a new request.
        if (rewardVideoAd != null) {
            if (rewardListener != null) {
                rewardListener.onVideoCached();
            }
            return;
        }
        // Until onRewardVideoAdLoad runs the field is still null, so a load made in that window
        // sends another request.
        adNative().loadRewardVideoAd(slot(adId, 1, 0), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Errors are reported with desc and the application context; the field stays null
                // so the next load retries.
                AdEventReporter.getInstance().reportErrorCode(CartoonApplication.getInstance().getContext(), adId, code, msg, desc);
                rewardVideoAd = null;
                if (rewardListener != null) {
                    rewardListener.onAdError(code, msg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AdEventReporter.getInstance().reportRequest("1", position, "4", adId);
                // Stored before its interaction listener is attached, so show and later events
                // apply to this ad.
                rewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdEventReporter.getInstance().reportShow("1", position, "4", adId);
                        if (rewardListener != null) {
                            rewardListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (rewardListener != null) {
                            // A bar click reaches the listener as onAdLoad.
                            rewardListener.onAdLoad();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Cleared before the listener runs, so a reload from onAdClose requests a
                        // fresh ad.
                        rewardVideoAd = null;
                        if (rewardListener != null) {
                            rewardListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (rewardListener != null) {
                            rewardListener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        rewardVideoAd = null;
                        if (rewardListener != null) {
                            // A video error reaches the listener as code 0 with an empty message.
                            rewardListener.onAdError(0, "");
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean verify, int amount, String name) {
                        if (rewardListener != null) {
                            rewardListener.onRewardVerify(verify, amount, name);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (rewardListener != null) {
                            rewardListener.onSkippedVideo();
                        }
                    }
                });
                if (rewardListener != null) {
                    // The listener gets the loaded ad itself here; onVideoCached comes separately
                    // from onRewardVideoCached.
                    rewardListener.onRewardVideoLoad(ad);
                }
            }

            @Override
            public void onRewardVideoCached() {
                if (rewardListener != null) {
                    rewardListener.onVideoCached();
                }
            }
        });
    }

    public void showRewardVideoAd(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        } else if (rewardListener != null) {
            // With no ad loaded the listener hears error code 0, so a waiting caller still ends.
            rewardListener.onAdError(0, "无内容");
        }
    }

    /**
     * Express (feed) ads of width dp; each is bound with ExpressAdBinder, which renders it and
     * reports its show.
     */
    public void loadExpressAd(final String position, final String adId, int count, float width, final ExpressAdListener listener) {
        // Count and width come from the caller; CategoryPresenter asks for 1 ad at screen width
        // minus 32 dp.
        adNative().loadNativeExpressAd(slot(adId, count, width), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Express load errors go only to the listener and are not sent to AdEventReporter.
                listener.onError(code, msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // One request event per load, however many ads come back.
                AdEventReporter.getInstance().reportRequest("1", position, "2", adId);
                for (TTNativeExpressAd ad : ads) {
                    // Each ad is bound before the listener sees the list, so the ads are set up
                    // when the caller places them.
                    new ExpressAdBinder().setAdPosition(position).setAdCode(adId).setAdType("2").bindAd(ad);
                }
                listener.onAdsLoad(ads);
            }
        });
    }

    /**
     * Loads and shows an insert ad; the dismiss listener hears when it closes or fails.
     */
    public void loadInsertAd(final Activity activity, final String position, final String adId, final AdDismissListener listener) {
        adNative().loadInteractionExpressAd(slot(adId, 1, 300), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed load is reported and then dismissed, so the caller's in-progress state
                // ends without an ad.
                AdEventReporter.getInstance().reportErrorCode(activity, adId, code, msg, position);
                listener.onAdDismiss();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                AdEventReporter.getInstance().reportRequest("1", position, "3", adId);
                // Only the first ad is used, since the slot asks for one.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        listener.onAdDismiss();
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdEventReporter.getInstance().reportShow("1", position, "3", adId);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure also counts as dismissal.
                        listener.onAdDismiss();
                    }
                });
                // Render and show are called back to back; a failed render still ends through
                // onRenderFail.
                ad.render();
                ad.showInteractionExpressAd(activity);
            }
        });
    }
}
