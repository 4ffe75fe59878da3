// Plain stand-in for Pangle ad SDK class TTNativeExpressAd; no network.
package com.bytedance.sdk.openadsdk;
import android.app.Activity;
import android.content.Context;
import android.view.View;
public class TTNativeExpressAd {
  private final Context context;
  private final AdSlot slot;
  private final boolean insert;
  private View view;
  private boolean destroyed;
  private ExpressAdInteractionListener listener;
  TTNativeExpressAd(Context context, AdSlot slot, boolean insert) { this.context = context; this.slot = slot; this.insert = insert; }
  public View getExpressAdView() { return view != null ? view : (view = TTAdSdk.label(context, slot.getCodeId())); }
  public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }
  // Feed ads also get onAdShow here; insert ads get it from showInteractionExpressAd.
  public void render() {
    if (destroyed) return;
    TTAdSdk.post(() -> {
      ExpressAdInteractionListener l = listener;
      if (l == null || destroyed) return;
      // Reports the slot's accepted size back as the rendered size and never calls onRenderFail,
      // which the Pangle SDK can call.
      l.onRenderSuccess(getExpressAdView(), slot.width, slot.height);
      if (!insert) l.onAdShow(getExpressAdView(), 1);
    });
  }
  // onAdDismiss only reaches an AdInteractionListener.
  public void showInteractionExpressAd(Activity a) {
    if (destroyed) return;
    TTAdSdk.post(() -> {
      ExpressAdInteractionListener l = listener;
      if (l == null || destroyed) return;
      l.onAdShow(getExpressAdView(), 1);
      // Dismiss is posted right after show, while the Pangle SDK reports it only when the user
      // closes the ad.
      if (l instanceof AdInteractionListener) TTAdSdk.post(((AdInteractionListener) l)::onAdDismiss);
    });
  }
  public void destroy() { destroyed = true; listener = null; }
  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type); void onAdShow(View view, int type);
    void onRenderSuccess(View view, float width, float height); void onRenderFail(View view, String msg, int code);
  }
  public interface AdInteractionListener extends ExpressAdInteractionListener { void onAdDismiss(); }
}
