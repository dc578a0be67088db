package com.prisalin.checkinstall;

/**
 * 安装检查的结果
 */
public interface InstallCallback {
    /**
     * 已安装，继续启动
     */
    void onInstalled();

    /**
     * 用户取消安装
     *
     * @return true 表示已处理（关闭提示框）
     */
    boolean onCancel();
}
