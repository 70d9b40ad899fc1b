/*
 * Holds one banner page whose root view is itself the ImageView, so the constructor casts it and
 * any other view type throws ClassCastException.
 */
package com.oblatia.moon.main.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
	public ImageView imageView;
	
	public ImageHolder(View view) {
		super(view);
		this.imageView = (ImageView) view;
	}
}
