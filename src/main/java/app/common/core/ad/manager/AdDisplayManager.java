/*
 * Turns a config into a reward ad result. showRewardAd picks the manager by source, builds one
 * RewardVideoListener that converts that manager's events into a single onResult call, and starts
 * the load. The listener shows the ad as soon as onVideoCached arrives. Each manager stores the
 * listener passed to its load, so this one replaces any earlier listener there.
 */
package app.common.core.ad.manager;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.yahoo.mobile.CartoonApplication;
import com.yahoo.mobile.aPangolin.entity.AdConfig;

import app.ads.sdk.GdtAdManager;
import app.ads.sdk.KsAdManager;
import app.ads.sdk.PangleAdManager;
import d.l.a.b.listener.RewardVideoListener;

/**
 * Loads and shows the reward ad of a config's source ("1" Pangle, "3" GDT, "5" Kwad) over the
 * resumed activity. The listener hears onResult exactly once; an error gives (false, false).
 */
public class AdDisplayManager {

    /**
     * Created lazily and shared; synchronized getInstance keeps it single across threads.
     */
    private static AdDisplayManager instance;

    public static synchronized AdDisplayManager getInstance() {
        if (instance == null) {
            instance = new AdDisplayManager();
        }
        return instance;
    }

    /**
     * type is the reward's kind and position the ad position reported with its events.
     */
    public void showRewardAd(AdConfig config, String desc, String type, String position, final RewardAdListener listener) {
        // Read once, so the ad later shows over this activity even if another one has come to the
        // front by then.
        final Activity activity = CartoonApplication.getInstance().getCurrentActivity();
        final String source = config != null ? config.getAd_source() : null;
        // A null config, a missing activity or any other source answers (false, false) at once,
        // before any load.
        if (activity == null || !("1".equals(source) || "3".equals(source) || "5".equals(source))) {
            listener.onResult(false, false);
            return;
        }
        String code = config.getAd_code();
        RewardVideoListener rewardListener = new RewardVideoListener() {
            // Set by onAdShow and used as the success half of the result.
            private boolean shown;
            // Once any verify is true it stays true; a later false does not undo it.
            private boolean verified;
            // Guards finish so the caller hears one result, even when both a close and an error
            // arrive.
            private boolean done;

            // Only the first call reaches the caller. Example: an error that comes after the close
            // is ignored.
            private void finish(boolean success, boolean unlock) {
                if (!done) {
                    done = true;
                    listener.onResult(success, unlock);
                }
            }

            public void onVideoCached() {
                if ("1".equals(source)) {
                    PangleAdManager.getInstance().showRewardVideoAd(activity);
                } else if ("3".equals(source)) {
                    GdtAdManager.getInstance().showRewardVideoAd(activity);
                } else {
                    KsAdManager.getInstance().showRewardVideoAd(new KsVideoPlayConfig.Builder().build(), activity);
                }
            }

            public void onAdShow() {
                shown = true;
            }

            public void onRewardVerify(boolean verify, int amount, String name) {
                verified = verified || verify;
            }

            public void onAdClose() {
                if ("5".equals(source)) {
                    // Kwad keeps its spent ad: drop it so that the next load fetches a new one.
                    KsAdManager.getInstance().resetRewardVideo();
                }
                // Example: shown, reward verified, then closed gives (true, true); shown and
                // closed without verify gives (true, false); closed before onAdShow gives (false,
                // false).
                finish(shown, verified);
            }

            public void onAdError(int errorCode, String msg) {
                finish(false, false);
            }

            public void onAdLoad() {
            }

            public void onRewardVideoLoad(TTRewardVideoAd videoAd) {
            }

            public void onFullScreenVideoLoad(TTFullScreenVideoAd videoAd) {
            }

            public void onVideoComplete() {
            }

            public void onSkippedVideo() {
            }
        };
        // The managers take arguments in different orders: Pangle takes position first, GDT also
        // needs the activity, and Kwad takes no position.
        if ("1".equals(source)) {
            PangleAdManager.getInstance().loadRewardVideoAd(position, code, desc, rewardListener);
        } else if ("3".equals(source)) {
            GdtAdManager.getInstance().loadRewardVideoAd(activity, code, desc, position, rewardListener);
        } else {
            KsAdManager.getInstance().loadRewardVideoAd(code, rewardListener, desc);
        }
    }
}
