/*
 * Contract of two no-argument callbacks, subscribe and unSubscribe, left to implementers.
 */
package com.oblatia.moon.comm.mvp;

public interface BasePresenter {
    void subscribe();

    void unSubscribe();
}
