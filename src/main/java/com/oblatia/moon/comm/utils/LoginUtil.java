/*
 * Signs the user in, either through the shared login screen opened for a result or through WeChat
 * or QQ authorization via the Umeng SDK, and then loads the user's profile. toLogin saves the
 * caller's activity, fragment, prompt dialog and result listener in static fields that the
 * callback objects read later, so it must run before any of those callbacks fire. After
 * third-party authorization, umAuthListener builds a login request and hands it to sendLogin,
 * which saves the returned token and then calls the private getUserInfo. That method stores name,
 * avatar, user type and expiry through ResponseUtils and reports to the saved listener; the public
 * getUserInfo does the same fetch but reports to the listener it is given.
 */
package com.oblatia.moon.comm.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.LoginDialogUtil;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginUtil {
    private static final String TAG="LoginUtil";
    /**
     * Each toLogin call replaces these, so only the most recent caller's dialog and listener
     * receive later results.
     */
    private static Activity mactivity;
    private static Fragment mfragment;
    private static DataInfoListener mdataInfoListener;
    private static PromptDialog promptDialog;

    /**
     * When fragment is non-null, the login screen is started from it and the result returns to the
     * fragment; otherwise the activity starts it. Either way, the result carries request code
     * 2457.
     */
    public static void toLogin(final Activity mactivity, final Fragment fragment, PromptDialog promptDialog, DataInfoListener dataInfoListener){
        LoginUtil.mdataInfoListener=dataInfoListener;
        LoginUtil.mfragment = fragment;
        LoginUtil.mactivity = mactivity;
        LoginUtil.promptDialog=promptDialog;
        try {
            Intent intent=new Intent(mactivity, LoginBaseActivity.class);
            // The extras give the login screen the app id, request code, result key, channel,
            // version and platform; the channel falls back to a fixed default when none is stored.
            intent.putExtra("myAppId", "moonmountain");
            intent.putExtra("requestCode",2457);
            intent.putExtra("resultKey","resultKey");
            intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","huawei"));
            intent.putExtra("appVersion","1.0.3");
            intent.putExtra("platform","android");
            if(fragment!=null){
                fragment.startActivityForResult(intent,2457);
            }else{
                mactivity.startActivityForResult(intent,2457);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Handlers for a login dialog's choices: WeChat and QQ start third-party authorization that
     * ends in umAuthListener, while the account option opens the login screen directly.
     */
    private static LoginDialogUtil.LoginListener listener=new LoginDialogUtil.LoginListener() {
        @Override
        public void loginFromWX() {
            if (UMShareAPI.get(mactivity).isInstall(LoginUtil.mactivity, SHARE_MEDIA.WEIXIN)) {
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(mactivity).setShareConfig(config);
                UMShareAPI.get(mactivity).getPlatformInfo(LoginUtil.mactivity, SHARE_MEDIA.WEIXIN, umAuthListener);
            } else {
                promptDialog.showError("请先安装微信!");
            }
        }

        @Override
        public void loginFromQQ() {
            // When the QQ client check fails, nothing happens and no prompt is shown; the install
            // check and its error message only run after that check passes.
            if (Utils.isQQClientAvailable(mactivity)) {
                if (UMShareAPI.get(mactivity).isInstall(LoginUtil.mactivity, SHARE_MEDIA.QQ)) {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(mactivity).setShareConfig(config);//开启授权校验，如果没有保存的token，直接进行授权操作
                    UMShareAPI.get(mactivity).getPlatformInfo(mactivity, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }
        }

        @Override
        public void loginFromAccount() {
            // Unlike toLogin, this intent sends no channel, version or platform extras.
            Intent intent=new Intent(mactivity, LoginBaseActivity.class);
            intent.putExtra("myAppId", "moonmountain");
            intent.putExtra("requestCode",2457);
            intent.putExtra("resultKey","resultKey");
            if(mfragment!=null){
                mfragment.startActivityForResult(intent,2457);
            }else{
                mactivity.startActivityForResult(intent,2457);
            }
        }
    };
    /**
     * 友盟三方登录授权监听
     */
    private static UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The loading prompt shown here is dismissed by each of onComplete, onError and
            // onCancel.
            promptDialog.showLoading("正在登录中...");
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            promptDialog.dismiss();
            Log.d(TAG, "onComplete map" + map);
            Log.d(TAG, "onComplete" + share_media.toString());
            // openType tells the server the login source: "3" for QQ and "2" otherwise; only
            // WeChat and QQ are requested above.
            String openType="2";
            if("QQ".equals(share_media.toString())){
                openType="3";
            }
            ReqLoginBean bean=ResponseUtils.getUserInfo(map,openType);
            bean.setAppId("moonmountain");
            // The fallback channel here differs from the one toLogin sends, so an unset channel is
            // reported differently on the two paths.
            bean.setChannelNo(SPUtils.getInstance().getString("app_channel_no","Umeng"));
            sendLogin(bean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            promptDialog.dismiss();
            mdataInfoListener.error("登陆超时,请稍后重试...");
            Log.d(TAG, "onError" + share_media);
        }

        // A cancel only closes the dialog, so the caller's listener hears neither success nor
        // error.
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            promptDialog.dismiss();
            Log.d(TAG, "onCancel" + share_media);
        }
    };

    private static void sendLogin(ReqLoginBean bean) {
        try {
            RequestLogin.login(bean,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error shows a prompt but does not call the caller's listener.
                    Log.e(TAG,"sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登陆超时,请稍后重试...");
                }
                @Override
                public void onResponse(String s, int id) {
                    // The wrapper is stripped first, and both the success check and the Gson parse
                    // read the unwrapped text.
                    String resp = ResponseBaseUtils.getRealResponse(s);
                    Log.e(TAG, "sendLogin onResponse = " + resp);
                    RespLoginBean baseBean = new Gson().fromJson(resp, RespLoginBean.class);
                    if (ResponseUtils.isSuccess(resp)) {
                        promptDialog.showSuccessDelay("登录成功",300);
                        // The token must be saved before getUserInfo runs, because that method
                        // checks isLogin and sends the saved token.
                        ResponseUtils.setUserToken(baseBean.getData());
                        getUserInfo();
                    }else{
                        promptDialog.showError(baseBean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no recorded login, no request is sent and no listener is called.
     */
    private static void getUserInfo() {
        try {
            if(ResponseUtils.isLogin()) {
                ReqUser reqBean = new ReqUser();
                reqBean.setToken(ResponseUtils.getUserToken());
                reqBean.setAppId("moonmountain");
                RequestGetUserInfo.getUserInfo(reqBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure also clears the local login state; a non-success
                        // response, by contrast, neither reports nor clears anything.
                        mdataInfoListener.error("登陆超时,请稍后重试...");
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        String resp = ResponseBaseUtils.getRealResponse(s);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        if (ResponseUtils.isSuccess(resp)) {
                            Gson gson = new Gson();
                            RespUserInfoBean userInfoBean = gson.fromJson(resp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = userInfoBean.getData();
                            // Profile fields are saved before the listener runs, so the listener
                            // can read them back through ResponseUtils.
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            mdataInfoListener.success(userInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the same request and stores the same fields as the private version, but results go to
     * the listener passed in and no static field is used, so it works without a prior toLogin.
     */
    public static void getUserInfo(DataInfoListener listener) {
        try {
            if(ResponseUtils.isLogin()) {
                ReqUser reqBean = new ReqUser();
                reqBean.setToken(ResponseUtils.getUserToken());
                reqBean.setAppId("moonmountain");
                RequestGetUserInfo.getUserInfo(reqBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.error("登陆超时,请稍后重试...");
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        String resp = ResponseBaseUtils.getRealResponse(s);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        if (ResponseUtils.isSuccess(resp)) {
                            Gson gson = new Gson();
                            RespUserInfoBean userInfoBean = gson.fromJson(resp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = userInfoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            listener.success(userInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * error receives a message meant to be shown to the user.
     */
    public interface DataInfoListener{
        void success(RespUserInfoBean.UserInfo userInfo);
        void error(String e);
    }
}
