package com.prisalin.tinyappsdk.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.prisalin.tinyappsdk.R
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.bean.AppStatus
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

class DebugPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(javaClass.getName())

        //设置状态栏颜色属性
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // The light-status-bar flag is ORed into the existing visibility flags so that flags
            // already set are kept; this flag needs API 23 (M).
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or decorView.systemUiVisibility
            decorView.setSystemUiVisibility(option)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.tiny_view_loading)
        val appInfo = AppletInfo()
        appInfo.appId = intent.getStringExtra("appId") ?: ""
        appInfo.appName = intent.getStringExtra("appName") ?: ""
        appInfo.versionName = intent.getStringExtra("version")
        appInfo.file = intent.getStringExtra("downloadPath") ?: ""
        //预览类型
        appInfo.previewType = "hb_preview_line"
        appInfo.type = "uni-app"
        appInfo.minAppVersion = "0.0.0.0"
        appInfo.maxAppVersion = "0.0.0.0"
        appInfo.status = AppStatus.DOWNLOADED
        TinyAppSDK.logger.d(
            "开发工具预览参数： appId: " + appInfo.appId + "  appName: " + appInfo.appName
                    + "  version: " + appInfo.versionName + "  downloadPath: " + appInfo.file
        )
        // appName may be empty, but appId, version and downloadPath must all be present. Absent
        // extras become "" or null, so both empty and absent values count as missing.
        if (appInfo.appId.isNullOrEmpty() || appInfo.versionName.isNullOrEmpty() || appInfo.file.isEmpty()) {
            Toast.makeText(this, "预览参数异常", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            // The open is posted 300 ms later on the main looper, and the activity finishes only
            // after it, so the loading layout stays visible in the meantime.
            Handler(Looper.getMainLooper()).postDelayed({
                TinyAppSDK.openUniAppWithInfo(this, appInfo, null, null, null)
                finish()
            }, 300)
        }

        ActivityInfo.endTraceActivity(javaClass.getName())
    }

    override fun finish() {
        super.finish()
        ActivityInfo.finishActivity(javaClass.getName())
    }

    override fun onPause() {
        ActivityInfo.pauseActivity(javaClass.getName())
        super.onPause()
        ActivityInfo.endPauseActivity(javaClass.getName())
    }

    override fun onRestart() {
        ActivityInfo.onReStartTrace(javaClass.getName())
        super.onRestart()
        ActivityInfo.endReStartTrace(javaClass.getName())
    }

    override fun onResume() {
        ActivityInfo.resumeActivity(javaClass.getName())
        super.onResume()
        ActivityInfo.endResumeTrace(javaClass.getName())
    }

    override fun onStart() {
        ActivityInfo.onStartTrace(javaClass.getName())
        super.onStart()
        ActivityInfo.endStartTrace(javaClass.getName())
    }

    override fun onStop() {
        super.onStop()
        ActivityInfo.stopActivity()
    }
}
