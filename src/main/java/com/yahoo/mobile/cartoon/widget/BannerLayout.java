/*
 * Keeps one ImageView child per banner, stacked in the frame, and shows the child at index by
 * hiding all the others. The scroller advances index modulo the banner count and reposts itself,
 * so it keeps running until removed. startScroll always removes a pending scroller first, so
 * repeated starts never stack two loops. Taps read banners and index, so they act on the banner
 * that is visible.
 */
package com.yahoo.mobile.cartoon.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yahoo.mobile.cartoon.bean.BookIInfo;
import com.yahoo.mobile.cartoon.ui.CartoonDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.core.helper.UrlRouter;
import app.lib.core.util.ImageLoader;

/**
 * Banner images, one shown at a time. While started it moves to the next every SCROLL_MS;
 * setNewData and entering the window start it, and leaving the window stops it. A tap opens the
 * banner's jump_url, or the book's details when it has none.
 */
public class BannerLayout extends FrameLayout {

    private static final long SCROLL_MS = 3000;

    /**
     * Never null, because setNewData replaces a null list with an empty one.
     */
    private List<BookIInfo> banners = new ArrayList<>();
    /**
     * Position of the visible child, which is also the banner a tap opens.
     */
    private int index;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps around: with 3 banners, index 2 goes to 0. The scroller is only
            // posted when there are more than one banner, so the modulo never divides by zero.
            show((index + 1) % banners.size());
            postDelayed(this, SCROLL_MS);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no banners there is nothing to open.
                if (banners.isEmpty()) {
                    return;
                }
                BookIInfo banner = banners.get(index);
                if (!TextUtils.isEmpty(banner.getJump_url())) {
                    UrlRouter.openUrl(banner.getJump_url());
                } else {
                    // The cast requires this view's context to be an Activity.
                    CartoonDetailsActivity.start((Activity) getContext(), banner.getId(), banner.getCover(), getChildAt(index));
                }
            }
        });
    }

    public void setNewData(List<BookIInfo> data) {
        // The given list is kept by reference, not copied.
        banners = data != null ? data : new ArrayList<BookIInfo>();
        removeAllViews();
        for (BookIInfo banner : banners) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().loadCover(image, banner.getCover());
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setVisibility(banners.isEmpty() ? GONE : VISIBLE);
        // With no children, this only sets index to 0.
        show(0);
        startScroll();
    }

    public void startScroll() {
        // Removing any pending scroller first keeps at most one queued.
        stopScroll();
        if (banners.size() > 1) {
            postDelayed(scroller, SCROLL_MS);
        }
    }

    public void stopScroll() {
        removeCallbacks(scroller);
    }

    /**
     * A list detaches and re-attaches its header when its data changes: scrolling goes on.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while the view is off screen; attaching it again restarts the loop.
        stopScroll();
        super.onDetachedFromWindow();
    }

    private void show(int position) {
        index = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }
}
