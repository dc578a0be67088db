package com.prisalin.sms_sdk.msg.fragment;

import android.text.TextUtils;
import android.view.View;

import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.util.UIUtils;

import java.util.List;

/**
 * 分页列表共用：把一页结果交给适配器（第 1 页替换，其后追加），失败时提示并在第 1 页清空，再按是否为空显示空页。
 */
final class ListPages {
    private ListPages() {
    }

    /**
     * @return 本页是否取到数据（取到时调用方记下页码）
     */
    static <T> boolean show(BaseQuickAdapter<T> adapter, int toPage, List<T> data, String error, View emptyView) {
        if (data == null) {
            if (!TextUtils.isEmpty(error)) {
                UIUtils.showToastSafe(error);
            }
            if (toPage == 1) {
                adapter.setData(null);
            }
        } else if (toPage == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        return data != null;
    }
}
