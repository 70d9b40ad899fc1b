// Stand-in, maker's client library: the sign-in choices a login dialog reports.
package com.zsxf.framework.component;

public class LoginDialogUtil {
    public interface LoginListener {
        void loginFromWX();

        void loginFromQQ();

        void loginFromAccount();
    }
}
