/*
 * Keeps the signed-in user's session in the app's default SPUtils preferences and interprets
 * server replies. Token, user type, name, avatar, expiry date and a data-update flag are each
 * stored as strings under fixed keys, so every getter and setter here shares one preference store.
 * updateLogin links this store to the server. When a token exists, it asks for the user's info and
 * either refreshes the stored fields from the reply or, on failure, clears the session through
 * loginOut. isLogin and isVipUser read only the stored values, so they reflect the last successful
 * refresh.
 */
package com.oblatia.moon.comm.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.util.EmptyUtils;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

/**
 * 返回数据公共工具类
 */
public class ResponseUtils {


    /**
     * 判断接口执行是否成功
     * @param response
     * @return true / false
     */
    public static boolean isSuccess(String response) {

        // Starts false, so an empty reply, a parse error or any code other than "0" all return
        // false.
        boolean flag = false;
        try {

            if (EmptyUtils.isEmpty(response)) {

                return flag;
            }

            // Only the code field is read. A reply whose code is "0" counts as success whatever
            // its data holds, while "1" or a missing code does not.
            RespCommon common = new Gson().fromJson(response, RespCommon.class);

            if ("0".equals(common.getCode())) {

                flag = true;
            }
        } catch (Exception e) {

            // Malformed JSON is logged and treated as failure rather than thrown to the caller.
            e.printStackTrace();
        }

        return flag;
    }


    public static void setUserToken(String token) {

        // loginOut stores an empty string here to mark the user as signed out, because isLogin
        // tests only for a non-empty token.
        SPUtils.getInstance().put("login_token", token);
    }


    public static String getUserToken() {

        return  SPUtils.getInstance().getString("login_token", "");
    }


    public static boolean isLogin() {

        boolean flag = false;

        // Signed-in state comes from the stored token alone, and the token is not checked against
        // the server here.
        String token = SPUtils.getInstance().getString("login_token", "");

        if (EmptyUtils.isNotEmpty(token)) {

            flag = true;
        }

        return flag;
    }


    public static void setUserType(String userType) {

        SPUtils.getInstance().put("user_type", userType);
    }


    public static void setUserName(String name) {

        SPUtils.getInstance().put("user_name", name);
    }


    public static String getUserName() {

        return  SPUtils.getInstance().getString("user_name", "");
    }


    public static void setUserAvatar(String avatarUrl) {

        SPUtils.getInstance().put("user_avatar", avatarUrl);
    }


    public static String getUserAvatar() {

        return  SPUtils.getInstance().getString("user_avatar", "");
    }


    public static void setExpiresDate(String endDate) {

        // Stored as received from the server, and getExpiresDate reformats it on read.
        SPUtils.getInstance().put("expires_date", endDate);
    }
    public static String getExpiresDate(String fmt) {

        String expiresDate = "";
        try {

            // An absent or empty value skips the conversion and leaves the result as "".
            String endDate = SPUtils.getInstance().getString("expires_date");

            if (EmptyUtils.isNotEmpty(endDate)) {

                // Any conversion failure is caught below, which leaves the empty result.
                expiresDate = DateUtils.dateToString(endDate, fmt);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return expiresDate;
    }


    public static String getExpiresDateDays() {

        // "0" is returned when no expiry is stored or when formatting, parsing or the day count
        // fails.
        String days = "0";

        try {

            // The stored date is put into this pattern and parsed back with the same pattern, so
            // the two format strings must stay identical.
            String expiresDate = ResponseUtils.getExpiresDate("yyyy-MM-dd HH:mm:ss");

            if (EmptyUtils.isNotEmpty(expiresDate)) {

                Date endDate = DateUtils.parseDate(expiresDate, "yyyy-MM-dd HH:mm:ss");

                long result = DateUtils.differentDays(new Date(), endDate);

                days = String.valueOf(result);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return days;
    }


    /**
     * 判断是否是VIP用户
     * @return true / false
     */
    public static boolean isVipUser() {

        boolean flag = false;

        String userType = SPUtils.getInstance().getString("user_type", "");

        // Only the exact value "1" marks a VIP. "0", which loginOut writes, and any other value do
        // not.
        if (EmptyUtils.isNotEmpty(userType) && "1".equals(userType)) {

            flag = true;
        }

        return flag;
    }


    /**
     * 退出登录
     */
    public static void loginOut() {

        // Name and avatar stay in place. Resetting only the token, user type and expiry is enough
        // for isLogin and isVipUser to return false.
        ResponseUtils.setUserToken("");
        ResponseUtils.setUserType("0");
        ResponseUtils.setExpiresDate("");
    }


    /**
     * 更新登录数据
     */
    public static void updateLogin() {
        try {
            // Without a stored token no request is sent and the stored values stay as they are.
            if (ResponseUtils.isLogin()) {

                ReqUser req = new ReqUser();
                req.setAppId("moonmountain");
                req.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(req, new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error also signs the user out, not only a rejected reply.
                        loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The raw reply is first unwrapped by ResponseBaseUtils, and both the
                        // success check and the user-info parse use that unwrapped content.
                        String content = ResponseBaseUtils.getRealResponse(response);

                        if (ResponseUtils.isSuccess(content)) {

                            RespUserInfoBean respUserInfo = new Gson().fromJson(content, RespUserInfoBean.class);

                            RespUserInfoBean.UserInfo data = respUserInfo.getData();

                            // These four fields are written only after isSuccess has accepted the
                            // reply.
                            ResponseUtils.setUserType(data.getUserType());
                            ResponseUtils.setExpiresDate(data.getEndDate());
                            ResponseUtils.setUserName(data.getUserName());
                            ResponseUtils.setUserAvatar(data.getAvatar());

                        } else {
                            loginOut();
                        }
                    }

                });
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Builds a login request from a third-party sign-in result map that uses the keys uid, gender,
     * iconurl and screen_name. A missing key leaves the matching field null.
     */
    public static ReqLoginBean getUserInfo(Map<String, String> data, String accountType) {

        ReqLoginBean req = new ReqLoginBean();

        String uid = data.get("uid");
        String gender = data.get("gender");
        String iconUrl = data.get("iconurl");
        String screenName = data.get("screen_name");

        req.setAccountType(accountType);
        req.setAvatar(iconUrl);
        req.setLoginAccount(uid);
        req.setNickName(screenName);
        req.setAppId("moonmountain");

        // Gender text maps to a code: "男" gives "0", "女" gives "1", and anything else, including a
        // missing value, gives "2".
        if ("男".equals(gender)) {

            req.setSex("0");
        } else if ("女".equals(gender)) {

            req.setSex("1");
        } else {

            req.setSex("2");
        }

        return req;
    }


    public static void setUserDataUpdate(String num) {

        // isUserDataUpdate treats only "1" as pending, so any other value stored here reads as no
        // update.
        SPUtils.getInstance().put("user_data_update", num);
    }


    /**
     * 清除用户数据更新标识
     */
    public static void clearUserDataUpdate() {

        SPUtils.getInstance().put("user_data_update", "0");
    }


    /**
     * 判断用户数据是否需要更新
     * @return
     */
    public static boolean isUserDataUpdate() {

        boolean flag = false;

        // Defaults to "0", so a flag that was never set counts as no update needed.
        String isUpdate = SPUtils.getInstance().getString("user_data_update", "0");

        if ("1".equals(isUpdate)) {

            flag = true;
        }

        return flag;
    }
}
