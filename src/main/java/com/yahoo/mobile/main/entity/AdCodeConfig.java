/*
 * Groups the ad slot configs by kind, with one list per kind, each read through a plain getter. A
 * list that is never set stays null.
 */
package com.yahoo.mobile.main.entity;

import com.yahoo.mobile.aPangolin.entity.AdConfig;

import java.util.List;

/**
 * The ad slots of each kind, each list picked from by weight.
 */
public class AdCodeConfig {

    public List<AdConfig> ad_splash;
    public List<AdConfig> ad_banner;
    public List<AdConfig> ad_reward;
    public List<AdConfig> ad_insert;
    public List<AdConfig> ad_stream;
    public List<AdConfig> ad_full;

    public List<AdConfig> getAd_splash() {
        return ad_splash;
    }

    public List<AdConfig> getAd_banner() {
        return ad_banner;
    }

    public List<AdConfig> getAd_reward() {
        return ad_reward;
    }

    public List<AdConfig> getAd_insert() {
        return ad_insert;
    }

    public List<AdConfig> getAd_stream() {
        return ad_stream;
    }

    public List<AdConfig> getAd_full() {
        return ad_full;
    }
}
