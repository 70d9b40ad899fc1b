/*
 * Adds one speed TextView, placed at the end edge and centred vertically, on top of the library's
 * standard controls. Its click listener keeps the current index in speedIndex and posts every
 * change.
 */
package com.oblatia.moon.main.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblatia.moon.main.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The player's standard controls plus a speed choice: each tap moves to the next speed and posts
 * it as a MessageEvent. The speed view is a plain child, so addDefaultControlComponent (inherited)
 * never adds it twice.
 */
public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {
    /**
     * Taps cycle 1.0, 1.25, 1.5, 2.0, 0.75 and then back to 1.0, because the index wraps modulo 5:
     * from index 4, (4 + 1) % 5 = 0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};
    private int speedIndex = 0;

    public StandardVideoController(Context context) {
        super(context);
        TextView speedView = new TextView(context);
        // Float concatenation renders 1.0f as "1.0x" and 1.25f as "1.25x".
        speedView.setText(SPEEDS[0] + "x");
        speedView.setTextColor(Color.WHITE);
        speedView.setBackgroundColor(0x88000000);
        speedView.setPadding(24, 16, 24, 16);
        // The content description is how CourseDetailActivityTest finds this view with
        // findViewsWithText.
        speedView.setContentDescription("speed");
        speedView.setOnClickListener(v -> {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            speedView.setText(SPEEDS[speedIndex] + "x");
            EventBus.getDefault().post(new MessageEvent(SPEEDS[speedIndex]));
        });
        addView(speedView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}
