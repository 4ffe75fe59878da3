package com.yahoo.mobile.main.entity;

/**
 * Ids of this build, read from the settings file res/raw/apk_config.json.
 */
public class ApkConfig {

    public String site_id;
    public String soft_id;

    public String getSite_id() {
        return site_id;
    }

    public String getSoft_id() {
        return soft_id;
    }
}
