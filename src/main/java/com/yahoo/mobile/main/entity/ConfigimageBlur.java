/*
 * Holds image blur settings, namely a blur switch, a radius and a sampling value. All are strings
 * that start null and are stored unchecked, so callers must parse radius and sampling before any
 * numeric use.
 */
package com.yahoo.mobile.main.entity;

/**
 * 图片模糊配置
 * */
public class ConfigimageBlur {

    public String is_blur;

    public String radius;

    public String sampling;

    public String getIs_blur() {
        return is_blur;
    }

    public String getRadius() {
        return radius;
    }

    public String getSampling() {
        return sampling;
    }

    public void setIs_blur(String is_blur) {
        this.is_blur = is_blur;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setSampling(String sampling) {
        this.sampling = sampling;
    }

}
