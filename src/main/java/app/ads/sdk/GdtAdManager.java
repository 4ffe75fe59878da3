/*
 * Loads and shows GDT reward videos and insert ads. The reward flow keeps one ad, a cached flag
 * and a listener in fields shared across calls. loadRewardVideoAd creates and loads the ad, the
 * SDK callbacks set the flag and forward each event to whichever listener is stored at that
 * moment, and showRewardVideoAd plays the ad only once it is cached. Close or error clears the ad,
 * so the next load requests a new one. Insert ads keep no state: each call builds its own ad,
 * shows it on receipt and ends with the AdDismissListener.
 */
package app.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import app.common.core.util.AppSession;
import d.l.a.b.listener.AdDismissListener;
import d.l.a.b.listener.RewardVideoListener;

/**
 * Wraps the GDT (source "3") loaders in KsAdManager's way: one cached reward ad with one
 * listener, read when each callback fires, and request/show events to AdEventReporter.
 */
public class GdtAdManager {

    /**
     * Passed to GDTAdSdk.init; init skips that call when the string is empty.
     */
    private static final String GDT_APP_ID = "YOUR_GDT_APP_ID";

    /**
     * Non-null from the start of a load until close or error; while it is set, further loads
     * create no second ad.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * True only after the SDK's onVideoCached, so an ad that exists but has not cached is refused
     * by showRewardVideoAd.
     */
    private boolean rewardCached;
    /**
     * One listener serves every callback and is read when each callback fires, so a listener
     * passed to a later load also hears an ad already in flight.
     */
    private RewardVideoListener rewardListener;

    private static GdtAdManager instance;

    public static synchronized GdtAdManager getInstance() {
        if (instance == null) {
            instance = new GdtAdManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (!TextUtils.isEmpty(GDT_APP_ID)) {
            GDTAdSdk.init(context, GDT_APP_ID);
        }
    }

    /**
     * Forgets the ad, flag and listener at once; the old listener hears nothing more, because
     * callbacks find the field null.
     */
    public void resetRewardVideo() {
        rewardVideoAD = null;
        rewardCached = false;
        rewardListener = null;
    }

    /**
     * Passes a null listener, so the one already stored keeps receiving events.
     */
    public void loadRewardVideoAd(Context context, String adId, String desc, String position) {
        loadRewardVideoAd(context, adId, desc, position, null);
    }

    /**
     * A cached ad answers onVideoCached at once; a non-null listener replaces the stored one.
     */
    public void loadRewardVideoAd(final Context context, final String adId, final String desc, final String position,
                                  RewardVideoListener listener) {
        if (listener != null) {
            rewardListener = listener;
        }
        // Example: a second call while the first ad is still loading returns silently, and
        // onVideoCached reaches the listener later from the SDK; a call after caching hears it at
        // once.
        if (rewardVideoAD != null) {
            if (rewardCached && rewardListener != null) {
                rewardListener.onVideoCached();
            }
            return;
        }
        // The ad is built with the id resolved through AppSession, while events report the adId as
        // passed in.
        rewardVideoAD = new RewardVideoAD(context, AppSession.getInstance().resolveAdId(adId), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Type "4" is the code this program reports for reward video, the same that
                // PangleAdManager sends.
                AdEventReporter.getInstance().reportRequest("3", position, "4", adId);
            }

            @Override
            public void onVideoCached() {
                rewardCached = true;
                if (rewardListener != null) {
                    rewardListener.onVideoCached();
                }
            }

            @Override
            public void onADShow() {
                AdEventReporter.getInstance().reportShow("3", position, "4", adId);
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (rewardListener != null) {
                    // GDT's reward map is not read: the listener always gets verify true, amount
                    // 100 and an empty name.
                    rewardListener.onRewardVerify(true, 100, "");
                }
            }

            @Override
            public void onADClick() {
                if (rewardListener != null) {
                    // A click reaches the listener as onAdLoad, the same mapping PangleAdManager
                    // uses for its bar click.
                    rewardListener.onAdLoad();
                }
            }

            @Override
            public void onVideoComplete() {
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                }
            }

            @Override
            public void onADClose() {
                // Clearing before the listener runs means a listener that reloads from onAdClose
                // starts a fresh ad instead of taking the cached-ad branch.
                rewardVideoAD = null;
                rewardCached = false;
                if (rewardListener != null) {
                    rewardListener.onAdClose();
                }
            }

            @Override
            public void onError(AdError error) {
                // desc goes with the error report; the listener gets the same code and message.
                AdEventReporter.getInstance().reportErrorCode(context, adId, error.getErrorCode(), error.getErrorMsg(), desc);
                rewardVideoAD = null;
                rewardCached = false;
                if (rewardListener != null) {
                    rewardListener.onAdError(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
        // Starts the request; every result arrives only through the listener above.
        rewardVideoAD.loadAD();
    }

    public void showRewardVideoAd(Activity activity) {
        if (rewardVideoAD != null && rewardCached) {
            rewardVideoAD.showAD(activity);
        } else if (rewardListener != null) {
            // Without a cached ad the listener hears error code 0, so a caller waiting for a
            // result still gets one; with no listener stored, nothing happens.
            rewardListener.onAdError(0, "无内容");
        }
    }

    /**
     * Loads and shows an insert ad; the dismiss listener hears when it closes or fails.
     */
    public void loadInsertAd(final Activity activity, final String position, final String adId, final AdDismissListener listener) {
        // A one-element array lets the listener reach the ad it belongs to, because the ad is
        // created in the same expression that creates the listener.
        final UnifiedInterstitialAD[] holder = new UnifiedInterstitialAD[1];
        holder[0] = new UnifiedInterstitialAD(activity, AppSession.getInstance().resolveAdId(adId), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AdEventReporter.getInstance().reportRequest("3", position, "3", adId);
                // Shows as soon as the ad arrives, so one call both loads and shows.
                holder[0].show();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                AdEventReporter.getInstance().reportErrorCode(activity, adId, error.getErrorCode(), error.getErrorMsg(), position);
                // No ad, close and render failure each end in onAdDismiss, so the caller's
                // in-progress state ends on any of them.
                listener.onAdDismiss();
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                // The show event is sent on exposure, with type "3" for insert ads.
                AdEventReporter.getInstance().reportShow("3", position, "3", adId);
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                listener.onAdDismiss();
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                listener.onAdDismiss();
            }
        });
        holder[0].loadAD();
    }
}
