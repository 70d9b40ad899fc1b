/*
 * Builds the profile tab: login name and avatar, VIP badge, contact texts, and entries for
 * settings, membership, feedback, web pages and chat groups. initData requests two remote config
 * values by key, and setValue routes each into a text view. onResume and a login result in
 * onActivityResult both refresh the header through getUserInfo, which ends in setUserInfo. All
 * clicks except the group button go through one onClick switch on view id, and membership entries
 * depend on InitAdConfig.isOpenPayFlag and ResponseUtils.isVipUser.
 */
package com.oblatia.moon.main.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.TipDialog;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.fragment.BaseFragment;
import com.oblatia.moon.comm.config.InitAdConfig;
import com.oblatia.moon.comm.utils.LoginUtil;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.databinding.FragmentMineBinding;
import com.oblatia.moon.main.activity.FeedbackActivity;
import com.oblatia.moon.main.activity.SettingActivity;
import com.oblatia.moon.main.activity.WebViewActivity;
import com.oblatia.moon.member.view.MemberActivity;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestConfig;

import java.util.Objects;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MineFragment extends BaseFragment implements View.OnClickListener {
	private final String TAG = "MineFragment";
	private FragmentMineBinding binding;
	
	public static MineFragment newInstance() {
		Bundle args = new Bundle();
		MineFragment fragment = new MineFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void initView() {
		// The pay flag is read once when the view is built, so a later change does not show or
		// hide the member entry until the view is recreated.
		if(InitAdConfig.isOpenPayFlag()){
			binding.mineMember.setVisibility(View.VISIBLE);
		}else{
			binding.mineMember.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void initStatuBarHeight() {
		StatusBarUtil.setMyBarHeight(binding.myTopbar, getActivity());
	}
	
	
	@Override
	protected void initBinding() {
		binding = (FragmentMineBinding) this.dataBinding;
	}
	
	@Override
	public void initListener() {
		binding.mineLogin.setOnClickListener(this);
		
		binding.mineSetting.setOnClickListener(this);
		binding.mineMember.setOnClickListener(this);
		binding.mineFeedback.setOnClickListener(this);
		binding.minePrivacy.setOnClickListener(this);
		binding.mineUserAgreement.setOnClickListener(this);
		binding.mineCustomer.setOnClickListener(this);
		binding.mineQuestion.setOnClickListener(this);
		// Reads the group key from preferences, falling back to a built-in default when none is
		// stored.
		binding.btnQq.setOnClickListener(view->{
			joinQQGroup(SPUtils.getInstance().getString("app.qq.group.switch", "jIpJeOd8X160KXJZaLxDjBGn509gEuAK"));
		});
	}
	
	@Override
	public void initData() {
		getValue("app.contact.qq.url");
		getValue("app.contact.url");
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mine_feedback:
				evaluate();
				break;
			case R.id.mine_login:
				toLogin();
				break;
			case R.id.mine_setting:
				startActivity(SettingActivity.class);
				break;
			case R.id.mine_user_agreement:
				toIntent("用户协议", "app.protocol.url");
				break;
			case R.id.mine_customer:
				// Customer contact opens directly when payment is switched off or the user is a
				// VIP; otherwise the user is sent to MemberActivity.
				if(!InitAdConfig.isOpenPayFlag() || ResponseUtils.isVipUser()) {
					String wx_str = SPUtils.getInstance().getString("app.wx.group.switch");
					toWx(wx_str);
				}else{
					startActivity(new Intent(requireActivity(),MemberActivity.class));
				}
				break;
			case R.id.mine_question:
				//问题建议
					String question_url=SPUtils.getInstance().getString("html_url");
					// Falls back to a fixed page when no "html_url" preference is stored or it is
					// empty.
					if(StringUtils.isEmpty(question_url)){
						question_url="http://api.kjszzsxf.cn/app/question/question.html";
					}
					Intent intent = new Intent(getActivity(), WebViewActivity.class);
					intent.putExtra("url", question_url);
					intent.putExtra("title", "常见问题");
					startActivity(intent);
				break;
			case R.id.mine_privacy:
				toIntent("隐私政策", "app.privacy.url");
				break;
			case R.id.mine_member:
				startActivity(MemberActivity.class);
				break;
			default:
				break;
		}
	}
	
	private void toWx(String wx_str) {
		try {
			// An empty or missing stored address falls back to a fixed contact link;
			// ActivityNotFoundException means no installed app can open the link, which is
			// reported with a tip dialog.
			Uri uri = Uri.parse(StringUtils.isEmpty(wx_str)?"https://work.weixin.qq.com/kfid/kfc1564e53364fbd076":wx_str);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			TipDialog.show(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 1, 1);
		}
	}
	
	/****************
	 *
	 * 发起添加群流程，呼起手Q客户端申请加群
	 *
	 * @param key 由官网生成的key
	 * @return 返回true表示呼起手Q成功，返回false表示呼起失败
	 ******************/
	public boolean joinQQGroup(String key) {
		// Appends key to a deep link handled by the QQ client; any exception while starting it,
		// not only a missing app, shows a tip and returns false.
		Intent intent = new Intent();
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
		try {
			startActivity(intent);
			return true;
		} catch (Exception e) {
			// 未安装手Q或安装的版本不支持
			e.printStackTrace();
			TipDialog.show(getContext(), "未安装手Q或安装的版本不支持", 1, 1);
			return false;
		}
	}
	
	private void evaluate() {
		//口碑评价
		startActivity(new Intent(getActivity(), FeedbackActivity.class));
	}
	
	/**
	 * WebViewActivity receives the config key rather than a URL, together with the page title.
	 */
	private void toIntent(String title, String configKey) {
		Bundle bundle = new Bundle();
		bundle.putString("configKey", configKey);
		bundle.putString("title", title);
		startActivity(WebViewActivity.class, bundle);
	}
	
	/**
	 * When not logged in the argument is ignored, so getUserInfo can pass null: the name shows a
	 * login prompt, the badge hides and the default avatar loads. When logged in, an empty avatar
	 * leaves the current image in place.
	 */
	public void setUserInfo(RespUserInfoBean.UserInfo userInfo) {
		if (!ResponseUtils.isLogin()) {
			binding.userName.setText("请登录");
			binding.vipTip.setVisibility(View.GONE);
			//头像
			Glide.with(Objects.requireNonNull(getActivity())).load(R.mipmap.default_avatar).into(binding.userHead);
			return;
		}
		binding.userName.setText(userInfo.getUserName());
		if (!StringUtils.isEmpty(userInfo.getAvatar())) {
			Glide.with(Objects.requireNonNull(getActivity())).load(userInfo.getAvatar()).into(binding.userHead);
		}
		
		// The VIP icon goes to VIP users, the non-VIP icon appears only while payment is enabled,
		// and otherwise the badge is hidden.
		if(ResponseUtils.isVipUser()){
			binding.vipTip.setVisibility(View.VISIBLE);
			binding.vipTip.setImageResource(R.drawable.vip_s);
		}else if(InitAdConfig.isOpenPayFlag()) {
			binding.vipTip.setVisibility(View.VISIBLE);
			binding.vipTip.setImageResource(R.drawable.vip_n);
		}else{
			binding.vipTip.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Any key other than "app.contact.qq.url" goes to mineUs, which is where initData's
	 * "app.contact.url" lands.
	 */
	public void setValue(String configKey, String value) {
		if("app.contact.qq.url".equals(configKey)){
			binding.mineQq.setText(value);
		}else{
			binding.mineUs.setText(value);
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		getUserInfo();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// UMShareAPI is given every result first so its own share and login flows can complete.
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
		// With request code 2457 and a non-empty "resultKey" extra, the value is stored as the
		// user token before getUserInfo runs, so that call sees the user as logged in.
		if (requestCode == 2457 && data != null) {
			try {
				String value = data.getStringExtra("resultKey");
				if (!StringUtils.isEmpty(value)) {
					ResponseUtils.setUserToken(value); // 保存token，以便获取用户信息
					getUserInfo();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Sends an asynchronous config lookup by keyword with the app id, the stored channel number
	 * (or a default), the app code and the current token. On a successful response only the first
	 * entry's configValue is used, passed with the same key to setValue; errors are only logged.
	 */
	public void getValue(String configKey) {
		try {
			ReqConfig reqConfig = new ReqConfig();
			reqConfig.setAppId("moonmountain");
			reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
			reqConfig.setAppCode("1.0.3");
			reqConfig.setKeyword(configKey);
			reqConfig.setToken(ResponseUtils.getUserToken());
			RequestConfig.getData(reqConfig, new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					Logger.e(TAG, "ERROR:" + e.getMessage());
				}
				
				@Override
				public void onResponse(String response, int id) {
					String data = ResponseBaseUtils.getRealResponse(response);
					if (ResponseUtils.isSuccess(data)) {
						Log.d(TAG, data);
						ConfigBean bean = new Gson().fromJson(data, ConfigBean.class);
						if(bean != null && bean.getData() != null && bean.getData().size() > 0){
							ConfigBean.DataBean dataBean = bean.getData().get(0);
							String value = dataBean.getConfigValue();
							setValue(configKey, value);
						}
					}
				}
			});
			
		} catch (Exception e) {
		
		}
		
	}
	
	
	/**
	 * Does nothing when already logged in; otherwise LoginUtil runs the login with a prompt dialog
	 * and this fragment as host, and a success fills the header through setUserInfo.
	 */
	public void toLogin() {
		if (!ResponseUtils.isLogin()) {
			PromptDialog promptDialog = new PromptDialog(getActivity());
			LoginUtil.toLogin(getActivity(), this, promptDialog, new LoginUtil.DataInfoListener() {
				@Override
				public void success(RespUserInfoBean.UserInfo data) {
					setUserInfo(data);
				}
				
				@Override
				public void error(String msg) {
					Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	/**
	 * When logged out it resets the header at once; when logged in it fetches the profile
	 * asynchronously and shows the error message in a toast on failure.
	 */
	public void getUserInfo() {
		if (!ResponseUtils.isLogin()) {
			setUserInfo(null);
			return;
		}
		
		LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
			@Override
			public void success(RespUserInfoBean.UserInfo data) {
				setUserInfo(data);
			}
			
			@Override
			public void error(String msg) {
				Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
			}
		});
	}
	
}
