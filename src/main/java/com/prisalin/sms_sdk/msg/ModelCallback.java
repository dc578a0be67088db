package com.prisalin.sms_sdk.msg;

/**
 * 模板 / 草稿列表的行操作回调，参数为行位置
 */
public interface ModelCallback {
    /** 点击整行 */
    void onItemClicked(int position);

    /** 编辑 */
    void onModelEdit(int position);

    /** 删除 */
    void onModelDelete(int position);
}
