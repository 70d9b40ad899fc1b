/*
 * Reads two string switches from the default preferences; the constant-first comparison makes a
 * null value read as off instead of throwing.
 */
package com.oblatia.moon.comm.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * Remote switches stored by SplashActivity; "0" means on.
 */
public class InitAdConfig {
    public static boolean isOpenFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch"));
    }

    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch"));
    }
}
