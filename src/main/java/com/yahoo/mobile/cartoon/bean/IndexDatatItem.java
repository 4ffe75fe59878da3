package com.yahoo.mobile.cartoon.bean;

import java.util.List;

/**
 * A home column (item type 1: title, data_type and its books) or a stream-ad row (item type 2).
 */
public class IndexDatatItem extends StreamAdItem {

    public String title;
    public String data_type;
    public List<BookIInfo> list;

    public String getTitle() {
        return title;
    }

    public String getData_type() {
        return data_type;
    }

    public List<BookIInfo> getList() {
        return list;
    }
}
