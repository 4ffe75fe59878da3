package com.yahoo.mobile.cartoon.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

/**
 * A home column (item type 1: title, data_type and its books) or a stream-ad row (item type 2).
 */
public class IndexDatatItem implements MultiItemEntity {

    public int itemType;
    public String title;
    public String data_type;
    public List<BookIInfo> list;
    public transient TTNativeExpressAd ttNativeExpressAd;
    public transient KsFeedAd ksFeedAd;

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getData_type() {
        return data_type;
    }

    public List<BookIInfo> getList() {
        return list;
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
