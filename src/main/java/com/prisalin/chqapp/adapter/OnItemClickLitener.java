/*
 * Callback that receives the clicked view and its position in the list.
 */
package com.prisalin.chqapp.adapter;

import android.view.View;

public interface OnItemClickLitener
{
    void onItemClick(View view, int position);
}
