/*
 * Describes one tag by a title, an image string and a jump URL, stored as public strings with
 * plain getters and setters that accept null.
 */
package com.yahoo.mobile.main.entity;

/**
 * 标签
 * */
public class ConfigTabTag {

    public String jump_url;

    public String tag_img;

    public String title;

    public String getJump_url() {
        return jump_url;
    }

    public String getTag_img() {
        return tag_img;
    }

    public String getTitle() {
        return title;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
