/*
 * Saves a screenshot of a view to the photo album after checking that storage read and write
 * permissions are granted. When they are not, it asks for them through PermissionUtils. The
 * outcome is shown as a short toast.
 */
package com.oblatia.moon.comm.utils;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.List;

public class SaveViewUtil {


    /**
     * 保存页面截图
     * @param view
     */
    public static void saveView(View view){

        // Both permissions must already be granted for the direct path. If either is missing, the
        // whole pair is requested.
        String[] permission = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        /*（1）、权限（2):save(view)  (3)、处理权限结果分支   (4)、错误提示*/

        if (PermissionUtils.isGranted(permission)) {            //判断权限有否被获取

            save(view);                            //需要调用的系统功能

        } else {
            PermissionUtils.permission(permission)
                    .callback(new PermissionUtils.FullCallback() {          //权限申请结果回调

                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // The same save runs after the user grants access, so both paths end
                            // in one place.
                            save(view);            //需要调用的系统功能
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever,
                                             List<String> permissionsDenied) {
                            ToastUtils.showShort("该功能需要权限，请在设置中配置授权");               //权限获取失败，提示语句
                        }

                    })
                    .request();
        }

    }


    /**
     * 保存到相册
     */
    private static void save(View view) {

        // A null view ends with the failure toast instead of an attempt to render it.
        if (view == null) {

            ToastUtils.showShort("保存失败");
            return;
        }

        // 直接转位图; no file back means nothing was saved
        File saved = ImageUtils.save2Album(ConvertUtils.view2Bitmap(view), Bitmap.CompressFormat.JPEG);

        ToastUtils.showShort(saved == null ? "保存失败" : "保存成功");

    }
}
