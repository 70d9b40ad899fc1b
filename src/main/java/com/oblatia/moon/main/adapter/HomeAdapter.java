/*
 * Binds diary Records to list rows: the title, the date as yyyy-MM-dd, an icon resource, and a top
 * label drawable chosen by the mood type.
 */
package com.oblatia.moon.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.db.entity.Records;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<Records, BaseViewHolder> {

    public HomeAdapter(int layoutResId, @Nullable List<Records> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Records records) {
        baseViewHolder.setText(R.id.title, records.getTitle());
        // A null date leaves the time view as it is.
        if (records.getDate() != null) {
            baseViewHolder.setText(R.id.time, TimeUtils.date2String(records.getDate(), "yyyy-MM-dd"));
        }
        // getImage is used directly as a drawable resource id.
        baseViewHolder.setImageResource(R.id.icon, records.getImage());
        ImageView top = baseViewHolder.getView(R.id.top);
        // Mood types 0 to 7 each map to one label drawable, for example 2 to labe6. Any other
        // value leaves the top image unchanged.
        switch (records.getMood_type()) {
            case 0:
                top.setImageResource(R.drawable.label2);
                break;
            case 1:
                top.setImageResource(R.drawable.label1);
                break;
            case 2:
                top.setImageResource(R.drawable.labe6);
                break;
            case 3:
                top.setImageResource(R.drawable.labe5);
                break;
            case 4:
                top.setImageResource(R.drawable.labe7);
                break;
            case 5:
                top.setImageResource(R.drawable.labe4);
                break;
            case 6:
                top.setImageResource(R.drawable.labe8);
                break;
            case 7:
                top.setImageResource(R.drawable.labe3);
                break;

        }
    }
}
