/*
 * Holds a user id, nickname and avatar as public fields, with no logic.
 */
package com.yahoo.mobile.user.entity;

/**
 * A video author.
 */
public class AnchorInfo {

    public String userid;
    public String nickname;
    public String avatar;
}
