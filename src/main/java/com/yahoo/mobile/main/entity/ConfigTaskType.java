/*
 * Describes one task entry by a count, a jump URL and a type, all held as strings with unchecked
 * setters. config_num stays text, so numeric use needs parsing by the caller, and a null or
 * non-numeric value is not caught here.
 */
package com.yahoo.mobile.main.entity;

/**
 * 任务类型配置
 * */
public class ConfigTaskType {

    /**
     * 配置数量
     * */
    public String config_num;

    /**
     * 跳转URL
     * */
    public String jump_url;

    /**
     * 类型
     * */
    public String task_type;

    public String getConfig_num() {
        return config_num;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setConfig_num(String config_num) {
        this.config_num = config_num;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

}
