/*
 * Holds two string fields with plain getters and setters, as filled from a response.
 */
package com.yahoo.mobile.user.entity;

public class ApiResult {
    //广告点击次数
    public String click_ad;

    /**
     * Kept as a raw string, and the code does not parse it here.
     */
    public String up;

    public String getClick_ad() {
        return click_ad;
    }

    public String getUp() {
        return up;
    }

    public void setClick_ad(String click_ad) {
        this.click_ad = click_ad;
    }

    public void setUp(String up) {
        this.up = up;
    }
}
