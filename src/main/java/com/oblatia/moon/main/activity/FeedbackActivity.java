/*
 * Collects a contact and a feedback text, checks them locally and submits them through
 * RequsetFeedBack. commit rejects an empty contact, then an empty description, then a contact that
 * is neither a phone number nor an email, each with its own toast. The callback treats a response
 * whose unwrapped body has code 0 as success, clearing both fields and opening
 * FeedbackResultActivity. Every other outcome shows the failure toast.
 */
package com.oblatia.moon.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.moon.App;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.config.InitAdConfig;
import com.oblatia.moon.comm.system.DeviceUuidFactory;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.databinding.ActivityFeedBackBinding;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.EmptyUtils;
import com.zsxf.framework.util.ValidUtils;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    private ActivityFeedBackBinding binding;
    @Override
    protected void getBinding() {
        binding = (ActivityFeedBackBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    public void initListener() {
        binding.feedbackSubmit.setOnClickListener(v -> {
            String feedback = binding.feedbackComment.getText().toString();
            String contact = binding.feedbackContact.getText().toString();
            commit(contact, feedback);
        });

        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());
        // Opens the result list directly, without submitting anything.
        findViewById(R.id.history).setOnClickListener(v -> {
            startActivity(FeedbackResultActivity.class);
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Called only after a successful submission, so a failed one keeps the user's text for another
     * try.
     */
    public void clearTxt() {
        binding.feedbackContact.setText("");
        binding.feedbackComment.setText("");
    }


    /**
     * Shows the rating prompt only when InitAdConfig's open flag is set. The second button's
     * handler has an empty body.
     */
    public void toComment() {
        if (InitAdConfig.isOpenFlag()) {
            SelectDialog.show(FeedbackActivity.this, "温馨提示", "动动手给应用打个分吧！", "立即评价", (dialog, which) -> EvaluateDialogUtil.showEvaluateDialog(FeedbackActivity.this, null), "我要吐槽", (dialog, which) -> {
            }).setCanCancel(true);
        }
    }

    public void commit(String contact, String desc) {
        if (TextUtils.isEmpty(contact)) {
            App.showToast( "联系方式不能为空");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            App.showToast( "意见描述不能为空");
            return;
        }
        // Checked last, so an empty field gets its own more specific message. For example, an
        // empty contact never reaches this format check.
        if (!(ValidUtils.isPhone(contact) || ValidUtils.isEmail(contact))) {
            App.showToast("请输入正确的联系方式");
            return;
        }

        // The catch covers exceptions thrown while building and sending the request. Network
        // errors arrive later through onError instead.
        try {
            ReqFeedBack reqFeedBack = new ReqFeedBack();
            reqFeedBack.setApp_id("YOUR_APP_ID");
            reqFeedBack.setAppId("YOUR_APP_ID");
            reqFeedBack.setPhone_num(contact);
            reqFeedBack.setFeed_back(desc);
            reqFeedBack.setAppCode("1.0.3");

            // The channel number comes from the shared preference key app_channel_no, and the
            // device UUID is sent in the imei field.
            reqFeedBack.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
            reqFeedBack.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            reqFeedBack.setToken(ResponseUtils.getUserToken());

            RequsetFeedBack.addData(reqFeedBack, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    App.showToast("反馈失败");
                    Log.e(TAG, "errr:" + e.getMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    String realResult = ResponseBaseUtils.getRealResponse(s);
                    // An empty unwrapped body counts as failure. A non-empty body must carry an
                    // integer code, and only 0 counts as success.
                    if (!EmptyUtils.isEmpty(realResult)) {
                        JsonObject jsonObject = new Gson().fromJson(realResult, JsonObject.class);
                        if (jsonObject.get("code").getAsInt() == 0) {
                            App.showToast("反馈成功");
                            clearTxt();
                            Intent intent = new Intent(FeedbackActivity.this, FeedbackResultActivity.class);
                            startActivity(intent);
                        } else {
                            App.showToast("反馈失败");
                        }
                    } else {
                        App.showToast("反馈失败");
                    }
                }
            });
        } catch (Exception e) {
            App.showToast("反馈失败");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
