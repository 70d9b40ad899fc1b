/*
 * Builds a device report from a fixed app id and code, the UUID from DeviceUuidFactory and the
 * channel saved by InitUmConfig. It then hands the report to RequestDevice with a callback.
 */
package com.oblatia.moon.comm.utils;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.moon.comm.system.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestDevice;

import okhttp3.Call;

public class DeviceUtils {
    /**
     * Reports this device and its channel to the backend.
     */
    public static void addDevice(Activity activity) {
        ReqConfig req = new ReqConfig();
        req.setAppId("moonmountain");
        req.setDeviceNo(String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid()));
        // Falls back to a fixed default name when InitUmConfig.init has not yet stored a channel.
        req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        req.setAppCode("1.0.3");
        RequestDevice.addDevice(req, new StringCallback() {
            // Both outcomes are only logged; nothing is returned to the caller or retried.
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("DeviceUtils", "addDevice: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("DeviceUtils", "addDevice: " + response);
            }
        });
    }
}
