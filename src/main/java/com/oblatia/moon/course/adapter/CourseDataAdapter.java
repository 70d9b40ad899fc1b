/*
 * Binds each VideoInfoBean to a list row through BaseQuickAdapter's convert callback: the title,
 * the up-vote count with a views suffix, and the cover image, which Glide loads into item_img.
 */
package com.oblatia.moon.course.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatia.moon.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class CourseDataAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    public CourseDataAdapter(int layoutResId, List<VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.views, item.getUpVote() + "次观看");
        Glide.with(getContext()).load(item.getCoverImage()).into((ImageView) helper.getView(R.id.item_img));

    }

}
