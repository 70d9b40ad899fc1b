// Stand-in, maker's client library: the channel written into the installed APK's zip comment, "" when none.
package com.zsxf.framework.util.PackerNg;

import android.content.Context;

import java.util.zip.ZipFile;

public class PackerNg {
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? "" : comment.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
