package app.common.core.cartoon.dialog;

import android.content.Context;

/**
 * Asks a VIP user to confirm reading a locked chapter.
 */
public class ChapterUnlockDialog extends VipInvalidDialog {

    private ChapterUnlockDialog(Context context) {
        super(context);
        setMessage("本章为VIP章节，确定阅读吗？");
    }

    public static ChapterUnlockDialog create(Context context) {
        return new ChapterUnlockDialog(context);
    }
}
