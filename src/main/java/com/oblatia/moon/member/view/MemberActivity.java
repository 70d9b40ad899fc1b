/*
 * Drives the membership screen. initData loads the products into the list the adapter shows, and a
 * row tap records its index. The pay button turns that product into a server order and hands the
 * returned fields to the WeChat SDK. The VIP line is redrawn from stored state on every onResume
 * and again after LoginUtil fetches user info. A token returned through onActivityResult is stored
 * and triggers the same refresh.
 */
package com.oblatia.moon.member.view;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.utils.LoginUtil;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.databinding.ActivityMemberBinding;
import com.oblatia.moon.main.activity.WebViewActivity;
import com.oblatia.moon.member.view.adapter.RechageProductDataAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPay;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespPayBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestPay;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;
import okhttp3.Call;

/**
 * Lists the membership products and starts WeChat pay for the selected one.
 */
public class MemberActivity extends BaseActivity {
    private ActivityMemberBinding binding;
    private RechageProductDataAdapter rechageAdapter;
    /**
     * The adapter holds this list and refills it in place.
     */
    private final List<RechageBean> products = new ArrayList<>();
    /**
     * Index into products, starting at 0, so paying without a tap buys the first row. pay checks
     * the range because the list may still be empty.
     */
    private int selected = 0;
    /**
     * Shared by refreshUser and the sign-in path in pay, so a successful fetch after either one
     * redraws the VIP line. A failure only shows a toast.
     */
    private final LoginUtil.DataInfoListener userListener = new LoginUtil.DataInfoListener() {
        @Override
        public void success(RespUserInfoBean.UserInfo userInfo) {
            setVipDate();
        }

        @Override
        public void error(String e) {
            showToast(e);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityMemberBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    public void initView() {
        // initListener calls rechageAdapter, so initView must run before it.
        rechageAdapter = new RechageProductDataAdapter(this, products);
        binding.productList.setLayoutManager(new LinearLayoutManager(this));
        binding.productList.setAdapter(rechageAdapter);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());
        // Only the position is stored; pay reads the product at that position when the button is
        // pressed.
        rechageAdapter.setOnItemClickListener(position -> selected = position);
        binding.btnPay.setOnClickListener(v -> pay());
        binding.vipServiceProtocol.setOnClickListener(v -> openAgreement("会员服务协议", "app.vip.service.protocol"));
        binding.renewalAgreement.setOnClickListener(v -> openAgreement("自动续费协议", "app.renewal.agreement"));
    }

    /**
     * Opens the agreement at the address that SplashActivity stored under key; a non-empty "type"
     * makes WebViewActivity load "configKey" as the address itself.
     */
    private void openAgreement(String title, String key) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("title", title)
                .putExtra("configKey", SPUtils.getInstance().getString(key)).putExtra("type", "1"));
    }

    @Override
    public void initData() {
        ReqUser req = new ReqUser();
        // The same app id "moonmountain" is sent when creating orders.
        req.setAppId("moonmountain");
        req.setToken(ResponseUtils.getUserToken());
        RequestPay.getProducts(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure only logs, and the list keeps its contents. On first load it stays
                // empty, so pay returns early: selected 0 is not below size 0.
                Log.e(TAG, "getProducts: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // getRealResponse unwraps the raw body before isSuccess and Gson read it. Rows
                // reach the adapter only on success.
                String data = ResponseBaseUtils.getRealResponse(response);
                if (ResponseUtils.isSuccess(data)) {
                    rechageAdapter.updateData(new Gson().fromJson(data, RespRechageBean.class).getRows());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including the first show, so the VIP line
        // follows changes made while the screen was hidden.
        refreshUser();
    }

    /**
     * Shows the stored state at once, then again after the user info is fetched (signed in only).
     */
    private void refreshUser() {
        setVipDate();
        LoginUtil.getUserInfo(userListener);
    }

    private void setVipDate() {
        // isVipUser is only consulted once isLogin holds, so the expiry line never shows for a
        // signed-out user.
        if (!ResponseUtils.isLogin()) {
            binding.vipDate.setText("未登录");
        } else if (ResponseUtils.isVipUser()) {
            // Shows the expiry formatted as yyyy-MM-dd, followed by the remaining day count from
            // ResponseUtils.
            binding.vipDate.setText("会员到期：" + ResponseUtils.getExpiresDate("yyyy-MM-dd") + " 剩余 " + ResponseUtils.getExpiresDateDays() + " 天");
        } else {
            binding.vipDate.setText("未开通会员");
        }
    }

    private void pay() {
        if (!ResponseUtils.isLogin()) {
            // Sign-in comes first, and payment does not resume afterwards; the user has to press
            // pay again.
            LoginUtil.toLogin(this, null, new PromptDialog(this), userListener);
            return;
        }
        // The API object is created with InitPayConfig's app id on each press, and the order
        // callback captures it to send the request.
        IWXAPI api = WXAPIFactory.createWXAPI(this, InitPayConfig.WECHAT_APP_ID);
        if (!api.isWXAppInstalled()) {
            showToast("请先安装微信");
            return;
        }
        // Guards an empty or shorter list, e.g. no products loaded yet while selected is still 0.
        if (selected < 0 || selected >= products.size()) {
            return;
        }
        ReqPay req = new ReqPay();
        req.setAppId("moonmountain");
        req.setToken(ResponseUtils.getUserToken());
        req.setProductId(products.get(selected).getId());
        // The order is created by the server. Every PayReq field below comes from its answer, so
        // nothing in the payment is computed on the device.
        RequestPay.createOrder(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("下单失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                String data = ResponseBaseUtils.getRealResponse(response);
                if (!ResponseUtils.isSuccess(data)) {
                    showToast("下单失败，请稍后重试");
                    return;
                }
                // sendReq hands the request to WeChat; nothing in this activity waits for or reads
                // the payment outcome.
                RespPayBean.PayInfo info = new Gson().fromJson(data, RespPayBean.class).getData();
                PayReq payReq = new PayReq();
                payReq.appId = info.getAppId();
                payReq.partnerId = info.getPartnerId();
                payReq.prepayId = info.getPrepayId();
                payReq.packageValue = info.getPackageValue();
                payReq.nonceStr = info.getNonceStr();
                payReq.timeStamp = info.getTimeStamp();
                payReq.sign = info.getSign();
                api.sendReq(payReq);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in screen returns the token under "resultKey" for request 2457.
        if (requestCode == 2457 && data != null && !StringUtils.isEmpty(data.getStringExtra("resultKey"))) {
            // The token is stored before refreshUser so the user info request carries it.
            ResponseUtils.setUserToken(data.getStringExtra("resultKey"));
            refreshUser();
        }
    }
}
