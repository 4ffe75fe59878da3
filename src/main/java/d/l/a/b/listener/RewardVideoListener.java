/*
 * One callback set for reward and full-screen video ads, covering load, cache, show, skip,
 * completion, reward check, close and errors; implementers must define all ten methods.
 */
package d.l.a.b.listener;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public interface RewardVideoListener {
    void onAdClose();
    void onAdError(int errorCode, String msg);
    void onAdLoad();
    void onRewardVerify(boolean verify, int amount, String name);
    void onRewardVideoLoad(TTRewardVideoAd videoAd);
    void onAdShow();
    void onFullScreenVideoLoad(TTFullScreenVideoAd videoAd);
    void onVideoComplete();
    void onVideoCached();
    void onSkippedVideo();
}
