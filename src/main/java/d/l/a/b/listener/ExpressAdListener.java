/*
 * Base callbacks for express ads, where only onError is required; show, tap, close,
 * TTNativeExpressAd list loads and render results default to no-ops.
 */
package d.l.a.b.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public abstract class ExpressAdListener {
    public void onAdClosed(View view) {}
    public void onAdShow(View view) {}
    public void onAdTap(View view) {}
    public abstract void onError(int error, String message);

    public void onAdsLoad(List<TTNativeExpressAd> list) {}

    public void onRenderSuccess(View view, float width, float height) {}

    public void onRenderFail(View view, String msg, int code) {}
}
