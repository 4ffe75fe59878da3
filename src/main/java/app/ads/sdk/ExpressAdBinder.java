/*
 * Renders a TTNativeExpressAd and reports its show and render-failure callbacks as source "1"
 * events through AdEventReporter, tagged with the position, code and type set through the chained
 * setters. The listener reads these fields when each callback fires, not when bindAd runs.
 */
package app.ads.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 渲染并监听广告行为
 *
 */

public class ExpressAdBinder {
    public String adPosition;
    public String adCode;
    public String adType;

    /**
     * A null ad is ignored and nothing is reported.
     */
    public void bindAd(TTNativeExpressAd ad) {
        if (ad != null) {
            ad.render();
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdEventReporter.getInstance().reportShow("1", adPosition, adType, adCode);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // The int code is sent as decimal text, with the SDK message, as a status "4"
                    // event.
                    AdEventReporter.getInstance().reportAdStatus("1", adPosition, adType, adCode, "" + code, msg);
                }
            });
        }
    }

    public ExpressAdBinder setAdType(String adType) {
        this.adType = adType;
        return this;
    }

    public ExpressAdBinder setAdPosition(String adPosition) {
        this.adPosition = adPosition;
        return this;
    }

    public ExpressAdBinder setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }
}
