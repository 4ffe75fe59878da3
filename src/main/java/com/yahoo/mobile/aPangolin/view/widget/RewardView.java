package com.yahoo.mobile.aPangolin.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

import app.ads.sdk.KsAdManager;
import app.ads.sdk.PangleAdManager;
import app.common.core.util.AppSession;
import d.l.a.b.listener.ExpressAdListener;
import d.l.a.b.listener.FeedAdListener;

/**
 * Inline ad slot: load() fetches one feed ad of its source ("5" Kwad feed, "1" Pangle express ad
 * of the set width in dp) and shows its view inside this frame. Its events use the generic
 * position "9", as KsAdManager's do; the ad type is kept as the row gave it ("2", feed).
 */
public class RewardView extends FrameLayout {

    private String adSource;
    private String adType;
    private String adCode;
    private float viewWidth;

    public RewardView(Context context) {
        super(context);
    }

    public RewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void load() {
        removeAllViews();
        if ("5".equals(adSource)) {
            KsAdManager.getInstance().loadFeedAd(adCode, 1, new FeedAdListener() {
                public void onError(int errorCode, String msg) {
                }

                public void onFeedAdLoad(List<KsFeedAd> ksFeedAds) {
                    show(ksFeedAds.get(0).getFeedView(getContext()));
                }
            });
        } else if ("1".equals(adSource)) {
            PangleAdManager.getInstance().loadExpressAd("9", adCode, 1, viewWidth, new ExpressAdListener() {
                public void onError(int error, String message) {
                }

                public void onAdsLoad(List<TTNativeExpressAd> list) {
                    show(list.get(0).getExpressAdView());
                }
            });
        }
    }

    private void show(View view) {
        AppSession.getInstance().detachFromParent(view);
        removeAllViews();
        addView(view);
    }
}
