package com.yahoo.mobile.cartoon.bean;

/**
 * One chapter in a book's chapter list. free is "1" for a free chapter.
 */
public class BookChapterInfo {

    public String id;
    public String chapter_name;
    public String free;
    public String is_read;

    public String getId() {
        return id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getFree() {
        return free;
    }

    public String getIs_read() {
        return is_read;
    }
}
