/*
 * Supplies PermissionX with a custom rationale dialog. The dialog inflates rationale_dialog and
 * sizes its window to 80% of the screen width. It fills the message view with text that names this
 * app's label. It then returns its two buttons and the permission list, which the library uses to
 * run the request.
 */
package com.prisalin.robot.floatview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.permissionx.guolindev.dialog.RationaleDialog
import com.prisalin.robot.R

/**
 * 自定义弹窗
 * */
class CustomDialog(
    context: Context,
    val message: String,
    val permissions: List<String>
) : RationaleDialog(context, R.style.CustomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rationale_dialog)
        window?.let {
            val params = it.attributes
            // Example: on a 1080 px wide screen the dialog is 864 px wide. The height stays at the
            // window's current value.
            it.setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), params.height)
        }
        val messageText = findViewById<TextView>(R.id.messageText)
        val msg = "用于显示小达在其他界面上\n在打开的页面上为${getAppName(context)}开启\"显示在其他应用上层\"权限"
        messageText?.setText(msg)
    }
    /**
     * Reads the label from the package manager. On any exception it keeps the default "本应用".
     */
    fun getAppName(context: Context): String {
        var appName = "本应用"
        try {
            val manager = context.packageManager
            appName = manager.getApplicationLabel(manager.getApplicationInfo(context.packageName, 0)).toString()
        } catch (e: Exception) {
        }
        return appName
    }
    override fun getPositiveButton(): View {
        // Throws if the layout has no positiveBtn. The negative button may be absent and is
        // returned as null.
        return findViewById<View>(R.id.positiveBtn)!!
    }
    override fun getNegativeButton(): View? {
        return findViewById<View>(R.id.negativeBtn)
    }
    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }
}
