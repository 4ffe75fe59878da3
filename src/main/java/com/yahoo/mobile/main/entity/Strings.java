/*
 * Holds shared display texts as thirty public string fields, grouped by prefix into dwn_, super_
 * and unlocker texts plus a few single entries, each with a plain getter and setter. No field has
 * a default, so every text is null until a setter or a direct field write supplies it, and callers
 * that show a text must handle null. Setters accept any value without checks, and because the
 * fields are public, code can also bypass the setters.
 */
package com.yahoo.mobile.main.entity;

/**
 * 通用文案配置
 * */
public class Strings {

    /**
     * Like every field here, chapter_back starts null and is not tied to any other field, so
     * setting it changes no other text.
     */
    public String chapter_back;

    /**
     *  下载中提示
     * */
    public String dwn_ing;

    /**
     * Together with dwn_ing above, the fields from dwn_install to dwn_tips make up the seven dwn_
     * texts. Each is independent, so setting one leaves the others null if they were never set.
     */
    public String dwn_install;

    public String dwn_int;

    public String dwn_now;

    public String dwn_open;

    public String dwn_submit;

    public String dwn_tips;

    /**
     * input stands outside the prefixed groups and, like the rest, is stored unchecked.
     */
    public String input;

    /**
     * 锁屏更多
     * */
    public String locker_more;

    /**
     * The fifteen super_ fields from here to super_unlocker are independent strings. For example,
     * setting super_unlock_title does not fill super_unlock_tips or super_unlock_submit.
     */
    public String super_3shiyong;

    public String super_deblocking_submit;

    public String super_month;

    public String super_people;

    public String super_quarter;

    public String super_recive;

    public String super_recive_success;

    public String super_shiyong;

    public String super_tips_submit;

    public String super_tips_title;

    public String super_tuijian;

    public String super_unlock_submit;

    public String super_unlock_tips;

    public String super_unlock_title;

    public String super_unlocker;

    /**
     * unlocker_all and unlocker_more share a prefix with super_unlocker but are separate fields,
     * so each needs its own value.
     */
    public String unlocker_all;

    public String unlocker_more;

    /**
     * vip_free_invalid and vip_invalid are distinct fields, and a value set on one does not fill
     * the other.
     */
    public String vip_free_invalid;

    public String vip_invalid;

    public String zhuanchang;

    /**
     * Each getter returns its field as stored, including null, with no fallback text.
     */
    public String getChapter_back() {
        return chapter_back;
    }

    public String getDwn_ing() {
        return dwn_ing;
    }

    public String getDwn_install() {
        return dwn_install;
    }

    public String getDwn_int() {
        return dwn_int;
    }

    public String getDwn_now() {
        return dwn_now;
    }

    public String getDwn_open() {
        return dwn_open;
    }

    public String getDwn_submit() {
        return dwn_submit;
    }

    public String getDwn_tips() {
        return dwn_tips;
    }

    public String getInput() {
        return input;
    }

    public String getLocker_more() {
        return locker_more;
    }

    public String getSuper_3shiyong() {
        return super_3shiyong;
    }

    public String getSuper_deblocking_submit() {
        return super_deblocking_submit;
    }

    public String getSuper_month() {
        return super_month;
    }

    public String getSuper_people() {
        return super_people;
    }

    public String getSuper_quarter() {
        return super_quarter;
    }

    public String getSuper_recive() {
        return super_recive;
    }

    public String getSuper_recive_success() {
        return super_recive_success;
    }

    public String getSuper_shiyong() {
        return super_shiyong;
    }

    public String getSuper_tips_submit() {
        return super_tips_submit;
    }

    public String getSuper_tips_title() {
        return super_tips_title;
    }

    public String getSuper_tuijian() {
        return super_tuijian;
    }

    public String getSuper_unlock_submit() {
        return super_unlock_submit;
    }

    public String getSuper_unlock_tips() {
        return super_unlock_tips;
    }

    public String getSuper_unlock_title() {
        return super_unlock_title;
    }

    public String getSuper_unlocker() {
        return super_unlocker;
    }

    public String getUnlocker_all() {
        return unlocker_all;
    }

    public String getUnlocker_more() {
        return unlocker_more;
    }

    public String getVip_free_invalid() {
        return vip_free_invalid;
    }

    public String getVip_invalid() {
        return vip_invalid;
    }

    public String getZhuanchang() {
        return zhuanchang;
    }

    /**
     * Each setter overwrites one field without trimming or checking, so an empty string is kept as
     * empty rather than treated as unset.
     */
    public void setChapter_back(String chapter_back) {
        this.chapter_back = chapter_back;
    }

    public void setDwn_ing(String dwn_ing) {
        this.dwn_ing = dwn_ing;
    }

    public void setDwn_install(String dwn_install) {
        this.dwn_install = dwn_install;
    }

    public void setDwn_int(String dwn_int) {
        this.dwn_int = dwn_int;
    }

    public void setDwn_now(String dwn_now) {
        this.dwn_now = dwn_now;
    }

    public void setDwn_open(String dwn_open) {
        this.dwn_open = dwn_open;
    }

    public void setDwn_submit(String dwn_submit) {
        this.dwn_submit = dwn_submit;
    }

    public void setDwn_tips(String dwn_tips) {
        this.dwn_tips = dwn_tips;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setLocker_more(String locker_more) {
        this.locker_more = locker_more;
    }

    public void setSuper_3shiyong(String super_3shiyong) {
        this.super_3shiyong = super_3shiyong;
    }

    public void setSuper_deblocking_submit(String super_deblocking_submit) {
        this.super_deblocking_submit = super_deblocking_submit;
    }

    public void setSuper_month(String super_month) {
        this.super_month = super_month;
    }

    public void setSuper_people(String super_people) {
        this.super_people = super_people;
    }

    public void setSuper_quarter(String super_quarter) {
        this.super_quarter = super_quarter;
    }

    public void setSuper_recive(String super_recive) {
        this.super_recive = super_recive;
    }

    public void setSuper_recive_success(String super_recive_success) {
        this.super_recive_success = super_recive_success;
    }

    public void setSuper_shiyong(String super_shiyong) {
        this.super_shiyong = super_shiyong;
    }

    public void setSuper_tips_submit(String super_tips_submit) {
        this.super_tips_submit = super_tips_submit;
    }

    public void setSuper_tips_title(String super_tips_title) {
        this.super_tips_title = super_tips_title;
    }

    public void setSuper_tuijian(String super_tuijian) {
        this.super_tuijian = super_tuijian;
    }

    public void setSuper_unlock_submit(String super_unlock_submit) {
        this.super_unlock_submit = super_unlock_submit;
    }

    public void setSuper_unlock_tips(String super_unlock_tips) {
        this.super_unlock_tips = super_unlock_tips;
    }

    public void setSuper_unlock_title(String super_unlock_title) {
        this.super_unlock_title = super_unlock_title;
    }

    public void setSuper_unlocker(String super_unlocker) {
        this.super_unlocker = super_unlocker;
    }

    public void setUnlocker_all(String unlocker_all) {
        this.unlocker_all = unlocker_all;
    }

    public void setUnlocker_more(String unlocker_more) {
        this.unlocker_more = unlocker_more;
    }

    public void setVip_free_invalid(String vip_free_invalid) {
        this.vip_free_invalid = vip_free_invalid;
    }

    public void setVip_invalid(String vip_invalid) {
        this.vip_invalid = vip_invalid;
    }

    public void setZhuanchang(String zhuanchang) {
        this.zhuanchang = zhuanchang;
    }

}
