/*
 * Binds each AppletInfo into a debug list row showing its name, a styled app id, a status label
 * and the version. It registers the open button as a child click, so the hosting fragment's
 * item-child listener receives those taps.
 */
package com.prisalin.chqapp.debugtool

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisalin.chqapp.R
import com.prisalin.tinyappsdk.manager.bean.AppStatus
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

class AppletListAdapter(data: List<AppletInfo>?) : BaseQuickAdapter<AppletInfo, BaseViewHolder>(R.layout.item_debug_applet_list, data){
    override fun convert(helper: BaseViewHolder, item: AppletInfo) {
        helper.setText(R.id.tv_applet_name, "小程序名称：${item.appName}")

        val spannableString = SpannableString("小程序AppId：${item.appId}")
        // Offset 9 is the length of the prefix "小程序AppId：" (3 + 5 + 1 characters), so only the id
        // itself turns blue and underlined.
        spannableString.setSpan(ForegroundColorSpan(Color.BLUE), 9, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), 9, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        helper.setText(R.id.tv_applet_appid, spannableString)
        // This when has no else branch, so it must cover every AppStatus value, and a new status
        // needs its own label here.
        helper.setText(R.id.tv_applet_status, "状态：${when(item.status){
            AppStatus.NONE -> "未处理 待下载安装"
            AppStatus.DOWNLOADED -> "已下载完成 待安装"
            AppStatus.INSTALLED -> "已安装完成"
        }}")
        helper.setText(R.id.tv_applet_version, "版本：${item.versionName}")

        helper.addOnClickListener(R.id.tv_open_applet)
    }
}
