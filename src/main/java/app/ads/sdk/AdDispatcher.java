/*
 * Starts an insert ad on the manager that matches the config's source and keeps one shared flag
 * saying whether an ad is still in progress. dispatchAd sets the flag before the load begins. For
 * Pangle and GDT, the managers clear it through the AdDismissListener built here. For Kwad, the
 * close and error callbacks clear it. Any other source starts no ad and leaves the flag as it was.
 */
package app.ads.sdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.yahoo.mobile.aPangolin.entity.AdConfig;

import d.l.a.b.listener.AdDismissListener;
import d.l.a.b.listener.RewardVideoListener;

/**
 * Shows the insert ad of a config's source through that source's manager: "1" Pangle, "3" GDT,
 * "5" a Kwad full-screen ad. isShowing is true from the dispatch until the ad closes or fails.
 */
public class AdDispatcher {

    /**
     * Created lazily on first use and shared by every caller; the synchronized getInstance keeps
     * two threads from each creating one.
     */
    private static AdDispatcher instance;

    /**
     * Set when a load starts, not when the ad appears, so isShowing is already true while the ad
     * is still loading.
     */
    private boolean showing;

    public static synchronized AdDispatcher getInstance() {
        if (instance == null) {
            instance = new AdDispatcher();
        }
        return instance;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Clears the flag without any ad callback; a later dismiss or close of an ad in flight only
     * clears it again.
     */
    public void reset() {
        showing = false;
    }

    public void dispatchAd(double patchPosition, AdConfig adConfig, final Activity activity, String poster) {
        // These early returns happen before the flag is touched, so isShowing keeps its earlier
        // value.
        if (adConfig == null || activity == null || activity.isFinishing()) {
            return;
        }
        String source = adConfig.getAd_source();
        String code = adConfig.getAd_code();
        // A new listener for each dispatch; the Pangle and GDT managers call it on close, render
        // failure or load failure.
        AdDismissListener dismiss = new AdDismissListener() {
            @Override
            public void onAdDismiss() {
                showing = false;
            }
        };
        if ("1".equals(source)) {
            showing = true;
            PangleAdManager.getInstance().loadInsertAd(activity, poster, code, dismiss);
        } else if ("3".equals(source)) {
            showing = true;
            GdtAdManager.getInstance().loadInsertAd(activity, poster, code, dismiss);
        } else if ("5".equals(source)) {
            showing = true;
            // Kwad loads a full-screen video and shows it only once onVideoCached fires; the other
            // callbacks of the shared listener type do nothing here.
            KsAdManager.getInstance().loadFullScreenVideoAd(code, new RewardVideoListener() {
                public void onVideoCached() {
                    KsAdManager.getInstance().showFullScreenVideoAd(new KsVideoPlayConfig.Builder().build(), activity);
                }

                public void onAdClose() {
                    showing = false;
                }

                public void onAdError(int errorCode, String msg) {
                    showing = false;
                }

                public void onAdLoad() {
                }

                public void onRewardVerify(boolean verify, int amount, String name) {
                }

                public void onRewardVideoLoad(TTRewardVideoAd videoAd) {
                }

                public void onAdShow() {
                }

                public void onFullScreenVideoLoad(TTFullScreenVideoAd videoAd) {
                }

                public void onVideoComplete() {
                }

                public void onSkippedVideo() {
                }
            });
        }
    }
}
