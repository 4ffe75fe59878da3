package com.yahoo.mobile.cartoon.bean;

import java.util.List;

/**
 * A loaded chapter: its page images and the chapter after it.
 */
public class ChapterData {

    public String chapter_id;
    public String chapter_name;
    public List<BookChapterImage> list;
    public String next_chapter_id;
    public String next_chapter_title;

    public List<BookChapterImage> getList() {
        return list;
    }

    public String getNext_chapter_id() {
        return next_chapter_id;
    }

    public String getNext_chapter_title() {
        return next_chapter_title;
    }
}
