/*
 * Handles the server's answer to the unlock report sent by UnlockQueryTask, reaching the activity
 * through the task. Both paths close the loading dialog that the task opened. On success the
 * queried chapter loads, unless the activity is finishing. Code 4100 shows the VIP-invalid dialog,
 * whose confirm plays a reward ad, and any other failure shows the message.
 */
package com.yahoo.mobile.cartoon.ui;

import app.common.core.cartoon.dialog.VipInvalidDialog;
import app.common.core.user.callback.RequestCallback;
import app.common.core.util.AppSession;
import app.common.core.util.ToastUtils;

public class UnlockQueryCallback extends RequestCallback {

    public final UnlockQueryTask task;

    public UnlockQueryCallback(UnlockQueryTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onFailure(int errorCode, String tipsMsg) {
        task.activity.closeLoadingDialog();
        if (4100 == errorCode) {
            VipInvalidDialog dialog = VipInvalidDialog.create(task.activity);
            dialog.setMessage(AppSession.getInstance().getTexts().getVip_invalid());
            dialog.setOnConfirmListener(new VipDialogCallback(UnlockQueryCallback.this));
            dialog.show();
        } else {
            ToastUtils.show(tipsMsg);
        }
    }

    @Override
    public void onSuccess(Object o) {
        task.activity.closeLoadingDialog();
        // A finishing activity or a missing presenter skips the load, and nothing else happens.
        if (!task.activity.isFinishing() && task.activity.presenter != null) {
            task.activity.presenter.loadChapter(task.bookId, task.chapterId);

        }
    }
}
