// Stand-in, maker's client library: latest-version request.
package com.zsxf.framework.bean.req;

public class ReqVersion {
    private String appId, channelNumber, appCode, packageName;

    public void setAppId(String appId) { this.appId = appId; }
    public void setChannelNumber(String channelNumber) { this.channelNumber = channelNumber; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getAppCode() { return appCode; }
}
