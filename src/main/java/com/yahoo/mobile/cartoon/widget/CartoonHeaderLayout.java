/*
 * Sets its own layout params when constructed: full width, and 140 dp converted to pixels through
 * ScreenUtils. Only the one-argument constructor exists, so this view is built in code rather than
 * inflated from XML.
 */
package com.yahoo.mobile.cartoon.widget;

import android.content.Context;
import android.view.ViewGroup;

import app.common.core.util.ScreenUtils;

/**
 * The home tab's banner header: a BannerLayout 140 dp high.
 */
public class CartoonHeaderLayout extends BannerLayout {

    public CartoonHeaderLayout(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getInstance().dpToPx(140.0F)));
    }
}
