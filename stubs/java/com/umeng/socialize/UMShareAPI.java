// Stands in for Umeng's share/sign-in entry: no WeChat or QQ platform is installed here, so sign-in reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI API = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return API;
    }

    /**
     * Always false, unlike Umeng's, which checks whether the platform's app is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    public void setShareConfig(UMShareConfig config) { }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onError(media, 0, new IllegalStateException(media + " is not installed"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
}
