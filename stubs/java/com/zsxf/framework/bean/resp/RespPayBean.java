// Stand-in, maker's client library: order answer with the WeChat pay parameters (order unpaid).
package com.zsxf.framework.bean.resp;

public class RespPayBean {
    private PayInfo data;

    public PayInfo getData() { return data; }

    public static class PayInfo {
        private String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;

        public String getAppId() { return appId; }
        public String getPartnerId() { return partnerId; }
        public String getPrepayId() { return prepayId; }
        public String getPackageValue() { return packageValue; }
        public String getNonceStr() { return nonceStr; }
        public String getTimeStamp() { return timeStamp; }
        public String getSign() { return sign; }
    }
}
