/*
 * A plain holder for one ad slot whose field names match the config's JSON keys, so a JSON mapper
 * can fill the public fields directly. Values stay as raw strings, and callers parse them.
 */
package com.yahoo.mobile.aPangolin.entity;

/**
 * One ad slot of the config: which SDK (ad_source), which kind (ad_type), its code and pick weight.
 */
public class AdConfig {

    public String ad_source;
    public String ad_type;
    public String ad_code;
    /**
     * The weight is kept as text and is not parsed here.
     */
    public String prob;
    /**
     * Has a setter but no getter, so it is read through the public field.
     */
    public String delayed_second;

    public String getAd_source() {
        return ad_source;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_code() {
        return ad_code;
    }

    public String getProb() {
        return prob;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setDelayed_second(String delayed_second) {
        this.delayed_second = delayed_second;
    }
}
