// Stand-in, maker's client library: user info answer.
package com.zsxf.framework.bean.resp;

public class RespUserInfoBean {
    private String code, msg;
    private UserInfo data;

    public UserInfo getData() { return data; }

    public static class UserInfo {
        private String userName, avatar, userType, endDate;

        public String getUserName() { return userName; }
        public String getAvatar() { return avatar; }
        public String getUserType() { return userType; }
        public String getEndDate() { return endDate; }
    }
}
