/*
 * Opens a mini-program from a short-lived screen and reports the outcome to the caller. The
 * companion start methods put the app id or AppletInfo, the extra JSON and the redirect path into
 * an Intent, and keep the caller's callback in a static field. onCreate reads these back, builds a
 * UniMPOpenConfiguration and creates a UiOpenCallback bound to this screen's lifecycle. It then
 * asks UniAppManager to open the mini-program, and results return through the IOpenUI methods. On
 * success the caller is told and the screen finishes one second later. On failure the loading view
 * is hidden and either the update panel or a dialog is shown. Each lifecycle override wraps its
 * super call in ActivityInfo tracing calls.
 */
package com.prisalin.tinyappsdk.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.prisalin.tinyappsdk.R
import com.prisalin.tinyappsdk.core.SimpleOpenCallback
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.UniAppManager
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import com.prisalin.tinyappsdk.util.StatusBarUtil

import io.dcloud.feature.unimp.config.UniMPOpenConfiguration

import org.json.JSONObject

/**
 * 此Activity 用于承载 UiOpenCallback 并通过 IOpenUI 接口实时更新 UI
 */
class OpenTempActivity : AppCompatActivity(), IOpenUI {

    /**
     * Loading overlay; it is hidden as soon as a failure is reported so the dialog or update panel
     * shows.
     */
    private var flLoading: ConstraintLayout? =null
    /**
     * Update panel; it is made visible only by showOpenFailed when the code is -7.
     */
    private var clUpdateApp:ConstraintLayout?=null
    private var appId: String? = null
    private var redirectPath: String? = null
    private var startExtraData: JSONObject? = null
    /**
     * Filled from the Intent in onCreate or later by showAppletInfo; its presence in onCreate
     * picks openWithInfo over openWithAppId.
     */
    private var appletInfo: AppletInfo? = null
    /**
     * Copied from pendingCallback in onCreate; it is told about success or failure before this
     * screen changes its own UI.
     */
    private var openCallback: SimpleOpenCallback? = null

