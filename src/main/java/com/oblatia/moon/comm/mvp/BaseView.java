/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package com.oblatia.moon.comm.mvp;

public interface BaseView {
}
