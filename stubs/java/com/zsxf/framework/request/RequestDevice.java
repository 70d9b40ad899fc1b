// Stand-in, maker's client library: device report.
package com.zsxf.framework.request;

import com.zsxf.framework.bean.req.ReqConfig;
import com.zhy.http.okhttp.callback.StringCallback;

public class RequestDevice {
    public static void addDevice(ReqConfig req, StringCallback cb) {
        Http.post("/device/add", req, cb);
    }
}