    /**
     * Created in onCreate and added as a lifecycle observer, so its destroy handler cancels the
     * open when this screen goes away.
     */
    private var uiOpenCallback : UiOpenCallback ?=null
    companion object {
        const val INTENT_CALLBACK = "open_callback"
        const val INTENT_APP_ID = "app_id"
        const val INTENT_REDIRECT_PATH = "redirect_path"
        const val INTENT_EXTRA_DATA = "start_extra_data"
        const val INTENT_APP_INFO = "app_info"

        // The caller's own callback instance, handed to the next OpenTempActivity that is created.
        private var pendingCallback: SimpleOpenCallback? = null

        /**
         * The extra JSON travels as a string extra and onCreate parses it back. A null or empty
         * redirect path is left out, so the configuration path stays unset.
         */
        fun startWithAppId(
            context: Context,
            appId: String,
            startExtraData: JSONObject?,
            redirectPath: String?,
            callback: SimpleOpenCallback?
        ) {
            val intent = Intent(context, OpenTempActivity::class.java)
            intent.putExtra(INTENT_APP_ID, appId)
            startExtraData?.apply {
                intent.putExtra(
                    INTENT_EXTRA_DATA, JSONObjectInstrumentation.toString(this)
                )
            }
            if (!redirectPath.isNullOrEmpty()) {
                intent.putExtra(INTENT_REDIRECT_PATH, redirectPath)
            }
            // The callback is kept in the companion and picked up by onCreate.
            pendingCallback = callback
            // A start from a non-Activity context, such as an application context, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Same as startWithAppId, but the AppletInfo goes in as a Parcelable extra; onCreate
         * prefers it over an app id.
         */
        fun startWithAppInfo(
            context: Context,
            appletInfo: AppletInfo,
            startExtraData: JSONObject?,
            redirectPath: String?,
            callback: SimpleOpenCallback?
        ) {
            val intent = Intent(context, OpenTempActivity::class.java)
            intent.putExtra(INTENT_APP_INFO, appletInfo)
            startExtraData?.apply {
                intent.putExtra(
                    INTENT_EXTRA_DATA, JSONObjectInstrumentation.toString(this)
                )
            }
            if (!redirectPath.isNullOrEmpty()) {
                intent.putExtra(INTENT_REDIRECT_PATH, redirectPath)
            }
            // Last call wins: this replaces any callback stored earlier.
            pendingCallback = callback
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(this.javaClass.name)
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusUi(this, Color.WHITE)
        setContentView(R.layout.tiny_activity_open_temp)
        flLoading = findViewById(R.id.fl_loading)
        clUpdateApp = findViewById(R.id.cl_update_app)
        appId = intent.getStringExtra(INTENT_APP_ID)
        redirectPath = intent.getStringExtra(INTENT_REDIRECT_PATH)
        // Read as a nullable Parcelable and cast only when present, so a missing extra leaves
        // appletInfo null.
        val appletInfo = intent.getParcelableExtra<Parcelable?>(INTENT_APP_INFO)
        if (appletInfo != null) {
            this.appletInfo = appletInfo as AppletInfo
        }

        intent.getStringExtra(INTENT_EXTRA_DATA)?.apply {
            // Malformed JSON is ignored: startExtraData stays null and the configuration gets no
            // extra data.
            try {
                startExtraData = JSONObject(this)
            } catch (e: Exception) {
            }
        }
        // The static field is not cleared here; onDestroy clears it once this screen finishes.
        openCallback = pendingCallback
        val uniMPOpenConfiguration = UniMPOpenConfiguration()
        //设置uni启动参数
        startExtraData?.apply { uniMPOpenConfiguration.extraData = this }
        if (!redirectPath.isNullOrEmpty()) {
            uniMPOpenConfiguration.path = redirectPath
        }
        uiOpenCallback = UiOpenCallback()
        // Binds the callback to this screen before the open starts, so even results reported
        // straight away can reach IOpenUI.
        uiOpenCallback?.onActivityCreate(this)
        lifecycle.addObserver(uiOpenCallback!!)
        //优先通过 appletInfo 打开，否则通过 appId 打开
        if (this.appletInfo != null) {
            UniAppManager.openWithInfo(this, this.appletInfo!!, uniMPOpenConfiguration, uiOpenCallback!!)
        } else if (appId != null) {
            UniAppManager.openWithAppId(this, appId!!, uniMPOpenConfiguration,uiOpenCallback!!)
        } else {
            // With neither AppletInfo nor app id, no open is attempted, and confirming the dialog
            // closes the screen.
            showDialog(
                this, "小程序信息异常，打开失败"
            ) { dialog, which ->
                finish()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }

        // Hands the update action to the SDK-wide listener, if one is set, and closes the screen
        // either way.
        findViewById<TextView>(R.id.btn_update_app)?.setOnClickListener { view ->
            TinyAppSDK.clickUpdateAppListener?.onClickUpdateApp(this)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<TextView>(R.id.tv_update_cancel)?.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        ActivityInfo.endTraceActivity(this.javaClass.name)
    }

    /**
     * Finishing is posted to the main looper with a 1000 ms delay instead of happening at once.
     */
    override fun showOpenSuccess() {
        openCallback?.onOpenSuccess()
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        },1000)
    }

    override fun showOpenFailed(code: Int, msg: String) {
        flLoading?.visibility = View.GONE
        openCallback?.onOpenFailed(code, msg)
        //-7：小程序版本过低，需要更新
        if(code==-7){
            showUpdateUI()
        }else{
            showDialog(
                this, msg
            ) { dialog, which ->
                finish()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
    }

    /**
     * Only stores the info; the UI is not changed.
     */
    override fun showAppletInfo(appletInfo: AppletInfo) {
       this.appletInfo =appletInfo
    }

    private fun showUpdateUI(){
        clUpdateApp?.visibility = View.VISIBLE
    }

    /**
     * Touching outside the dialog does not dismiss it; the confirm button runs the listener, which
     * both callers use to finish.
     */
    private fun showDialog(
        context: Context, message: String,
        onClickListener: DialogInterface.OnClickListener
    ) {
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setMessage(message)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", onClickListener)
        alertDialog.show()
    }

    /**
     * The finish trace is recorded after the platform finish.
     */
    override fun finish() {
        super.finish()
        ActivityInfo.finishActivity(this.javaClass.name)
    }

    override fun onPause() {
        ActivityInfo.pauseActivity(this.javaClass.name)
        super.onPause()
        ActivityInfo.endPauseActivity(this.javaClass.name)
    }

    override fun onRestart() {
        ActivityInfo.onReStartTrace(this.javaClass.name)
        super.onRestart()
        ActivityInfo.endReStartTrace(this.javaClass.name)
    }

    override fun onResume() {
        ActivityInfo.resumeActivity(this.javaClass.name)
        super.onResume()
        ActivityInfo.endResumeTrace(this.javaClass.name)
    }

    override fun onStart() {
        ActivityInfo.onStartTrace(this.javaClass.name)
        super.onStart()
        ActivityInfo.endStartTrace(this.javaClass.name)
    }

    override fun onStop() {
        super.onStop()
        ActivityInfo.stopActivity()
    }

    override fun onDestroy() {
        // The static callback is cleared only when the screen is really finishing and the field
        // still holds this screen's callback. A callback stored by a newer start call stays, and
        // so does one kept across a configuration-change recreate.
        if (isFinishing && pendingCallback === openCallback) {
            pendingCallback = null
        }
        super.onDestroy()
    }


}
