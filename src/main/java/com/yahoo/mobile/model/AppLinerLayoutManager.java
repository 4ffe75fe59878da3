package com.yahoo.mobile.model;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The app's linear layout manager.
 */
public class AppLinerLayoutManager extends LinearLayoutManager {

    public AppLinerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
