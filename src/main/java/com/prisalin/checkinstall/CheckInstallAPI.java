package com.prisalin.checkinstall;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.prisalin.chqapp.databinding.DialogInstallPermissionBinding;

/**
 * 检查配套应用是否已安装：已安装时回调 onInstalled，否则提示去安装
 */
public class CheckInstallAPI {
    public static final String YD_SPACE_PACKAGE = "com.prisalin.ydspace";

    public static void checkInstallYdSpace(Activity activity, InstallCallback callback) {
        try {
            activity.getPackageManager().getPackageInfo(YD_SPACE_PACKAGE, 0);
            callback.onInstalled();
            return;
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装：提示安装
        }
        DialogInstallPermissionBinding binding = DialogInstallPermissionBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        binding.tvTitle.setText("提示");
        binding.tvContent.setText("请先安装配套应用后再使用");
        binding.btnPositive.setText("去安装");
        binding.btnNegative.setText("取消");
        binding.btnPositive.setOnClickListener(v -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + YD_SPACE_PACKAGE)));
            } catch (ActivityNotFoundException e) {
                // 没有应用市场：提示框保留，仍不放行
            }
        });
        binding.btnNegative.setOnClickListener(v -> {
            if (callback.onCancel()) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
