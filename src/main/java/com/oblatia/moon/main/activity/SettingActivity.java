/*
 * Settings screen with account actions, a rating or feedback entry, a persisted switch and links
 * to legal pages. The account-deletion and logout rows are shown only while a user is logged in.
 * Those rows and two others are handled by the shared onClick, which dispatches on the view id.
 * Both logout and successful deletion clear the local session through ResponseUtils.loginOut and
 * close the screen 500 ms later.
 */
package com.oblatia.moon.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.config.InitAdConfig;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.databinding.ActivitySettingBinding;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.BaseWebViewActivity;

import okhttp3.Call;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySettingBinding binding;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivitySettingBinding) dataBinding;
    }

    @Override
    public void initView() {
        // The login state is read once, when the view is set up, so a change made elsewhere shows
        // only after the screen is recreated.
        if (ResponseUtils.isLogin()) {
            hideOrShow(true);
            
        }else {
            hideOrShow(false);
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });
        // These four containers go to onClick; every other row uses its own lambda.
        binding.removeContainer.setOnClickListener(this);
        binding.commentContainer.setOnClickListener(this);
        binding.loginOutContainer.setOnClickListener(this);
        binding.clearCacheContainer.setOnClickListener(this);
        // The switch starts from the stored "kg" value, false when it was never saved, and each
        // toggle writes the new state straight back.
        boolean flag = SPUtils.getInstance().getBoolean("kg",false);
        binding.btnKg.setChecked(flag);
        binding.btnKg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("kg", isChecked);
        });
        // The label text comes from preferences under app.filing.switch; tapping it opens the
        // filing site in a browser.
        binding.beianNumber.setText(SPUtils.getInstance().getString("app.filing.switch"));
        binding.beianNumber.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://beian.miit.gov.cn/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        // Both legal pages use the same web screen and differ only in title and configKey, which
        // selects the content to load.
        binding.llListPrivacy.setOnClickListener(v -> {
            startActivity(new Intent(this, BaseWebViewActivity.class).putExtra("appId","moonmountain")
                    .putExtra("appVersion","1.0.3")
                    .putExtra("channelNo",SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                    .putExtra("title","个人信息清单")
                    .putExtra("configKey","app.personal.info"));
        });
        binding.llListSdk.setOnClickListener(v -> {
            startActivity(new Intent(this, BaseWebViewActivity.class).putExtra("appId","moonmountain")
                    .putExtra("appVersion","1.0.3")
                    .putExtra("channelNo",SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                    .putExtra("title","SDK共享清单")
                    .putExtra("configKey","app.sdk.table"));
        });
    }

    @Override
    public void initData() {
        binding.versionTxt.setText("1.0.3");
    }
    @Override
    public void onClick(View v) {
        // Only the four ids registered above reach this switch; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.remove_container:
                remove();
                break;
            case R.id.comment_container:
                toComment();
                break;
            case R.id.login_out_container:
                logOut();
                break;
            case R.id.clear_cache_container:
                clearCache();
                break;
        }
    }

    /**
     * Controls the two rows that need a logged-in user: deleting the account and logging out.
     */
    public void hideOrShow(boolean flag) {
        if (flag) {
            binding.removeContainer.setVisibility(View.VISIBLE);
            binding.loginOutContainer.setVisibility(View.VISIBLE);
        } else {
            binding.removeContainer.setVisibility(View.GONE);
            binding.loginOutContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the confirm dialog with the logout question and a success toast.
     */
    public void logOut(){
        showDialog("您确定退出吗？","退出成功");
    }

    public void remove(){
        // Does nothing when no user is logged in. Otherwise the deletion request is sent only
        // after the user confirms.
        if (ResponseUtils.isLogin()) {
            SelectDialog.show(this, "温馨提示", "确定注销此账号吗？", "确定", (dialog, which) -> {
                // The request carries the app id and the current user token.
                ReqUser data = new ReqUser();

                data.setAppId("moonmountain");
                data.setToken(ResponseUtils.getUserToken());
                try {
                // A request that fails, cannot be sent or is refused shows the same "contact
                // support" toast.
                RequestGetUserInfo.userLogOff(data, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("注销失败，请联系客服");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // Only a success answer clears the local session; the screen then closes
                        // 500 ms later so the toast can be seen.
                        if (!ResponseUtils.isSuccess(response)) {
                            showToast("注销失败，请联系客服");
                            return;
                        }
                        showToast("已注销");
                        ResponseUtils.loginOut();
                        new Handler().postDelayed(SettingActivity.this::finish,500);
                    }
                });
                } catch (Exception e) {
                    showToast("注销失败，请联系客服");
                    e.printStackTrace();
                }
            }, "取消", (dialog, which) -> {
                
            }).setCanCancel(true);
        }
    }

    /**
     * Posts the success toast 2000 ms later on a new Handler.
     */
    public void clearCache(){
        new Handler().postDelayed(() -> {
            showToast("清理成功");
        }, 2000);
    }

    public void toComment(){
        // With the ad config on, the user chooses between the store rating dialog and the feedback
        // screen. With it off, the feedback screen opens directly.
        if (InitAdConfig.isOpenFlag()) {
            SelectDialog.show(this, "温馨提示", "动动手给应用打个分吧！", "立即评价", (dialog, which) -> {
                EvaluateDialogUtil.showEvaluateDialog(SettingActivity.this, null);
            }, "我要吐槽", (dialog, which) -> {
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
            }).setCanCancel(true);
        } else {
            startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
        }
    }

    /**
     * On confirm, the local session is cleared and toastText is shown, then the screen closes after
     * 500 ms.
     */
    private void showDialog(String content, String toastText){
        SelectDialog.show(this, "温馨提示", content, "确定", (dialog, which) -> {
            // The session is cleared before the toast, so the screen closes already logged out.
            ResponseUtils.loginOut();
            showToast(toastText);
            new Handler().postDelayed(this::finish,500);
        }, "取消", (dialog, which) -> {

        }).setCanCancel(true);
    }
}
