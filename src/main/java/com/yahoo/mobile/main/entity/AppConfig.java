/*
 * Holds the app config as one object: flag strings, nested configs for VIP, image blur, activities
 * and events, the chapter_top_banner list, the texts and the ad codes, each read through a plain
 * getter.
 */
package com.yahoo.mobile.main.entity;

import com.yahoo.mobile.cartoon.bean.BookIInfo;

import java.util.List;

/**
 * The app config loaded from the content server at start.
 */
public class AppConfig {

    /**
     * These flags are strings, so callers must compare them as text, not as booleans.
     */
    public String is_youxun;
    public String ad_switch;
    public String ad_position;
    public CoustomConfig youxun_dingzhi_config;
    public VipNumConfig vip_num_config;
    public ConfigimageBlur image_blur;
    /**
     * The activity and event configs share the ConfigActivity type, which is also the type
     * BaseFragment's getActivityConfig and getEventConfig return.
     */
    public ConfigActivity book_activity_config;
    public ConfigActivity book_event_config;
    public List<BookIInfo> chapter_top_banner;
    public Strings texts;
    public AdCodeConfig ad_code_config;

    public String getIs_youxun() {
        return is_youxun;
    }

    public String getAd_switch() {
        return ad_switch;
    }

    public String getAd_position() {
        return ad_position;
    }

    public CoustomConfig getYouxun_dingzhi_config() {
        return youxun_dingzhi_config;
    }

    public VipNumConfig getVip_num_config() {
        return vip_num_config;
    }

    public ConfigimageBlur getImage_blur() {
        return image_blur;
    }

    public ConfigActivity getBook_activity_config() {
        return book_activity_config;
    }

    public ConfigActivity getBook_event_config() {
        return book_event_config;
    }

    public List<BookIInfo> getChapter_top_banner() {
        return chapter_top_banner;
    }

    public Strings getTexts() {
        return texts;
    }

    public AdCodeConfig getAd_code_config() {
        return ad_code_config;
    }
}
