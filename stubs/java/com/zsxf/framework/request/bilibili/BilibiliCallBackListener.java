// Stand-in, maker's client library: answer of a play-address lookup (raw JSON {"code","data"} or a failure message).
package com.zsxf.framework.request.bilibili;

public interface BilibiliCallBackListener {
    void success(String response);

    void fail(String message);
}
