/*
 * Describes one tab target page and, through son_page, its child pages of the same type, so a tab
 * layout can be held as a tree. Sizes, position and kind are all kept as strings that start null,
 * so callers must check for null and parse width, height and show_index before numeric use.
 */
package com.yahoo.mobile.main.entity;

import java.util.List;

/**
 * Tab目标页
 * */
public class TabTarget {

    public String height;

    public String icon;

    public String icon_check;

    public String img_url;

    public String show_index;

    /**
     * Child pages are TabTarget objects themselves, so the list can nest to any depth. A null list
     * means no children were set, and code that walks the tree recursively must stop on null.
     */
    public List<TabTarget> son_page;

    public String target_id;

    public String text;

    public String type;

    public String width;

    public String getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_check() {
        return icon_check;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getShow_index() {
        return show_index;
    }

    public List<TabTarget> getSon_page() {
        return son_page;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_check(String icon_check) {
        this.icon_check = icon_check;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setShow_index(String show_index) {
        this.show_index = show_index;
    }

    /**
     * The setter keeps the given list reference, so later changes made through that list are seen
     * by this object.
     */
    public void setSon_page(List<TabTarget> son_page) {
        this.son_page = son_page;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(String width) {
        this.width = width;
    }

}
