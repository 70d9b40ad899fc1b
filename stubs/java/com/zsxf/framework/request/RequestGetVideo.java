// Stand-in, maker's client library: course list by category.
package com.zsxf.framework.request;

import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zhy.http.okhttp.callback.StringCallback;

public class RequestGetVideo {
    public static void getData(ReqVideoBean req, StringCallback cb) {
        Http.post("/video/list", req, cb);
    }
}
