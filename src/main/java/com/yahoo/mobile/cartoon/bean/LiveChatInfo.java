/*
 * Holds one chat message's sender name, avatar, time and text as strings, read through plain
 * getters.
 */
package com.yahoo.mobile.cartoon.bean;

/**
 * One chat message.
 */
public class LiveChatInfo {

    public String name;
    public String time;
    public String content;
    public String avatar;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }
}
