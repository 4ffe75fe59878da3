/*
 * Holds a single stop_num value as a string, null until set and stored by its setter without
 * checks.
 */
package com.yahoo.mobile.main.entity;

/**
 * VIP数量配置
 * */
public class VipNumConfig {

    public String stop_num;

    public String getStop_num() {
        return stop_num;
    }

    public void setStop_num(String stop_num) {
        this.stop_num = stop_num;
    }

}
