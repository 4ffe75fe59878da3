/*
 * Holds the reward tip texts for book, chapter, normal, office and video content, plus the offon
 * switch and show_second. All are strings in a plain bean whose setters store values without
 * checks.
 */
package com.yahoo.mobile.main.entity;

/**
 * 奖励提示文案配置
 * */
public class ConfigRewardTips {

    public String book_txt;

    public String chapter_txt;

    public String normal_txt;

    public String office_txt;

    /**
     * offon is the only field with a default, "0". Every other field stays null until set, so
     * callers must handle null texts.
     */
    public String offon = "0";

    /**
     * Kept as text, so any numeric use needs parsing by the caller, and the value may be null.
     */
    public String show_second;

    public String video_txt;

    public String getBook_txt() {
        return book_txt;
    }

    public String getChapter_txt() {
        return chapter_txt;
    }

    public String getNormal_txt() {
        return normal_txt;
    }

    public String getOffice_txt() {
        return office_txt;
    }

    public String getOffon() {
        return offon;
    }

    public String getShow_second() {
        return show_second;
    }

    public String getVideo_txt() {
        return video_txt;
    }

    public void setBook_txt(String book_txt) {
        this.book_txt = book_txt;
    }

    public void setChapter_txt(String chapter_txt) {
        this.chapter_txt = chapter_txt;
    }

    public void setNormal_txt(String normal_txt) {
        this.normal_txt = normal_txt;
    }

    public void setOffice_txt(String office_txt) {
        this.office_txt = office_txt;
    }

    public void setOffon(String offon) {
        this.offon = offon;
    }

    public void setShow_second(String show_second) {
        this.show_second = show_second;
    }

    public void setVideo_txt(String video_txt) {
        this.video_txt = video_txt;
    }

}
