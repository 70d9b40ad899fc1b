// Stand-in, maker's client library: remote config lookup by keyword.
package com.zsxf.framework.request;

import com.zsxf.framework.bean.req.ReqConfig;
import com.zhy.http.okhttp.callback.StringCallback;

public class RequestConfig {
    public static void getData(ReqConfig req, StringCallback cb) {
        Http.post("/config", req, cb);
    }
}
