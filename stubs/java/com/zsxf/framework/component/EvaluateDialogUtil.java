// Stand-in, maker's client library: asks for a rating and opens the app's market page.
package com.zsxf.framework.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class EvaluateDialogUtil {
    public static void showEvaluateDialog(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(activity).setTitle("给个好评吧").setMessage("喜欢这款应用吗？去应用市场给我们打个分吧！")
                .setPositiveButton("去评价", (d, w) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", null).setOnDismissListener(onDismiss).show();
    }
}
