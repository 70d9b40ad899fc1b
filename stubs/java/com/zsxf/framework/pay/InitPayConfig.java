// Stand-in, maker's client library: the WeChat app id payments are made with (placeholder id).
package com.zsxf.framework.pay;

public class InitPayConfig {
    public static String WECHAT_APP_ID = "wx0000000000000000";
}
