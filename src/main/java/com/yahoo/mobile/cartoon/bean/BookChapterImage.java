/*
 * Holds one reader list row. getItemType returns itemType, which a multi-type list uses to choose
 * between the page layout and the ad layout. Page rows use the image fields; ad rows use
 * ad_config.
 */
package com.yahoo.mobile.cartoon.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yahoo.mobile.aPangolin.entity.AdConfig;

/**
 * One page of a chapter (item type 1) or an ad slot between pages (item type 2).
 */
public class BookChapterImage implements MultiItemEntity {

    public int itemType;
    public String img_path;
    /**
     * Width and height are kept as strings, so callers must parse them.
     */
    public String width;
    public String height;
    public String jump_url;
    public AdConfig ad_config;

    public int getItemType() {
        return itemType;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getJump_url() {
        return jump_url;
    }

    public AdConfig getAd_config() {
        return ad_config;
    }
}
