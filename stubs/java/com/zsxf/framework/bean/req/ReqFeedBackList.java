// Stand-in, maker's client library: feedback list request (per device).
package com.zsxf.framework.bean.req;

public class ReqFeedBackList {
    private String imei, appId, pageSize, pageIndex, token;

    public void setImei(String imei) { this.imei = imei; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setPageSize(String pageSize) { this.pageSize = pageSize; }
    public void setPageIndex(String pageIndex) { this.pageIndex = pageIndex; }
    public void setToken(String token) { this.token = token; }
}
