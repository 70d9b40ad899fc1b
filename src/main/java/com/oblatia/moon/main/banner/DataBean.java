/*
 * Wraps one drawable resource id for a single banner page.
 */
package com.oblatia.moon.main.banner;

public class DataBean {
	public int imageRes;

	public DataBean(int imageRes) {
		this.imageRes = imageRes;
	}
}
