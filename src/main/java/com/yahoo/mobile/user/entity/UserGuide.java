/*
 * Holds a guide text and a flag string for the first-visit prompt, both null until set.
 */
package com.yahoo.mobile.user.entity;

//用户首页第一次进入 提示文案
public class UserGuide {

    public String content;
    /**
     * Kept as a raw string, and nothing here interprets its value.
     */
    public String is_guide;

    public String getContent() {
        return content;
    }

    public String getIs_guide() {
        return is_guide;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_guide(String is_guide) {
        this.is_guide = is_guide;
    }
}
