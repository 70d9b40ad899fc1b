// Stand-in, maker's client library: asks the backend for the play address of a video page link.
package com.zsxf.framework.request.bilibili;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.Http;

import java.util.Collections;

import okhttp3.Call;

public class RequestBilibili {
    public static void getPlayUrl(String videoUrl, BilibiliCallBackListener listener) {
        Http.post("/bilibili/playurl", Collections.singletonMap("videoUrl", videoUrl), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.fail(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                listener.success(response);
            }
        });
    }
}
