/*
 * Sizes a spacer view from the platform status_bar_height dimen.
 */
package com.oblatia.moon.comm.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {
    /**
     * Makes the spacer view as tall as the status bar.
     */
    public static void setMyBarHeight(View view, Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // getIdentifier returns 0 when the resource is absent, which gives a height of 0. The view
        // must already have layout params.
        lp.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(lp);
    }
}
