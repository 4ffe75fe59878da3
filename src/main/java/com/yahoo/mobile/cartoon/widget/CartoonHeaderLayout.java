package com.yahoo.mobile.cartoon.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yahoo.mobile.cartoon.bean.BookIInfo;

import java.util.ArrayList;
import java.util.List;

import app.common.core.helper.UrlRouter;
import app.common.core.util.ScreenUtils;
import app.lib.core.util.ImageLoader;

/**
 * The home tab's banners: one banner at a time, moving on every three seconds while started.
 * Tapping a banner opens its jump_url.
 */
public class CartoonHeaderLayout extends FrameLayout {

    private static final long SCROLL_DELAY = 3000;

    private final ImageView bannerView;
    private final List<BookIInfo> banners = new ArrayList<>();
    private int current;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!banners.isEmpty()) {
                showBanner((current + 1) % banners.size());
            }
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public CartoonHeaderLayout(Context context) {
        super(context);
        bannerView = new ImageView(context);
        bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.getInstance().dpToPx(140.0F)));
        bannerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current < banners.size() && !TextUtils.isEmpty(banners.get(current).getJump_url())) {
                    UrlRouter.openUrl(banners.get(current).getJump_url());
                }
            }
        });
    }

    public void setNewData(List<BookIInfo> list) {
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        if (!banners.isEmpty()) {
            showBanner(0);
        }
    }

    private void showBanner(int position) {
        current = position;
        ImageLoader.getInstance().load(bannerView, banners.get(position).getCover());
    }

    public void startScroll() {
        if (!scrolling) {
            scrolling = true;
            postDelayed(next, SCROLL_DELAY);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(next);
    }
}
