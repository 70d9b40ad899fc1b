/*
 * Works out the app's distribution channel name. It prefers the channel that PackerNg reads and
 * otherwise falls back to the UMENG_CHANNEL manifest meta-data.
 */
package com.oblatia.moon.comm.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.zsxf.framework.util.PackerNg.PackerNg;

public class UmUtils {


    public static String getChannelName(Context ctx) {
        if (ctx == null) {
            // A missing context yields the fixed name "test" without touching PackerNg or the
            // package manager.
            return "test";
        }
        String channelName = "";
        try {
            String  market= PackerNg.getChannel(ctx);
            if(!StringUtils.isEmpty(market)){
                channelName=market;
            }else {
                PackageManager packageManager = ctx.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null) {
                            // Bundle.getString returns null when the key is absent, so the result
                            // can be null here. When no meta-data bundle exists, "" is returned
                            // instead.
                            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("UmUtils error:", "="+e.getMessage());
            e.printStackTrace();
        }
        return channelName;
    }

}
