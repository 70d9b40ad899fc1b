/*
 * Binds each MoodBean to one row of a BaseQuickAdapter list, showing its title, its desc in the
 * time view and its icon resource.
 */
package com.oblatia.moon.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblatia.moon.R;
import com.oblatia.moon.main.bean.MoodBean;

import java.util.List;

public class MoodAdapter extends BaseQuickAdapter<MoodBean, BaseViewHolder> {

	public MoodAdapter(int layoutResId, List<MoodBean> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, MoodBean item) {
		helper.setText(R.id.title, item.getTitle());
		helper.setText(R.id.time, item.getDesc());
		helper.setImageResource(R.id.icon, item.getIcon());
	}

}
