/*
 * A centred vertical panel with three children in fixed order: progress bar, message and retry
 * button. Each public state method goes through the private show, which makes the panel visible
 * and switches each child on or off; showContent and hide make the whole panel gone. The panel is
 * created hidden. Tapping retry calls the listener set by setOnRefreshListener, if any.
 */
package com.yahoo.mobile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A list's loading, empty, error and network-error states. The error states offer a retry that
 * calls the refresh listener.
 */
public class StatusDataView extends LinearLayout {

    public interface StatusRefreshListener {
        void onRefresh();
    }

    private final ProgressBar progressBar;
    private final TextView messageView;
    private final Button retryButton;
    private StatusRefreshListener refreshListener;

    public StatusDataView(Context context) {
        this(context, null);
    }

    public StatusDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // A minimum of 240 dp, so a state with only a short message still takes up a visible area.
        setMinimumHeight((int) (240 * getResources().getDisplayMetrics().density));
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        retryButton = new Button(context);
        retryButton.setText("重试");
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a retry tap does nothing.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        // The order fixes the child indexes: the retry button is child 2, which the screen tests
        // use to find it.
        addView(progressBar);
        addView(messageView);
        addView(retryButton);
        hide();
    }

    public void setOnRefreshListener(StatusRefreshListener listener) {
        refreshListener = listener;
    }

    private void show(boolean loading, String msg, boolean retry) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(msg);
        // A null message hides the text; showEmpty(null) therefore shows an empty panel of minimum
        // height.
        messageView.setVisibility(msg == null ? GONE : VISIBLE);
        retryButton.setVisibility(retry ? VISIBLE : GONE);
    }

    public void showLoading() {
        // The only state with the spinner shown and no retry.
        show(true, "加载中...", false);
    }

    public void showEmpty(String msg) {
        show(false, msg, false);
    }

    public void showError(String msg) {
        show(false, msg, true);
    }

    public void showNetError(String msg) {
        // Unlike showError, a null message is replaced by a default network-error text, so this
        // state always shows some text above its retry button.
        show(false, msg != null ? msg : "网络错误", true);
    }

    public void showContent() {
        hide();
    }

    public void hide() {
        setVisibility(GONE);
    }
}
