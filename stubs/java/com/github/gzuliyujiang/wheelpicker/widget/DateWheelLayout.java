// Stands in for the wheel picker's date layout: a spinner android.widget.DatePicker under year/month/day labels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DateWheelLayout extends LinearLayout {
    private final DatePicker picker;
    private final TextView[] labels = new TextView[3];

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            labels[i] = new TextView(context);
            labels[i].setGravity(Gravity.CENTER);
            row.addView(labels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row);
        picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        addView(picker);
    }

    public DatePicker getDatePicker() { return picker; }

    public void setDateMode(int mode) { } // only year-month-day is offered

    public void setDateLabel(String y, String m, String d) {
        labels[0].setText(y);
        labels[1].setText(m);
        labels[2].setText(d);
    }

    public void setTextColor(int color) {
        for (TextView t : labels) t.setTextColor(color);
    }

    /**
     * The selected text colour is ignored here, whereas the library colours the selected wheel
     * item with it.
     */
    public void setSelectedTextColor(int color) { }

    public TextView getYearLabelView() { return labels[0]; }

    public TextView getMonthLabelView() { return labels[1]; }

    public TextView getDayLabelView() { return labels[2]; }
}
