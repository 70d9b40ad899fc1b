// Stand-in, maker's client library: the code/msg every backend answer carries.
package com.zsxf.framework.bean;

public class RespCommon {
    private String code, msg;

    public String getCode() { return code; }
}
