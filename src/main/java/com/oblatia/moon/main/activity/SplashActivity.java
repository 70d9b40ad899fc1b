/*
 * Runs the launch screen: it shows the YsDialog consent dialog and, on acceptance, calls
 * App.initConfig and InitUmConfig.init, then fetches the ad switch and seven other remote config
 * keys through RequestConfig, caching each answer in SPUtils preferences. On the dialog's error
 * path the app exits instead. Depending on the ad switch, it either shows a start ad in
 * splashContainer or heads for MainActivity. That move is gated by the canJump flag, which
 * goToMainActivity, onResume and onPause share, so the first trigger usually only arms the flag
 * and a later one performs the jump. Back-key presses are swallowed.
 */
package com.oblatia.moon.main.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.moon.App;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.config.InitUmConfig;
import com.oblatia.moon.comm.system.DeviceUuidFactory;
import com.oblatia.moon.comm.utils.PlatFormAdUtil;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.comm.view.YsDialog;
import com.oblatia.moon.databinding.ActivitySplashBinding;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {
    private final String TAG = "SplashActivity";
    private ActivitySplashBinding binding;

    /**
     * Arms navigation to MainActivity: onPause clears it, onResume and goToMainActivity set it,
     * and a jump only happens when it is already true at the moment of the check.
     */
    public boolean canJump = false;

    @Override
    protected void getBinding() {
        binding = (ActivitySplashBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initStatusBarHeight() {

    }

    @Override
    protected void initView() {
        // Nothing is initialized or requested until the dialog reports success; the error callback
        // exits the app without touching the config.
        YsDialog.showYsDialog(this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                // App and InitUmConfig setup run before any request is sent; the setConfig calls
                // below are fired one after another without waiting for earlier answers, and each
                // writes only its own preference key.
                App.initConfig();
                InitUmConfig.init(SplashActivity.this);
                initSplashConfig();
                setConfig("app.game.switch");
                setConfig("app.filing.switch");
                setConfig("app.qq.group.switch");
                setConfig("app.wx.group.switch");
                setConfig("app.frequently.switch");
                setConfig("app.vip.service.protocol");
                setConfig("app.renewal.agreement");
            }

            @Override
            public void error() {
                App.exitAPP();
            }
        });
    }

    /**
     * Fetches the ad switch, then either shows the start ad or heads for MainActivity. Network
     * errors, failure answers and exceptions go straight to goToMainActivity.
     */
    public void initSplashConfig() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("moonmountain");
            reqConfig.setToken(ResponseUtils.getUserToken());
            // The channel falls back to "Umeng" when none is stored; setConfig and WebViewActivity
            // use "huawei" as their fallback instead.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.3");
            reqConfig.setKeyword("app.ad.switch");
            //设置上报设备号
            String deviceUuid = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app.aoid");
            // A stored, non-empty "app.aoid" wins over the generated device UUID as the reported
            // device number.
            reqConfig.setDeviceNo(StringUtils.isEmpty(aoid) ? deviceUuid : aoid);


            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped by ResponseBaseUtils before the success check; a
                    // failed check goes straight to goToMainActivity without writing any ad
                    // preference.
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                        // Defaults used when the answer carries no data entries: the ad switch
                        // "-1", ad type "csjad" and pay switch "-1" are then written as they are,
                        // so ads stay off.
                        String adValue = "-1";
                        String adTypeValue = "csjad";
                        String adPayValue = "-1";
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            adValue = bean.getData().get(0).getConfigValue();
                            String adType = bean.getData().get(0).getAdType();
                            String payType = bean.getData().get(0).getPayType();
                            // Only the first data entry is read; the ad type keeps "csjad" when
                            // the server sends an empty one, but the pay type is copied as
                            // received, even when empty.
                            if (!EmptyUtils.isEmpty(adType)) {
                                adTypeValue = adType;
                            }
                            adPayValue = payType;

                        }
                        SPUtils.getInstance().put("app.ad.switch", adValue);
                        SPUtils.getInstance().put("app.ad.type", adTypeValue);
                        SPUtils.getInstance().put("app.pay.switch", adPayValue);
                        // Only the exact string "0" shows the start ad; any other value, including
                        // the default "-1", goes toward MainActivity.
                        if ("0".equals(adValue)) {
                            //：控制广告是否开启
                            PlatFormAdUtil.getStartAd(SplashActivity.this, binding.splashContainer);
                        } else {
                            Log.e(TAG, "goToMainActivity: >>>>>>>");
                            goToMainActivity();
                        }
                    } else {
                        goToMainActivity();
                    }
                }
            });
        } catch (Exception exception) {
            Log.e(TAG, "initSplashConfig: " + exception);
            goToMainActivity();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Fetches one config key and stores its first config value in preferences under that same key,
     * for example "app.qq.group.switch". Errors and failure answers are only logged, so any
     * earlier stored value remains.
     */
    public void setConfig(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("moonmountain");
            // Unlike initSplashConfig, this request falls back to the "huawei" channel and sends
            // no device number.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.3");
            //设置上报keyword
            reqConfig.setKeyword(keyword);
            reqConfig.setToken(ResponseUtils.getUserToken());
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        Log.d(TAG, response);
                        ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            String configValue = bean.getData().get(0).getConfigValue();
                            SPUtils.getInstance().put(keyword, configValue);
                            // For "app.frequently.switch" the entry's remark is also kept under
                            // "html_url".
                            if (keyword.equals("app.frequently.switch")) {
                                String remark = bean.getData().get(0).getRemark();
                                SPUtils.getInstance().put("html_url", remark);
                            }
                            Log.e(TAG, "onResponse: " + configValue);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setConfig: " + e);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Jumps only when canJump is already true and the "ysxy" preference equals "1". Otherwise it
     * just sets canJump, so a later call or onResume can do the jump. Example: onResume has run
     * (canJump true) and the ad switch is "-1", so the call opens MainActivity at once when "ysxy"
     * is "1".
     */
    private void goToMainActivity() {
        if (this.canJump && "1".equals(SPUtils.getInstance().getString("ysxy", "0"))) {
            this.startActivity(new Intent(this, MainActivity.class));
            this.binding.splashContainer.removeAllViews();
            this.finish();
        } else {
            this.canJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume while canJump is still true goes to MainActivity without checking "ysxy".
        // Either way the flag is set afterwards, so the next goToMainActivity call can jump.
        if (this.canJump) {
            this.startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }
        this.canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag means a goToMainActivity call while the screen is paused only re-arms
        // it, and the jump then waits for a later call or for onResume.
        this.canJump = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不支持按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
