// Stand-in, maker's client library: sign-in request.
package com.zsxf.framework.bean.req;

public class ReqLoginBean {
    private String loginAccount, accountType, nickName, avatar, sex, appId, channelNo;

    public void setLoginAccount(String loginAccount) { this.loginAccount = loginAccount; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public void setSex(String sex) { this.sex = sex; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setChannelNo(String channelNo) { this.channelNo = channelNo; }
}
