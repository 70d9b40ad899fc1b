/*
 * Shows a web page under a title bar with a back button. The page address comes from the "url"
 * extra, from the "configKey" extra used directly as a URL when a "type" extra is present, or from
 * a remote config value fetched for "configKey". Every path ends in setData, which installs the
 * WebView client and settings and then loads the page.
 */
package com.oblatia.moon.main.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.databinding.ActivityWebviewBinding;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class WebViewActivity extends BaseActivity {

    private ActivityWebviewBinding binding;

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityWebviewBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Finishes the activity, first reversing any shared-element transition it was opened with.
        binding.ivBack.setOnClickListener(view -> supportFinishAfterTransition());
    }

    @Override
    public void initData() {
        // The title is only replaced when the extra is non-empty; otherwise the layout's own text
        // stays.
        String webViewTitle = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(webViewTitle)) {
            binding.webViewTitle.setText(webViewTitle);
        }
        String url = getIntent().getStringExtra("url");
        if (!StringUtils.isEmpty(url)) {
            setData(url);
        } else {
            String keyword = getIntent().getStringExtra("configKey");
            String type = getIntent().getStringExtra("type");
            // With a non-empty "type" extra, the configKey value itself is loaded as the address;
            // without one it is treated as a config keyword and resolved over the network first.
            if (!StringUtils.isEmpty(type)) {
                setData(keyword);
            } else {
                initWebView(keyword);
            }

        }
    }

    /**
     * Installs a fresh client and the settings each time, then loads the given URL into
     * webCommonView.
     */
    public void setData(String url) {
        binding.webCommonView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with certificate errors are cancelled, so they don't load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this same WebView, because the URL is reloaded here and true
                // is returned.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        WebSettings settings = binding.webCommonView.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持 javascript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持js超链接
        settings.setUseWideViewPort(true);//支持viewport
        settings.setLoadWithOverviewMode(true);//自适应屏幕大小
        // Zoom stays off overall: support is false, so the built-in controls enabled next have
        // nothing to act on, and their buttons are hidden anyway.
        settings.setSupportZoom(false);//不支持缩放
        settings.setBuiltInZoomControls(true);//启用内置缩放控件
        settings.setDisplayZoomControls(false);//隐藏缩放按钮
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);//开启 database storage API 功能
        settings.setBlockNetworkLoads(false);//设置阻止加载网络图片和网络数据 false为取消阻止
        // Cached copies are used whenever present, even if expired, and the network is only used
        // when no cached copy exists.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存模式
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        binding.webCommonView.loadUrl(url);
    }

    /**
     * Resolves a config keyword to a URL and loads it with setData. No success check is made
     * before parsing, and a request error or an answer without data entries leaves the WebView
     * with nothing loaded.
     */
    public void initWebView(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("moonmountain");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.3");
            //设置上报keyword
            reqConfig.setKeyword(keyword);
            reqConfig.setToken(ResponseUtils.getUserToken());
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "error:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp:" + response);
                    ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        // Only the first entry's config value is used as the page address.
                        String url = bean.getData().get(0).getConfigValue();
                        setData(url);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "initWebView: " + e);
        }
    }
}
