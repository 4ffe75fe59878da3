package com.yahoo.mobile.main.entity;

/**
 * An activity entry shown in the floating window: image, title and the page it opens.
 */
public class ConfigActivity {

    public String title;
    public String img_url;
    public String jump_url;

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getJump_url() {
        return jump_url;
    }
}
