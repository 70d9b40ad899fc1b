/*
 * Shows background items as images, and draws the line_bg frame behind the one item whose adapter
 * position matches the stored selection. Any other item gets a fully transparent background.
 * change moves the selection and redraws every item.
 */
package com.oblatia.moon.main.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatia.moon.R;
import com.oblatia.moon.main.bean.BgBean;

import java.util.List;

public class BgAdapter extends BaseQuickAdapter<BgBean, BaseViewHolder> {
    private int position = 0;

    public BgAdapter(int layoutResId, @Nullable List<BgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BgBean bgBean) {
        baseViewHolder.setImageResource(R.id.img, bgBean.getBg_h());
        int position = baseViewHolder.getAdapterPosition();
        LinearLayout container = baseViewHolder.getView(R.id.container);
        // The field position starts at 0, so the first item is framed until change is called.
        if (this.position == position) {
            container.setBackgroundResource(R.drawable.line_bg);
        } else {

            container.setBackgroundColor(Color.parseColor("#00000000"));
        }


    }

    public void change(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
