// Stand-in, maker's client library: answers carry no envelope, so the body is the real response.
package com.zsxf.framework.bean;

public class ResponseBaseUtils {
    public static String getRealResponse(String body) {
        return body == null ? "" : body;
    }
}
