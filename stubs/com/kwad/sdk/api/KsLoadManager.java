// Plain stand-in for Kwad ad SDK class KsLoadManager; no network.
package com.kwad.sdk.api;
import java.util.*;
public class KsLoadManager {
  KsLoadManager() {}
  private static boolean fail(KsScene s, Err l) {
    if (KsAdSDK.ok(s)) return false;
    KsAdSDK.post(() -> l.onError(KsAdSDK.ERR, "not init or empty id"));
    return true;
  }
  public void loadConfigFeedAd(KsScene s, FeedAdListener l) {
    if (fail(s, l::onError)) return;
    List<KsFeedAd> ads = new ArrayList<>();
    // Always returns max(1, adNum) ads, so 0 gives one; the Kwad SDK can return fewer or none.
    for (int i = 0; i < Math.max(1, s.getAdNum()); i++) ads.add(new KsFeedAd(s.getPosId()));
    KsAdSDK.post(() -> l.onFeedAdLoad(ads));
  }
  public void loadFullScreenVideoAd(KsScene s, FullScreenVideoAdListener l) {
    if (!fail(s, l::onError)) KsAdSDK.post(() -> l.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd())));
  }
  public void loadRewardVideoAd(KsScene s, RewardVideoAdListener l) {
    if (!fail(s, l::onError)) KsAdSDK.post(() -> l.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd())));
  }
  public void loadSplashScreenAd(KsScene s, SplashScreenAdListener l) {
    // The splash ad always loads once initialised, while the Kwad SDK can fail for lack of an ad.
    if (!fail(s, l::onError)) KsAdSDK.post(() -> l.onSplashScreenAdLoad(new KsSplashScreenAd(s.getPosId())));
  }
  private interface Err { void onError(int code, String msg); }
  public interface FeedAdListener { void onError(int code, String msg); void onFeedAdLoad(List<KsFeedAd> ads); }
  public interface FullScreenVideoAdListener { void onError(int code, String msg); void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads); }
  public interface RewardVideoAdListener { void onError(int code, String msg); void onRewardVideoAdLoad(List<KsRewardVideoAd> ads); }
  public interface SplashScreenAdListener { void onError(int code, String msg); void onSplashScreenAdLoad(KsSplashScreenAd ad); }
}
