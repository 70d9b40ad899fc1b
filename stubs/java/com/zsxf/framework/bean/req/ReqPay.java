// Stand-in, maker's client library: order request for a membership product.
package com.zsxf.framework.bean.req;

public class ReqPay {
    private String appId, token, productId;

    public void setAppId(String appId) { this.appId = appId; }
    public void setToken(String token) { this.token = token; }
    public void setProductId(String productId) { this.productId = productId; }
}
