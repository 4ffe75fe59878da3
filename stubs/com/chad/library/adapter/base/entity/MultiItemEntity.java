// Stand-in for the outside adapter library com.chad.library.adapter.base,
// written from the app's callers (not the real library source).
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which row type it is. */
public interface MultiItemEntity {
    int getItemType();
}
