/*
 * A Runnable posted by CartoonPerviewActivity.unlockChapterDelayed. When it runs, it shows a
 * loading dialog and reports the watched reward ad for one book chapter. UnlockQueryCallback
 * closes the dialog and acts on the result.
 */
package com.yahoo.mobile.cartoon.ui;

import app.common.core.user.manager.UserSession;

public class UnlockQueryTask implements Runnable {

    public final CartoonPerviewActivity activity;
    public final String bookId;
    public final String chapterId;
    public final String adType;
    public final String adCode;
    /**
     * Sent as "1" or "0". It carries the unlock flag from the reward ad's result.
     */
    public final boolean enabled;

    public UnlockQueryTask(
            CartoonPerviewActivity activity,
            String bookId,
            String chapterId,
            String adType,
            String adCode,
            boolean enabled) {
        this.activity = activity;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.adType = adType;
        this.adCode = adCode;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        activity.showLoadingDialog("查询中,请稍后...");
        UserSession.getInstance().reportAdReward(bookId, chapterId, "2",
                "1", adType, adCode, enabled ? "1" : "0", new UnlockQueryCallback(this));


    }
}
