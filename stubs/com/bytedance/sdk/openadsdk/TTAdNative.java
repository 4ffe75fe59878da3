// Plain stand-in for Pangle ad SDK class TTAdNative; no network.
package com.bytedance.sdk.openadsdk;
import android.content.Context;
import java.util.*;
public class TTAdNative {
  private final Context context;
  TTAdNative(Context context) { this.context = context; }
  private static boolean fail(AdSlot s, Err l) {
    if (TTAdSdk.ok(s)) return false;
    TTAdSdk.post(() -> l.onError(TTAdSdk.ERR, "not init or empty id"));
    return true;
  }
  public void loadRewardVideoAd(AdSlot s, RewardVideoAdListener l) {
    // Loading always succeeds once the SDK is initialised, and cached fires right after load; the
    // Pangle SDK can fail for lack of an ad and reports cached only after the video downloads.
    if (!fail(s, l::onError)) TTAdSdk.post(() -> { l.onRewardVideoAdLoad(new TTRewardVideoAd()); l.onRewardVideoCached(); });
  }
  public void loadFullScreenVideoAd(AdSlot s, FullScreenVideoAdListener l) {
    if (!fail(s, l::onError)) TTAdSdk.post(() -> { l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()); l.onFullScreenVideoCached(); });
  }
  public void loadNativeExpressAd(AdSlot s, NativeExpressAdListener l) {
    if (fail(s, l::onError)) return;
    List<TTNativeExpressAd> ads = new ArrayList<>();
    // Always returns max(1, adCount) ads, so 0 gives one and 3 gives three; the Pangle SDK can
    // return fewer or none.
    for (int i = 0; i < Math.max(1, s.getAdCount()); i++) ads.add(new TTNativeExpressAd(context, s, false));
    TTAdSdk.post(() -> l.onNativeExpressAdLoad(ads));
  }
  public void loadInteractionExpressAd(AdSlot s, NativeExpressAdListener l) {
    if (!fail(s, l::onError)) TTAdSdk.post(() -> l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, s, true))));
  }
  private interface Err { void onError(int code, String msg); }
  public interface RewardVideoAdListener { void onError(int code, String msg); void onRewardVideoAdLoad(TTRewardVideoAd ad); void onRewardVideoCached(); }
  public interface FullScreenVideoAdListener { void onError(int code, String msg); void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad); void onFullScreenVideoCached(); }
  public interface NativeExpressAdListener { void onError(int code, String msg); void onNativeExpressAdLoad(List<TTNativeExpressAd> ads); }
}
