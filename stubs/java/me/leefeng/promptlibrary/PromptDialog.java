// Stands in for promptlibrary's loading/result prompt: a small Dialog with one text line.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

/**
 * Reuses one untitled dialog for every message; error and success close after 1500 ms, loading
 * stays until dismissed, and each new message cancels a pending close.
 */
public class PromptDialog {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable close = this::dismiss;
    private Dialog dialog;
    private TextView text;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String s) { show(s, 0); }
    public void showError(String s) { show(s, 1500); }
    public void showSuccess(String s) { show(s, 1500); }
    public void showSuccessDelay(String s, long ms) { show(s, ms); }

    private void show(String s, long ms) {
        handler.removeCallbacks(close);
        if (activity.isFinishing()) return;
        if (dialog == null) {
            text = new TextView(activity);
            text.setPadding(48, 48, 48, 48);
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(text);
        }
        text.setText(s);
        dialog.show();
        if (ms > 0) handler.postDelayed(close, ms);
    }

    public void dismiss() {
        handler.removeCallbacks(close);
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) dialog.dismiss();
    }
}
