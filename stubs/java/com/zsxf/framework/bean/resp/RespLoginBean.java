// Stand-in, maker's client library: answer whose data is a string (sign-in token, play address).
package com.zsxf.framework.bean.resp;

public class RespLoginBean {
    private String code, msg, data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getData() { return data; }
}
