// Stand-in, maker's client library: contact checks (mainland mobile number, e-mail address).
package com.zsxf.framework.util;

public class ValidUtils {
    public static boolean isPhone(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
