/*
 * A plain data holder for an error code, a message and two ad-related strings. It extends nothing,
 * so it cannot be thrown as a Java exception.
 */
package com.yahoo.mobile.user.entity;

public class AppException {
    /**
     * Public fields and getters expose the same values, so either path can change them.
     */
    public int     code;
    public String  message;
    public String ad_code;
    public String ad_scene;

    public AppException() {
    }

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_scene() {
        return ad_scene;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAd_scene(String ad_scene) {
        this.ad_scene = ad_scene;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets all four fields at once. The empty constructor above leaves code at 0 and the strings
     * null.
     */
    public AppException(int code, String message, String ad_code, String ad_scene) {
        this.code = code;
        this.message = message;
        this.ad_code = ad_code;
        this.ad_scene = ad_scene;
    }
}
