/*
 * Stores the channel name under the key DeviceUtils.addDevice reads, so call it before addDevice.
 */
package com.oblatia.moon.comm.config;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.moon.comm.utils.UmUtils;

public class InitUmConfig {
    public static void init(Activity activity) {
        SPUtils.getInstance().put("app_channel_no", UmUtils.getChannelName(activity));
    }
}
