/*
 * Passes span count, orientation and reverse flag straight to GridLayoutManager and adds no
 * behaviour of its own.
 */
package com.yahoo.mobile.model;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The app's grid layout.
 */
public class AppGridLayoutManager extends GridLayoutManager {

    public AppGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
