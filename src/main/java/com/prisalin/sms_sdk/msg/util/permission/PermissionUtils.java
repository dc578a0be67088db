/*
 * Checks runtime permissions and either reports that they are already held or asks the system for
 * the missing ones. The single-permission form wraps its argument in an array and delegates to the
 * multi-permission form. Only the all-granted case reaches the callback; grant results for a
 * request arrive at the Activity under requestCode. showAlertDialog offers a shortcut to this
 * app's system settings page after a denial.
 */
package com.prisalin.sms_sdk.msg.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已授予时直接回调 onHasPermission；未授予时向系统申请（结果由 Activity 的
 * onRequestPermissionsResult 收到，页面下次 onStart 时再检查）。
 */
public class PermissionUtils {

    /** 已有权限时的回调 */
    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    private PermissionUtils() {
    }

    public static void checkAndRequestPermission(Context context, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack callBack) {
        checkAndRequestMorePermissions(context, new String[]{permission}, requestCode, callBack);
    }

    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Collects only the permissions not yet granted, so the system prompt lists just
            // those; an empty input array counts as all granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callBack != null) {
                callBack.onHasPermission();
            }
        } else if (context instanceof Activity) {
            // With missing permissions and a non-Activity context, nothing is requested and no
            // callback fires.
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 权限被拒后的提示框："去设置" 打开本应用的系统设置页
     */
    public static void showAlertDialog(final Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the settings screen at this app; NEW_TASK lets a
                        // non-Activity context start it.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
