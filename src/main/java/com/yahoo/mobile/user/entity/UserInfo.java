/*
 * Holds a user's profile plus separate video and book VIP data. Most getters return fields as
 * stored. The four VIP getters replace a null or empty value with "0" and write it back into the
 * field, so one read permanently changes the object. The public fields can be read directly, and
 * that path bypasses the defaulting.
 */
package com.yahoo.mobile.user.entity;

import android.text.TextUtils;

public class UserInfo {
    //内容提示页面
    public UserGuide guide;

    //用户ID
    public String userid;

    public String nickname;
    public String phone;
    public String sex;
    public String signature;
    public String position;


    /**
     * 视频
     */
    public String avatar; //保存头像

    public String is_video_vip;//是否是vip
    public String video_vip; //开通截至日期
    public String config_video_num;//每日配置的视频免费数量


    /**
     * 书籍
     */
    public String is_book_vip;//是否是vip
    public String book_vip; //开通截至日期
    public String config_book_num;//每日配置的书籍免费数量

    public String getAvatar() {
        return avatar;
    }

    public String getBook_vip() {
        // Uses TextUtils.isEmpty, so null and "" both become "0". A value such as " " is returned
        // unchanged.
        if(TextUtils.isEmpty(book_vip)){
            book_vip="0";
        }
        return book_vip;
    }

    public String getConfig_book_num() {
        return config_book_num;
    }

    public String getConfig_video_num() {
        return config_video_num;
    }

    public UserGuide getGuide() {
        return guide;
    }

    public String getIs_book_vip() {
        // This write-back means a direct field read right after this getter sees "0" rather than
        // null.
        if(TextUtils.isEmpty(is_book_vip)){
            is_book_vip="0";
        }
        return is_book_vip;
    }

    public String getIs_video_vip() {
        // Same defaulting as the book flag: an unset flag reads as "0". Any non-empty value,
        // including unexpected ones, is returned unchanged.
        if(TextUtils.isEmpty(is_video_vip)){
            is_video_vip="0";
        }
        return is_video_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserid() {
        return userid;
    }

    public String getVideo_vip() {
        // Only the VIP fields get this default. config_video_num and config_book_num can still
        // return null.
        if(TextUtils.isEmpty(video_vip)){
            video_vip="0";
        }
        return video_vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBook_vip(String book_vip) {
        this.book_vip = book_vip;
    }

    public void setConfig_book_num(String config_book_num) {
        this.config_book_num = config_book_num;
    }

    public void setConfig_video_num(String config_video_num) {
        this.config_video_num = config_video_num;
    }

    public void setGuide(UserGuide guide) {
        this.guide = guide;
    }

    public void setIs_book_vip(String is_book_vip) {
        this.is_book_vip = is_book_vip;
    }

    public void setIs_video_vip(String is_video_vip) {
        this.is_video_vip = is_video_vip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVideo_vip(String video_vip) {
        this.video_vip = video_vip;
    }
}
