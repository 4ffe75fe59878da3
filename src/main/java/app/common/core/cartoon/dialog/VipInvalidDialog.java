/*
 * Wraps an AlertDialog.Builder: subclasses set their message in the constructor, and callers set
 * the confirm listener and then call show.
 */
package app.common.core.cartoon.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with cancel and confirm; confirm calls the OnConfirmListener.
 */
public class VipInvalidDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final AlertDialog.Builder builder;
    /**
     * Read at click time, so a listener set after show still hears the confirm.
     */
    private OnConfirmListener listener;

    protected VipInvalidDialog(Context context) {
        // Cancel has a null click listener, so it only closes the dialog.
        builder = new AlertDialog.Builder(context)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                });
    }

    public static VipInvalidDialog create(Context context) {
        return new VipInvalidDialog(context);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Each call builds and shows a new dialog from the same builder.
        builder.show();
    }
}
