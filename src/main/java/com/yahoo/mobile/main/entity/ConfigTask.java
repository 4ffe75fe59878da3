/*
 * Groups two ConfigTaskType entries, book and video, both null until set, so readers of getBook or
 * getVideo must check for null.
 */
package com.yahoo.mobile.main.entity;

/**
 * 任务配置
 * */
public class ConfigTask {

    public ConfigTaskType book;

    public ConfigTaskType video;

    public ConfigTaskType getBook() {
        return book;
    }

    public ConfigTaskType getVideo() {
        return video;
    }

    public void setBook(ConfigTaskType book) {
        this.book = book;
    }

    public void setVideo(ConfigTaskType video) {
        this.video = video;
    }

}
