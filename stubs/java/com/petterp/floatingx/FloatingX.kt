// Stand-in for FloatingX (com.petterp.floatingx.FloatingX): in-app floating windows, each a view placed at (x, y) over the content of the foreground activity and moved to the next activity as the user navigates; draggable in Normal mode.
package com.petterp.floatingx

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxAppHelper
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.control.IFxConfigControl
import com.petterp.floatingx.control.IFxControl
import com.petterp.floatingx.view.IFxInternalHelper
import java.lang.ref.WeakReference

object FloatingX {
    private const val TAG = "FloatingX"
    private val controls = LinkedHashMap<String, AppControl>()
    private var topActivity: WeakReference<Activity>? = null
    private var callbacksApp: Application? = null

    fun install(block: FxAppHelper.Builder.() -> Unit): IFxControl {
        val helper = FxAppHelper.Builder().apply(block).build()
        controls.remove(helper.tag)?.cancel()
        val control = AppControl(helper)
        controls[helper.tag] = control
        registerCallbacks(helper)
        return control
    }

    fun isInstalled(tag: String): Boolean = controls.containsKey(tag)

    fun control(tag: String): IFxControl =
        controls[tag] ?: throw IllegalArgumentException("FloatingX: no window installed with tag $tag")

    fun controlOrNull(tag: String): IFxControl? = controls[tag]

    fun uninstallAll() {
        val all = ArrayList(controls.values)
        controls.clear()
        all.forEach { it.detach() }
    }

    private fun registerCallbacks(helper: FxAppHelper) {
        val app = helper.context?.applicationContext as? Application ?: return
        if (callbacksApp === app) return
        callbacksApp = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                topActivity = WeakReference(activity)
                controls.values.forEach { it.attachTo(activity) }
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (topActivity?.get() === activity) topActivity = null
                controls.values.forEach { it.detachFrom(activity) }
            }
        })
    }

    private fun currentActivity(helper: FxAppHelper): Activity? =
        topActivity?.get()?.takeIf { !it.isFinishing }
            ?: (helper.layoutView?.context as? Activity)
            ?: (helper.context as? Activity)

    private class AppControl(val helper: FxAppHelper) : IFxControl, IFxInternalHelper {
        private var container: FrameLayout? = null
        private var hostRef: WeakReference<Activity>? = null
        private var showing = false
        private var downX = 0f
        private var downY = 0f
        private var startX = 0f
        private var startY = 0f
        private var dragging = false

        override val configControl: IFxConfigControl = object : IFxConfigControl {
            override fun setDisplayMode(mode: FxDisplayMode) {
                helper.displayMode = mode
            }
        }

        override fun show() {
            showing = true
            val act = hostRef?.get() ?: currentActivity(helper)
            if (act == null) {
                log("show: no foreground activity yet, the window appears on the next one")
                return
            }
            attachTo(act)
            container?.visibility = View.VISIBLE
        }

        override fun hide() {
            showing = false
            container?.visibility = View.GONE
        }

        override fun isShow(): Boolean = showing && container?.parent != null

        override fun move(x: Int, y: Int) {
            helper.x = x
            helper.y = y
            container?.x = x.toFloat()
            container?.y = y.toFloat()
        }

        override fun moveLocation(x: Float, y: Float) = move(x.toInt(), y.toInt())

        override fun getView(): View? = helper.layoutView

        override fun cancel() {
            controls.remove(helper.tag)
            detach()
        }

        fun attachTo(activity: Activity) {
            if (!showing) return
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            val box = container ?: createContainer(activity)
            if (box.parent === content) return
            (box.parent as? ViewGroup)?.removeView(box)
            content.addView(box, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            box.x = helper.x.toFloat()
            box.y = helper.y.toFloat()
            hostRef = WeakReference(activity)
            log("attached ${helper.tag} to ${activity.javaClass.simpleName} at (${helper.x}, ${helper.y})")
        }

        fun detachFrom(activity: Activity) {
            if (hostRef?.get() === activity) {
                (container?.parent as? ViewGroup)?.removeView(container)
                hostRef = null
            }
        }

        fun detach() {
            showing = false
            (container?.parent as? ViewGroup)?.removeView(container)
            container?.removeAllViews()
            container = null
            hostRef = null
        }

        private fun createContainer(activity: Activity): FrameLayout {
            val box = object : FrameLayout(activity) {
                override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
                    if (helper.touchListener?.onTouch(ev, this@AppControl) == true) return true
                    return handleDrag(ev, this) && dragging
                }

                override fun onTouchEvent(event: MotionEvent): Boolean {
                    handleDrag(event, this)
                    return true
                }
            }
            val view = helper.layoutView
            if (view != null) {
                (view.parent as? ViewGroup)?.removeView(view)
                box.addView(view)
            }
            container = box
            return box
        }

        /** Drag in Normal mode; a move beyond the touch slop turns a tap into a drag. */
        private fun handleDrag(ev: MotionEvent, box: View): Boolean {
            if (!helper.displayMode.canMove) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX; downY = ev.rawY
                    startX = box.x; startY = box.y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.rawX - downX
                    val dy = ev.rawY - downY
                    val slop = ViewConfiguration.get(box.context).scaledTouchSlop
                    if (dragging || dx * dx + dy * dy > slop * slop) {
                        dragging = true
                        move((startX + dx).toInt(), (startY + dy).toInt())
                    }
                }
                // On release the window stays where the finger left it, because this stub never
                // reads enableEdgeAdsorption; in the library, with edge adsorption on (its
                // default), a released window slides to the nearest screen edge.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
            }
            return true
        }

        private fun log(msg: String) {
            if (helper.enableLog) Log.d(TAG, msg)
        }
    }
}
