// Stands in for the wheel picker's date dialog: an android.app.AlertDialog holding a DateWheelLayout.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker {
    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    private final AlertDialog dialog;
    private final DateWheelLayout wheel;
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        wheel = new DateWheelLayout(activity);
        dialog = new AlertDialog.Builder(activity).setView(wheel).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    android.widget.DatePicker p = wheel.getDatePicker();
                    if (listener != null) listener.onDatePicked(p.getYear(), p.getMonth() + 1, p.getDayOfMonth());
                }).create();
    }

    public void setBodyWidth(int dp) {
        wheel.setMinimumWidth((int) (dp * wheel.getResources().getDisplayMetrics().density));
    }

    public void setBackgroundColor(int color) {
        wheel.setBackgroundColor(color);
    }

    public DateWheelLayout getWheelLayout() { return wheel; }

    public void setOnDatePickedListener(OnDatePickedListener l) { listener = l; }

    public void show() { dialog.show(); }
}
