// Stand-in, maker's client library: feedback submission and the device's feedback list.
package com.zsxf.framework.request;

import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.bean.req.ReqFeedBackList;
import com.zhy.http.okhttp.callback.StringCallback;

public class RequsetFeedBack {
    public static void addData(ReqFeedBack req, StringCallback cb) {
        Http.post("/feedback/add", req, cb);
    }

    public static void getData(ReqFeedBackList req, StringCallback cb) {
        Http.post("/feedback/list", req, cb);
    }
}
