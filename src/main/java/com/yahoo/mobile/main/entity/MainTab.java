/*
 * Describes one main tab by its label, a target id and the icons for its normal and selected
 * states. Three constructors serve callers that know more or fewer of these values.
 */
package com.yahoo.mobile.main.entity;

/**
 * 主Tab类
 * */
public class MainTab {

    public String normal_icon;

    public String select_icon;

    public String target_id;

    public String text;

    /**
     * Leaves every field null, for code that fills in the tab through setters afterwards.
     */
    public MainTab() {
    }

    /**
     * Sets only text and target_id. normal_icon and select_icon stay null, so code that shows
     * icons must handle a missing icon.
     */
    public MainTab(String text, String target_id) {
        this.text = text;
        this.target_id = target_id;
    }

    public MainTab(String text, String target_id, String normal_icon,
                   String select_icon) {
        this.text = text;
        this.target_id = target_id;
        this.normal_icon = normal_icon;
        this.select_icon = select_icon;
    }

    public String getNormal_icon() {
        return normal_icon;
    }

    public String getSelect_icon() {
        return select_icon;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getText() {
        return text;
    }

    public void setNormal_icon(String normal_icon) {
        this.normal_icon = normal_icon;
    }

    public void setSelect_icon(String select_icon) {
        this.select_icon = select_icon;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
