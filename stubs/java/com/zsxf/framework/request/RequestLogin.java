// Stand-in, maker's client library: account sign-in; the answer's data is the token.
package com.zsxf.framework.request;

import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zhy.http.okhttp.callback.StringCallback;

public class RequestLogin {
    public static void login(ReqLoginBean req, StringCallback cb) {
        Http.post("/login", req, cb);
    }
}
