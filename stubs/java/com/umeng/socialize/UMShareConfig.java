// Stands in for Umeng's share settings.
package com.umeng.socialize;

public class UMShareConfig {
    /**
     * Does nothing here; Umeng's sets whether getPlatformInfo asks for authorization every time.
     */
    public void isNeedAuthOnGetUserInfo(boolean b) { }
}
