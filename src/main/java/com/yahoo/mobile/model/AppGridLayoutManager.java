package com.yahoo.mobile.model;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Plain GridLayoutManager.
 */
public class AppGridLayoutManager extends GridLayoutManager {

    public AppGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
