/*
 * Plain holder for four boxed integers: type, idx, bg_h and bg_v. The two- and three-argument
 * constructors leave type, or type and idx, as null, so their getters can return null.
 */
package com.oblatia.moon.main.bean;

public class BgBean {
	/**
	 * Boxed Integer fields keep an unset value null rather than 0; unboxing getType() or getIdx()
	 * on an object built with a shorter constructor throws NullPointerException.
	 */
	private Integer type;
	private Integer idx;
	private Integer bg_h;
	private Integer bg_v;
	
	public BgBean(Integer type,Integer idx, Integer bg_h, Integer bg_v) {
		this.type = type;
		this.idx = idx;
		this.bg_h = bg_h;
		this.bg_v = bg_v;
	}
	public BgBean(Integer idx, Integer bg_h, Integer bg_v) {
		this.idx = idx;
		this.bg_h = bg_h;
		this.bg_v = bg_v;
	}
	public BgBean(Integer bg_h, Integer bg_v) {
		this.bg_h = bg_h;
		this.bg_v = bg_v;
	}
	
	public Integer getType() {
		return type;
	}
	
	public void setType(Integer type) {
		this.type = type;
	}
	
	public Integer getIdx() {
		return idx;
	}
	
	public void setIdx(Integer idx) {
		this.idx = idx;
	}
	
	public Integer getBg_h() {
		return bg_h;
	}
	
	public void setBg_h(Integer bg_h) {
		this.bg_h = bg_h;
	}
	
	public Integer getBg_v() {
		return bg_v;
	}
	
	public void setBg_v(Integer bg_v) {
		this.bg_v = bg_v;
	}
}
