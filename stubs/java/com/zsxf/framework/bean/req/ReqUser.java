// Stand-in, maker's client library: request that names a signed-in user.
package com.zsxf.framework.bean.req;

public class ReqUser {
    private String appId, token;

    public void setAppId(String appId) { this.appId = appId; }
    public void setToken(String token) { this.token = token; }
}
