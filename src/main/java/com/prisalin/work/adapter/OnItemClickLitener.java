/*
 * Callback that receives the clicked view and its list position.
 */
package com.prisalin.work.adapter;

import android.view.View;

//定义点击的回调内容
public interface OnItemClickLitener{
    void onItemClick(View view, int position);
}
