/*
 * Base for screens that hold a presenter. Because setContentView is overridden, every subclass
 * that calls it gets initViews and then initData right after its layout is inflated, so views
 * exist before any data code runs. The handler and the loading dialog are each created on first
 * use, and onDestroy clears both.
 */
package com.yahoo.mobile.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yahoo.mobile.video.entity.VideoMedia;

import java.util.List;

import app.common.core.base.BasePresenter;
import app.common.core.helper.UrlRouter;
import app.common.core.util.AppSession;

/**
 * Base screen: setContentView runs initViews, then initData. It holds the presenter, a main
 * thread handler and the loading dialog.
 */
public abstract class BaseActivity<P extends BasePresenter> extends Activity {

    public P presenter;

    /**
     * Created on first getHandler call, and bound to the main looper whatever thread calls it.
     */
    private Handler handler;
    /**
     * Reused by every showLoadingDialog call, so only one dialog is ever shown and only its
     * message changes.
     */
    private ProgressDialog loadingDialog;

    public abstract void initViews();

    public abstract void initData();

    /**
     * Does nothing here; a subclass that needs a reload overrides it.
     */
    public void loadData() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // super comes first because initViews looks up views in the layout this call inflates.
        super.setContentView(layoutResID);
        initViews();
        initData();
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * Returns the activity itself, the same object as getActivityContext.
     */
    public Context getContext() {
        return this;
    }

    public Handler getHandler() {
        // Creation is lazy and has no locking.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        // The null check covers a dialog that was never shown, and isShowing skips one that is
        // already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tells the user that the content needs VIP. Nothing is sold here: the dialog only informs.
     */
    public void showVipOpenDialog(String type, boolean cancelable) {
        // If the config gives no tips string, the built-in text is used.
        String tips = AppSession.getInstance().getTexts().getSuper_unlock_tips();
        // The OK button has no listener, so tapping it only closes the dialog. cancelable decides
        // whether back or an outside tap can close it too.
        new AlertDialog.Builder(this)
                .setMessage(tips != null ? tips : "开通VIP即可阅读")
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Opens the tapped video with the system viewer.
     */
    public void loadMediasAt(List<VideoMedia> medias, VideoMedia media, String userId, int position, int page) {
        UrlRouter.openUrl(media.getUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeLoadingDialog();
        // Drops pending callbacks so posted work does not run after the screen is gone. handler is
        // null if getHandler was never called.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
