/*
 * Pairs a package name with a start time and an end time, all as plain strings. Nothing here
 * checks the time format or that startime comes before endtime.
 */
package com.yahoo.mobile.main.entity;

/**
 * 自定义配置：包名及起止时间
 * */
public class CoustomConfig {

    public String endtime;

    public String packagename;

    public String startime;

    public String getEndtime() {
        return endtime;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getStartime() {
        return startime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

}
