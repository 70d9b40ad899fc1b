package com.oblatia.moon.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录返回activity
 */
public class WXEntryActivity extends WXCallbackActivity {



}
