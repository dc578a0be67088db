package com.prisalin.chqapp.module

import android.content.Context
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.prisalin.chqapp.fragment.MoreFragment
import com.prisalin.chqapp.utils.StringUtils
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module
import org.json.JSONObject

class TodoModule : BaseH5Module() {

    @JavascriptInterface
    fun refreshTodoNum(args: Any) {
        if (args is JSONObject) {
            // A missing num gives 0, which is still passed on.
            val num = args.optInt("num")
            // Does nothing when the context does not implement IUpdateTodo.
            if (context is MoreFragment.IUpdateTodo) {
                (context as MoreFragment.IUpdateTodo).updateTodoNum(num)
            }
        }
    }

    @JavascriptInterface
    fun pushPage(args: Any) {
        // Routing failures are printed and swallowed, so the page receives no error.
        try {
            if (args is JSONObject) {
                val url = args.optString("url")
                if (!StringUtils.isEmpty(url)) {
                    val title = args.optString("title")
                    ARouter.getInstance()
                        .build("/chqapp/WebViewTitleActivity")
                        .withString("title", title)
                        .withString("url", url)
                        .navigation(context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
