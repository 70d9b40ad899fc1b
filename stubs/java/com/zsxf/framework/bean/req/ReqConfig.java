// Stand-in, maker's client library: config / device report request.
package com.zsxf.framework.bean.req;

public class ReqConfig {
    private String appId, token, channelNumber, appCode, keyword, deviceNo;

    public void setAppId(String appId) { this.appId = appId; }
    public void setToken(String token) { this.token = token; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public void setDeviceNo(String deviceNo) { this.deviceNo = deviceNo; }
}
