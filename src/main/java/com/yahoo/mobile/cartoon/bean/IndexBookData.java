package com.yahoo.mobile.cartoon.bean;

import java.util.List;

/**
 * The home tab: banners and the list of columns.
 */
public class IndexBookData {

    public List<BookIInfo> banners;
    public List<IndexDatatItem> list;

    public List<BookIInfo> getBanners() {
        return banners;
    }

    public List<IndexDatatItem> getList() {
        return list;
    }
}
