/*
 * Describes one download target by an apk name, an apk path, an H5 URL and a package name, all
 * strings that start null.
 */
package com.yahoo.mobile.main.entity;

/**
 * 下载配置
 * */
public class DownloadConfig {

    public String apk_name;

    public String apk_path;

    public String h5_url;

    public String package_name;

    public String getApk_name() {
        return apk_name;
    }

    public String getApk_path() {
        return apk_path;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    /**
     * Setters store values as given, with no check that the path, URL or package name is well
     * formed or non-empty.
     */
    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public void setApk_path(String apk_path) {
        this.apk_path = apk_path;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

}
