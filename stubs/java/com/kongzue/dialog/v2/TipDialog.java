// Stands in for kongzue dialog v2's short tip, shown as a Toast.
package com.kongzue.dialog.v2;

import android.content.Context;
import android.widget.Toast;

public class TipDialog {
    /**
     * time and type are ignored: always a short Toast, unlike the library's timed tip dialog with
     * an icon.
     */
    public static void show(Context context, String text, int time, int type) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
