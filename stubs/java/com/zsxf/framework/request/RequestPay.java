// Stand-in, maker's client library: membership products and (unpaid) orders.
package com.zsxf.framework.request;

import com.zsxf.framework.bean.req.ReqPay;
import com.zsxf.framework.bean.req.ReqUser;
import com.zhy.http.okhttp.callback.StringCallback;

public class RequestPay {
    public static void getProducts(ReqUser req, StringCallback cb) {
        Http.post("/pay/products", req, cb);
    }

    public static void createOrder(ReqPay req, StringCallback cb) {
        Http.post("/pay/order", req, cb);
    }
}
