/*
 * Holds a book's string fields and its chapter list. The itemType inherited from StreamAdItem
 * tells a list whether to show this object as a book or as an ad row.
 */
package com.yahoo.mobile.cartoon.bean;

import java.util.List;

/**
 * A book (item type 1) or a stream-ad row (item type 2).
 */
public class BookIInfo extends StreamAdItem {

    public String id;
    public String title;
    public String cover;
    public String intro;
    public String tags;
    public String category;
    /**
     * When this is non-empty, a tap on this book or banner opens it instead of the details screen.
     */
    public String jump_url;
    public String data_type;
    /**
     * Filled from the /book/detail reply. It stays null if the reply has none.
     */
    public List<BookChapterInfo> chapters;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public String getTags() {
        return tags;
    }

    public String getCategory() {
        return category;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getData_type() {
        return data_type;
    }

    public List<BookChapterInfo> getChapters() {
        return chapters;
    }
}
