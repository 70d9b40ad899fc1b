/*
 * Receives WeChat payment results and shows the outcome to the user. onCreate builds the IWXAPI
 * for the configured app id and passes it the launching intent; later intents reach it through
 * onNewIntent, and the SDK then calls onReq or onResp on this activity. Only responses of the
 * pay-by-WeChat type are handled: user cancel, communication error and success each show a confirm
 * dialog whose confirm and cancel buttons both finish the activity, while any other error code
 * shows an error prompt and finishes at once. Every handled code sets RESULT_OK, and only success
 * refreshes login state through ResponseUtils.updateLogin.
 */
package com.oblatia.moon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kongzue.dialog.v2.DialogSettings;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.zsxf.framework.pay.InitPayConfig;

import me.leefeng.promptlibrary.PromptDialog;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private PromptDialog promptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api has to exist before any intent is handled; onNewIntent relies on it being created
        // here.
        api = WXAPIFactory.createWXAPI(this, InitPayConfig.WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);
        // These are static settings of the dialog library, so they hold process-wide, not just for
        // this activity.
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent before the SDK parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat to the app are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "Rowan = " + resp.toString());
        // A new prompt is built for each response; only the default branch uses it.
        promptDialog = new PromptDialog(this);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d(TAG, "======支付取消======");
                    setResult(RESULT_OK);
                    // The cancel button text is empty, and either button closes the activity, so
                    // the user always leaves after dismissing it.
                    new XPopup.Builder(this).asConfirm("提示", "支付取消", "", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }, false).show();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Log.e(TAG, "======支付失败======");
                    setResult(RESULT_OK);
                    new XPopup.Builder(this).asConfirm("提示", "支付失败", "", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }, false).show();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    Log.d(TAG, "======支付成功======");
                    setResult(RESULT_OK);
                    // Login data is refreshed before the dialog appears, so it starts whether or
                    // not the user confirms.
                    ResponseUtils.updateLogin();
                    new XPopup.Builder(this).asConfirm("提示", "支付成功", "", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }, false).show();
                    break;
                // Error codes not listed above, such as sent-failed or auth-denied, end here
                // without a confirm dialog.
                default:
                    Log.e(TAG, "======支付失败======");
                    promptDialog.showError("支付失败");
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

}
