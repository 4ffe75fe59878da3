/*
 * A white horizontal bar with a back TextView followed by a title TextView, both padded by 12 dp.
 * Taps on the back text go to the listener's onBackClick. TitleClickListener is a class with empty
 * defaults, so a caller overrides only what it needs; onBackClick forwards to onTitleClick unless
 * it is overridden. Without a listener, back taps do nothing.
 */
package com.yahoo.mobile.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title bar: the back control and the title. Tapping back calls onBackClick, which by
 * default hands on to onTitleClick.
 */
public class TitleView extends LinearLayout {

    /**
     * A class rather than an interface: overriding just onTitleClick also handles back taps
     * through the default onBackClick.
     */
    public static class TitleClickListener {
        public void onTitleClick(View v) {
        }

        public void onBackClick(View view) {
            onTitleClick(view);
        }
    }

    private final TextView titleView;
    private TitleClickListener listener;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 12 dp in pixels, used for the bar's padding on all sides and as the gap before the
        // title.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView backView = new TextView(context);
        // Gives the back control the framework's android.R.id.home id.
        backView.setId(android.R.id.home);
        backView.setText("〈 返回");
        backView.setTextColor(Color.DKGRAY);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick(v);
                }
            }
        });
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        // setTextSize with one argument is in sp, so the title scales with the user's font size.
        titleView.setTextSize(18);
        titleView.setPadding(padding, 0, 0, 0);
        addView(backView);
        addView(titleView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
        this.listener = listener;
    }
}
