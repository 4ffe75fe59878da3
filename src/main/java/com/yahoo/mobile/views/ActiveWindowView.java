/*
 * A FrameLayout holding one square ImageView at its bottom-end corner, hidden until show is
 * called. setBottomMargin moves the image up from the bottom edge and setTopPading sets the
 * container's top padding. show makes the view visible, loads img_url into the image, uses the
 * title as its content description and routes taps to jump_url.
 */
package com.yahoo.mobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yahoo.mobile.main.entity.ConfigActivity;

import app.common.core.helper.UrlRouter;
import app.lib.core.util.ImageLoader;

/**
 * A floating activity entry at the bottom right, kept clear of the bottom margin and the top
 * padding; tapping it opens the activity's jump_url.
 */
public class ActiveWindowView extends FrameLayout {

    private final ImageView imageView;

    public ActiveWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 72 dp to pixels and truncates; at density 3.0 this gives 216 px, at 1.5 exactly
        // 108 px.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM));
        // Starts hidden, so nothing shows until a config arrives.
        setVisibility(GONE);
    }

    /**
     * The margin is written into the image's FrameLayout params; changing the field alone does not
     * trigger a layout, so requestLayout follows.
     */
    public void setBottomMargin(int bottomMargin) {
        ((LayoutParams) imageView.getLayoutParams()).bottomMargin = bottomMargin;
        imageView.requestLayout();
    }

    public void setTopPading(int topPadding) {
        // Only the top padding changes; left, right and bottom keep their current values.
        setPadding(getPaddingLeft(), topPadding, getPaddingRight(), getPaddingBottom());
    }

    /**
     * Can be called again with another config; each call replaces the click listener, and the
     * config captured by the listener is the latest one passed.
     */
    public void show(final ConfigActivity config) {
        setVisibility(VISIBLE);
        imageView.setContentDescription(config.getTitle());
        ImageLoader.getInstance().load(imageView, config.getImg_url());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(config.getJump_url());
            }
        });
    }
}
