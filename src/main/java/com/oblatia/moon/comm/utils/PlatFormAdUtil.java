/*
 * Ad entry points that display nothing: the start-ad call clears its container and moves straight
 * on, and the other two return at once.
 */
package com.oblatia.moon.comm.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.oblatia.moon.main.activity.MainActivity;

/**
 * Plain stand-in for the ad service: no ad ever fills.
 */
public class PlatFormAdUtil {
    /**
     * No start ad, so the splash goes straight on to MainActivity.
     */
    public static void getStartAd(Activity activity, ViewGroup container) {
        container.removeAllViews();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing the caller keeps the back button from returning to it.
        activity.finish();
    }

    public static void getScreenAd(Activity activity, String codeId, boolean show) {
    }

    public static void destroy() {
    }
}
