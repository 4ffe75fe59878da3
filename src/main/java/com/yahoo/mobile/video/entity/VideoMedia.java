package com.yahoo.mobile.video.entity;

import com.yahoo.mobile.user.entity.MediaByInfo;

/**
 * One video of an author, with the author's avatar.
 */
public class VideoMedia extends MediaByInfo {

    public String avatar;

    public String getAvatar() {
        return avatar;
    }
}
