/*
 * Banner callbacks on top of ExpressAdListener: load, exposure and onRenderSuccess, declared
 * abstract again here, must be implemented; click and close default to no-ops.
 */
package d.l.a.b.listener;

import android.view.View;

import com.qq.e.ads.banner2.UnifiedBannerView;

public abstract class BannerAdListener extends ExpressAdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public abstract void onAdLoaded(UnifiedBannerView unifiedBannerView);
    public abstract void onAdExposed();
    public abstract void onRenderSuccess(View view, float width, float height);
}
