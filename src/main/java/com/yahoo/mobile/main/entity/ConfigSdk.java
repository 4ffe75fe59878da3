/*
 * Carries the three SDK identifiers read by the getters below as plain strings, each null until
 * its setter or a direct field write supplies it.
 */
package com.yahoo.mobile.main.entity;

/**
 * SDK配置
 * */
public class ConfigSdk {

    public String byte_app_id;

    public String byte_app_name;

    public String um_id;

    /**
     * 头条AppId
     * */
    public String getByte_app_id() {
        return byte_app_id;
    }

    /**
     * 头条App name
     * */
    public String getByte_app_name() {
        return byte_app_name;
    }

    /**
     * 友盟ID
     * */
    public String getUm_id() {
        return um_id;
    }

    /**
     * Setters store the value unchecked, so an empty or null id passes through to whoever reads
     * it.
     */
    public void setByte_app_id(String byte_app_id) {
        this.byte_app_id = byte_app_id;
    }

    public void setByte_app_name(String byte_app_name) {
        this.byte_app_name = byte_app_name;
    }

    public void setUm_id(String um_id) {
        this.um_id = um_id;
    }

}
