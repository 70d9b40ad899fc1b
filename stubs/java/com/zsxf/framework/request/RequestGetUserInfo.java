// Stand-in, maker's client library: user info and account removal by token.
package com.zsxf.framework.request;

import com.zsxf.framework.bean.req.ReqUser;
import com.zhy.http.okhttp.callback.StringCallback;

public class RequestGetUserInfo {
    public static void getUserInfo(ReqUser req, StringCallback cb) {
        Http.post("/user/info", req, cb);
    }

    public static void userLogOff(ReqUser req, StringCallback cb) {
        Http.post("/user/logoff", req, cb);
    }
}
