package com.yahoo.mobile.cartoon.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kwad.sdk.api.KsFeedAd;

/**
 * A list row of an item type; a row of type 2 holds a stream ad, which is not part of the JSON.
 */
public class StreamAdItem implements MultiItemEntity {

    public int itemType;
    public transient TTNativeExpressAd ttNativeExpressAd;
    public transient KsFeedAd ksFeedAd;

    public int getItemType() {
        return itemType;
    }

    public TTNativeExpressAd getTtNativeExpressAd() {
        return ttNativeExpressAd;
    }

    public KsFeedAd getKsFeedAd() {
        return ksFeedAd;
    }

    public void setTtNativeExpressAd(TTNativeExpressAd ttNativeExpressAd) {
        this.ttNativeExpressAd = ttNativeExpressAd;
    }

    public void setKsFeedAd(KsFeedAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }
}
