// Stand-in, maker's client library: titled web page screen showing the address the backend gives for a config key.
package com.zsxf.framework.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class BaseWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        WebView web = new WebView(this);
        web.setId(android.R.id.widget_frame);
        web.setWebViewClient(new WebViewClient());
        root.addView(title);
        root.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        ReqConfig req = new ReqConfig();
        req.setAppId(getIntent().getStringExtra("appId"));
        req.setAppCode(getIntent().getStringExtra("appVersion"));
        req.setChannelNumber(getIntent().getStringExtra("channelNo"));
        req.setKeyword(getIntent().getStringExtra("configKey"));
        RequestConfig.getData(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                if (bean.getData() != null && !bean.getData().isEmpty()) web.loadUrl(bean.getData().get(0).getConfigValue());
            }
        });
    }
}
