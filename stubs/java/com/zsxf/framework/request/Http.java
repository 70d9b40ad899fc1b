// Stand-in, maker's client library: posts a request bean as JSON to the backend and answers on the main thread.
package com.zsxf.framework.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Http {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void post(String path, Object req, StringCallback cb) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder()
                .url(System.getProperty("zsxf.backend.url", "http://127.0.0.1:8990") + path)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(req)))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> cb.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        main.post(() -> cb.onResponse(body, 0));
                    } else {
                        onFailure(call, new IOException("HTTP " + r.code() + " " + body));
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
