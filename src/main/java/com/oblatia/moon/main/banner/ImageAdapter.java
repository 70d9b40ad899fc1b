/*
 * Feeds a banner with full-size image pages. onCreateHolder builds a bare ImageView for each page
 * and wraps it in ImageHolder, and onBindView sets that page's DataBean drawable resource on it.
 * updateData swaps the whole list in place and redraws.
 */
package com.oblatia.moon.main.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<DataBean, ImageHolder> {
	public ImageAdapter(List<DataBean> mDatas) {
		super(mDatas);
	}
	
	public void updateData(List<DataBean> data) {
		mDatas.clear();//更新数据前要清除原先的数据
		mDatas.addAll(data);
		// Refilling the adapter's own list, rather than replacing it, keeps the banner reading the
		// same list object; a full refresh follows because no per-item changes are tracked.
		notifyDataSetChanged();
	}
	
	@Override
	public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
		ImageView imageView = new ImageView(parent.getContext());
		//注意，必须设置为match_parent，这个是viewpager2强制要求的
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// CENTER_CROP fills the whole page and trims what overflows instead of leaving empty
		// bands.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return new ImageHolder(imageView);
	}
	
	@Override
	public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
		holder.imageView.setImageResource(data.imageRes);
	}
}
