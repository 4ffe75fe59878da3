/*
 * The confirm listener for the VIP-invalid dialog raised by UnlockQueryCallback. Confirming plays
 * a reward ad through the activity's showActiveAd, which it reaches through the callback's task.
 */
package com.yahoo.mobile.cartoon.ui;

import app.common.core.cartoon.dialog.VipInvalidDialog;

public class VipDialogCallback implements VipInvalidDialog.OnConfirmListener {

    public final UnlockQueryCallback callback;

    public VipDialogCallback(UnlockQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.task.activity.showActiveAd();
    }
}
