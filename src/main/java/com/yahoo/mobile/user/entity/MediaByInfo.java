package com.yahoo.mobile.user.entity;

import com.yahoo.mobile.aPangolin.entity.AdConfig;

//视频作者信息
public class MediaByInfo {
    public String nickname;

    // 视频封面
    public String cover_url;

    // 视频额访问地址
    public String url;

    // 视频ID
    public String id;

    // 视频标题
    public String title;

    // 视频观看量
    public String num = "0";

    /**
     * Starts as "0" like the other counters, but a setter or direct write can still store null.
     */
    public String up = "0";

    // 视频点赞量
    public String up_num = "0";

    /**
     * Stays null until set, so callers must check it before use.
     */
    public AdConfig copyright_ad_config;

    public AdConfig getCopyright_ad_config() {
        return copyright_ad_config;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getUp() {
        return up;
    }

    /**
     * Returns the stored string as is, with no number parsing, so non-numeric values pass through.
     */
    public String getUp_num() {
        return up_num;
    }

    public String getUrl() {
        return url;
    }

    public void setCopyright_ad_config(AdConfig copyright_ad_config) {
        this.copyright_ad_config = copyright_ad_config;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setUp_num(String up_num) {
        this.up_num = up_num;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
