/*
 * Holds one on/off string for each ad scene, named by screen and by enter, quit or insert, with
 * every field preset so a new object already has a full set of values. The no-arg constructor
 * fills in the defaults. After that, each public field can be replaced through its setter or by
 * direct assignment, and each getter returns whatever was stored last. The flags are strings, not
 * booleans, so checks must compare text such as "1" and "0". A null or unexpected value is not
 * rejected here.
 */
package com.yahoo.mobile.main.entity;

/**
 * 广告场景开关配置
 * */
public class ConfigAdScene {

    public String book_details_enter;

    public String book_details_quit;

    public String image_player_enter;

    public String image_player_quit;

    public String main_resume_insert;

    public String main_tab_insert;

    public String mine_enter;

    public String mine_quit;

    public String scratch_anchor_enter;

    public String scratch_anchor_quit;

    public String scratch_enter;

    public String scratch_main_enter;

    public String scratch_main_quit;

    public String scratch_quit;

    public String scratch_reward_enter;

    public String scratch_reward_quit;

    /**
     * These two initializers give the same values that the constructor assigns again. The
     * constructor body runs after field initializers and wins, so changing a default here alone
     * has no effect on objects built by the constructor.
     */
    public String videro_player_enter = "0";

    public String videro_player_quit = "1";

    /**
     * Presets four fields to "0" (videro_player_enter, image_player_enter, scratch_enter and
     * book_details_quit) and the other fourteen to "1". Code that builds the object this way and
     * then sets only some fields keeps these defaults for the rest. For example, a config that
     * sets only mine_enter to "0" still leaves mine_quit at "1".
     */
    public ConfigAdScene(){
        this.videro_player_enter = "0";
        this.videro_player_quit = "1";
        this.image_player_enter = "0";
        this.image_player_quit = "1";

        this.mine_enter = "1";
        this.mine_quit = "1";

        this.scratch_main_enter = "1";
        this.scratch_main_quit = "1";

        this.scratch_reward_enter = "1";
        this.scratch_reward_quit = "1";

        this.scratch_enter = "0";
        this.scratch_quit = "1";

        this.scratch_anchor_enter = "1";
        this.scratch_anchor_quit = "1";

        this.main_resume_insert = "1";
        this.main_tab_insert = "1";

        this.book_details_enter = "1";
        this.book_details_quit = "0";
    }

    /**
     * Getters return the stored string as is. After a setter is given null, the getter returns
     * null, not the constructor default.
     */
    public String getBook_details_enter() {
        return book_details_enter;
    }

    public String getBook_details_quit() {
        return book_details_quit;
    }

    public String getImage_player_enter() {
        return image_player_enter;
    }

    public String getImage_player_quit() {
        return image_player_quit;
    }

    public String getMain_resume_insert() {
        return main_resume_insert;
    }

    public String getMain_tab_insert() {
        return main_tab_insert;
    }

    public String getMine_enter() {
        return mine_enter;
    }

    public String getMine_quit() {
        return mine_quit;
    }

    public String getScratch_anchor_enter() {
        return scratch_anchor_enter;
    }

    public String getScratch_anchor_quit() {
        return scratch_anchor_quit;
    }

    public String getScratch_enter() {
        return scratch_enter;
    }

    public String getScratch_main_enter() {
        return scratch_main_enter;
    }

    public String getScratch_main_quit() {
        return scratch_main_quit;
    }

    public String getScratch_quit() {
        return scratch_quit;
    }

    public String getScratch_reward_enter() {
        return scratch_reward_enter;
    }

    public String getScratch_reward_quit() {
        return scratch_reward_quit;
    }

    public String getVidero_player_enter() {
        return videro_player_enter;
    }

    public String getVidero_player_quit() {
        return videro_player_quit;
    }

    /**
     * Setters overwrite the value with no check, so any string, including empty or null, replaces
     * the default.
     */
    public void setBook_details_enter(String book_details_enter) {
        this.book_details_enter = book_details_enter;
    }

    public void setBook_details_quit(String book_details_quit) {
        this.book_details_quit = book_details_quit;
    }

    public void setImage_player_enter(String image_player_enter) {
        this.image_player_enter = image_player_enter;
    }

    public void setImage_player_quit(String image_player_quit) {
        this.image_player_quit = image_player_quit;
    }

    public void setMain_resume_insert(String main_resume_insert) {
        this.main_resume_insert = main_resume_insert;
    }

    public void setMain_tab_insert(String main_tab_insert) {
        this.main_tab_insert = main_tab_insert;
    }

    public void setMine_enter(String mine_enter) {
        this.mine_enter = mine_enter;
    }

    public void setMine_quit(String mine_quit) {
        this.mine_quit = mine_quit;
    }

    public void setScratch_anchor_enter(String scratch_anchor_enter) {
        this.scratch_anchor_enter = scratch_anchor_enter;
    }

    public void setScratch_anchor_quit(String scratch_anchor_quit) {
        this.scratch_anchor_quit = scratch_anchor_quit;
    }

    public void setScratch_enter(String scratch_enter) {
        this.scratch_enter = scratch_enter;
    }

    public void setScratch_main_enter(String scratch_main_enter) {
        this.scratch_main_enter = scratch_main_enter;
    }

    public void setScratch_main_quit(String scratch_main_quit) {
        this.scratch_main_quit = scratch_main_quit;
    }

    public void setScratch_quit(String scratch_quit) {
        this.scratch_quit = scratch_quit;
    }

    public void setScratch_reward_enter(String scratch_reward_enter) {
        this.scratch_reward_enter = scratch_reward_enter;
    }

    public void setScratch_reward_quit(String scratch_reward_quit) {
        this.scratch_reward_quit = scratch_reward_quit;
    }

    public void setVidero_player_enter(String videro_player_enter) {
        this.videro_player_enter = videro_player_enter;
    }

    public void setVidero_player_quit(String videro_player_quit) {
        this.videro_player_quit = videro_player_quit;
    }

}
