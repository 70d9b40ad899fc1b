// Stand-in, maker's client library: remote config answer (code, msg, data rows).
package com.zsxf.framework.bean;

import java.util.List;

public class ConfigBean {
    private String code, msg;
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String configValue, adType, payType, remark;

        public String getConfigValue() { return configValue; }
        public String getAdType() { return adType; }
        public String getPayType() { return payType; }
        public String getRemark() { return remark; }
    }
}
