// Stands in for XPopup's builder: attach list and confirm as android.app.AlertDialog, custom popups as BottomPopupView.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private int offsetX;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These setters drop their argument here, while XPopup applies each option.
         */
        public Builder hasShadowBg(boolean b) { return this; }
        public Builder isClickThrough(boolean b) { return this; }
        public Builder isDestroyOnDismiss(boolean b) { return this; }
        public Builder offsetX(int x) { offsetX = x; return this; }
        public Builder isDarkTheme(boolean b) { return this; }
        public Builder atView(View v) { atView = v; return this; }

        /**
         * icons and both ints are ignored here, and an AlertDialog is returned where XPopup gives
         * its own attach list popup.
         */
        public AlertDialog asAttachList(String[] items, int[] icons, OnSelectListener listener, int a, int b) {
            AlertDialog d = new AlertDialog.Builder(context).setItems(items, (di, which) -> listener.onSelect(which, items[which])).create();
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            int[] loc = new int[2];
            atView.getLocationOnScreen(loc);
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = loc[0] + offsetX;
            lp.y = loc[1] + atView.getHeight();
            d.getWindow().setAttributes(lp);
            return d;
        }

        public AlertDialog asConfirm(String title, String content, String cancelText, String confirmText,
                                     OnConfirmListener confirm, OnCancelListener cancel, boolean isHideCancel) {
            AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setPositiveButton(confirmText, (d, w) -> confirm.onConfirm());
            if (!isHideCancel && !TextUtils.isEmpty(cancelText)) b.setNegativeButton(cancelText, (d, w) -> cancel.onCancel());
            return b.create();
        }

        public BottomPopupView asCustom(BottomPopupView popup) {
            return popup;
        }
    }
}
