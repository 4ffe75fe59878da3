/*
 * Holds one ad event as public string fields, each with a setter that only assigns it. Fields that
 * are never set stay null.
 */
package com.yahoo.mobile.aPangolin.entity;

/**
 * One ad event as sent to the content server.
 */
public class AdEventLog {

    /**
     * The fields are public, so callers can read or write them directly as well as through the
     * setters. No getters exist.
     */
    public String ad_code;
    public String ad_position;
    public String ad_source;
    public String ad_status;
    public String ad_type;
    public String error_code;
    public String event;
    public String package_name;
    public String userid;
    public String device_id;
    public String app_version;
    /**
     * These have the same names as the build ids in ApkConfig.
     */
    public String site_id;
    public String soft_id;

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public void setAd_status(String ad_status) {
        this.ad_status = ad_status;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setSoft_id(String soft_id) {
        this.soft_id = soft_id;
    }
}
