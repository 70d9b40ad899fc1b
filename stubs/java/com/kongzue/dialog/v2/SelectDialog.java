// Stands in for kongzue dialog v2's two-button dialog, shown as an android.app.AlertDialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog show(Context context, String title, String message, String okText, DialogInterface.OnClickListener ok,
                                    String cancelText, DialogInterface.OnClickListener cancel) {
        return new SelectDialog(new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, ok).setNegativeButton(cancelText, cancel).show());
    }

    public void setCanCancel(boolean b) {
        dialog.setCancelable(b);
    }
}
