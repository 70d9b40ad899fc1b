// Stand-in, maker's client library: asks the backend for the latest version and tells the user when it is newer.
package com.zsxf.framework.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.Http;

import okhttp3.Call;

public class UpdateChecker {
    private final Activity activity;
    private final ReqVersion req;

    private UpdateChecker(Activity activity, ReqVersion req) {
        this.activity = activity;
        this.req = req;
    }

    public static UpdateChecker getInstance(Activity activity, ReqVersion req) {
        return new UpdateChecker(activity, req);
    }

    public void checkForUpdates() {
        Http.post("/version/latest", req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject o = new Gson().fromJson(response, JsonObject.class);
                if (!"0".equals(o.get("code").getAsString()) || activity.isFinishing()) return;
                JsonObject v = o.getAsJsonObject("data");
                String latest = v.get("appCode").getAsString();
                if (newer(latest, req.getAppCode())) {
                    new AlertDialog.Builder(activity).setTitle("发现新版本")
                            .setMessage("最新版本：" + latest + "\n" + v.get("remark").getAsString())
                            .setPositiveButton("确定", null).show();
                }
            }
        });
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0, q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
