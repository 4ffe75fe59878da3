package com.yahoo.mobile.cartoon.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

/**
 * A book (item type 1) or a stream-ad row (item type 2). The loaded ad is not part of the JSON.
 */
public class BookIInfo implements MultiItemEntity {

    public int itemType;
    public String id;
    public String title;
    public String cover;
    public String intro;
    public String tags;
    public String category;
    public String jump_url;
    public String data_type;
    public List<BookChapterInfo> chapters;
    public transient TTNativeExpressAd ttNativeExpressAd;
    public transient KsFeedAd ksFeedAd;

    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public String getTags() {
        return tags;
    }

    public String getCategory() {
        return category;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getData_type() {
        return data_type;
    }

    public List<BookChapterInfo> getChapters() {
        return chapters;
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
