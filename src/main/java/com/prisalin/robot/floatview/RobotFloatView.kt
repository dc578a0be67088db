/*
 * Manages an app-wide floating robot button and a companion speech bubble, each held as a
 * FloatingX window under its own tag. showAppFloatView installs or re-shows the button and starts
 * a 5-second timer; when it fires, the button moves flush to its nearest screen edge and then
 * slides into it. It also queues a bubble refresh that places the bubble beside the robot icon.
 * While the bubble is up, the button is switched to click-only and its own click and touch
 * handlers swallow input. The bubble is rationed by a page key and a cycle key, and all state
 * lives in this singleton, changed from main-looper callbacks.
 */
package com.prisalin.robot.floatview

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.listener.IFxTouchListener
import com.petterp.floatingx.view.IFxInternalHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.prisalin.robot.R
import java.lang.ref.WeakReference

object RobotFloatView {
    private const val APP_WINDOW_TAG = "App_Robot_window"
    private const val BUBBLE_WINDOW_TAG = "App_Robot_bubble_window"

    var robotClickListener: View.OnClickListener? = null
    /**
     * -1 means no position yet, so showAppFloatView computes a default; snapping, hiding and
     * saving later overwrite it, so a rebuilt window reappears where the button was left.
     */
    private var globalPosX = -1
    private var globalPosY = -1
    /**
     * Distance in dp from the screen bottom used for the default Y; showAppFloatView raises it to
     * at least 100 before use.
     */
    var initOffsetY = 300f
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set false once the hide runnable has tucked the button into the edge; the next click then
     * only brings it back instead of calling robotClickListener.
     */
    private var isFullyShowing = true
    private var hideRunnable: Runnable? = null
    private var autoHideHelper: AutoEdgeHideHelper? = null
    private var currentFloatView: View? = null
    private var activityRef: WeakReference<FragmentActivity>? = null

    private val bubbleHandler = Handler(Looper.getMainLooper())
    private var bubbleFloatView: View? = null
    private var bubbleTextView: TextView? = null
    private var bubbleCloseView: ImageView? = null
    private var bubbleAutoCloseRunnable: Runnable? = null
    private var robotIconView: ImageView? = null
    private var isBubbleCurrentlyVisible = false
    /**
     * While true, the button's click handler only tracks the click and its touch handler consumes
     * every event, so the robot cannot be used or dragged under the bubble.
     */
    private var isBubbleBlockingInteraction = false
    private var bubbleContent: String? = null

    private const val DEFAULT_BUBBLE_PAGE_KEY = "_robot_default_page"
    /**
     * The bubble is shown at most once per page key until resetBubbleCycleState clears the record.
     */
    private var bubblePageKey: String = DEFAULT_BUBBLE_PAGE_KEY

    /**
     * Closing the bubble with its close icon records this key, which suppresses the bubble on
     * every page until the key changes or the state is reset.
     */
    private var bubbleCycleKey: String = DEFAULT_BUBBLE_PAGE_KEY
    private val shownBubblePageKeys = mutableSetOf<String>()
    private val dismissedBubbleCycleKeys = mutableSetOf<String>()

    private var bubbleRefreshRunnable: Runnable? = null
    /**
     * Captured by queued runnables; if the value has changed by the time they run, they were
     * superseded and return without acting.
     */
    private var showGeneration = 0

    fun setBubbleContent(content: String?) {
        // Whitespace-only or empty input becomes null, e.g. "  " -> null, which also hides any
        // visible bubble.
        bubbleContent = content?.trim()?.takeIf { it.isNotEmpty() }

        // Updates the text at once, so a bubble already on screen shows the new content.
        bubbleTextView?.text = bubbleContent.orEmpty()

        if (bubbleContent.isNullOrBlank()) {
            hideBubble(false)
        }
    }

    fun setBubblePageKey(pageKey: String?) {
        val normalizedPageKey = pageKey?.trim()?.takeIf { it.isNotEmpty() } ?: DEFAULT_BUBBLE_PAGE_KEY
        // Re-setting the same key returns early so the bubble is not hidden; the new page's bubble
        // appears only on the next scheduled refresh.
        if (normalizedPageKey == bubblePageKey) return
        bubblePageKey = normalizedPageKey
        // The page change hides the bubble without recording a cycle dismissal.
        hideBubble(false)
    }

    fun setBubbleCycleKey(cycleKey: String?) {
        // Does not hide the bubble; it only changes which key later dismissals record and checks
        // consult.
        bubbleCycleKey = cycleKey?.trim()?.takeIf { it.isNotEmpty() } ?: DEFAULT_BUBBLE_PAGE_KEY
    }

    fun resetBubbleCycleState() {
        // Clearing both records lets the bubble appear again on every page.
        shownBubblePageKeys.clear()
        dismissedBubbleCycleKeys.clear()
        hideBubble(false)
    }

    fun showAppFloatView(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
        cancelPendingBubbleRefresh()
        // Default: X is screen width minus 56dp, Y is screen height minus initOffsetY dp. At
        // density 3 on a 1080x2340 screen with initOffsetY 300, X = 1080 - 168 = 912 and Y = 2340
        // - 900 = 1440.
        if (globalPosX == -1 || globalPosY == -1) {
            globalPosX = ScreenUtils.getScreenWidth(activity) - DpUtil.dip2px(activity, 56f)
            if (initOffsetY <= 100f) initOffsetY = 100f
            globalPosY = ScreenUtils.getScreenHeight(activity) - DpUtil.dip2px(activity, initOffsetY)
        }
        // Reuse path: with the helper and view still held, the window is shown fully, any bubble
        // is dropped, a snap and bubble refresh are queued and the timer restarts. If the window
        // is installed but that state is gone, uninstallAll removes every FloatingX window,
        // including the bubble, before rebuilding.
        if (FloatingX.isInstalled(APP_WINDOW_TAG)) {
            if (autoHideHelper != null && currentFloatView != null) {
                FloatingX.control(APP_WINDOW_TAG).show()
                autoHideHelper?.showFullyImmediately()
                isFullyShowing = true
                bindRobotIconView(currentFloatView!!)
                if (isBubbleCurrentlyVisible) hideBubble(false)
                scheduleBubbleRefresh(activity, snapFirst = true)
                FloatingX.controlOrNull(APP_WINDOW_TAG)?.configControl?.setDisplayMode(FxDisplayMode.Normal)
                restartHideTimer()
                return
            }
            FloatingX.uninstallAll()
        }

        // Fresh install: the layout is inflated with the application context and no parent, since
        // the window outlives any one activity.
        val robot = R.layout.float_ai
        val inflater = LayoutInflater.from(activity.applicationContext)
        val floatView: View = XMLParseInstrumentation.inflate(inflater, robot, null)
        currentFloatView = floatView
        bindRobotIconView(floatView)

        autoHideHelper = AutoEdgeHideHelper(
            floatView,
            hideRatio = 0.6f,
            edge = AutoEdgeHideHelper.Edge.RIGHT,
            animDuration = 400L
        )
        updateEdgeBasedOnPosition(activity)

        // Runs 5 seconds after showing or after the last interaction: drops the bubble, switches
        // to click-only, restores the full view so its location is measured unshifted, then moves
        // the window flush to the nearest edge.
        hideRunnable = Runnable {
            val act = activityRef?.get() ?: return@Runnable
            cancelPendingBubbleRefresh()
            hideBubble(false)
            isFullyShowing = false
            FloatingX.controlOrNull(APP_WINDOW_TAG)?.configControl
                ?.setDisplayMode(FxDisplayMode.ClickOnly)
            autoHideHelper?.showFullyImmediately()
            updateEdgeBasedOnPosition(act)
            val view = currentFloatView ?: return@Runnable
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            val screenW = ScreenUtils.getScreenWidth(act)
            val screenH = ScreenUtils.getScreenHeight(act)
            val w = view.width
            val h = view.height

            val edge = autoHideHelper?.edge ?: AutoEdgeHideHelper.Edge.RIGHT
            // The chosen edge fixes one coordinate and the other is clamped on screen; e.g. RIGHT
            // with screen width 1080 and view width 168 gives X = 912, with Y kept within
            // 0..screenH - h.
            val (targetX, targetY) = when (edge) {
                AutoEdgeHideHelper.Edge.LEFT -> {
                    val x = 0
                    val y = loc[1].coerceIn(0, (screenH - h).coerceAtLeast(0))
                    x to y
                }
                AutoEdgeHideHelper.Edge.RIGHT -> {
                    val x = (screenW - w).coerceAtLeast(0)
                    val y = loc[1].coerceIn(0, (screenH - h).coerceAtLeast(0))
                    x to y
                }
                AutoEdgeHideHelper.Edge.TOP -> {
                    val x = loc[0].coerceIn(0, (screenW - w).coerceAtLeast(0))
                    val y = 0
                    x to y
                }
                AutoEdgeHideHelper.Edge.BOTTOM -> {
                    val x = loc[0].coerceIn(0, (screenW - w).coerceAtLeast(0))
                    val y = (screenH - h).coerceAtLeast(0)
                    x to y
                }
            }

            FloatingX.controlOrNull(APP_WINDOW_TAG)?.move(targetX, targetY)
            globalPosX = targetX
            globalPosY = targetY

            // Deferred a frame so the move has applied before hideToEdge; the checks skip the
            // slide if the window was removed or a click restored the button meanwhile.
            view.post {
                if (!FloatingX.isInstalled(APP_WINDOW_TAG)) return@post
                if (isFullyShowing) return@post
                updateEdgeBasedOnPosition(act)
                autoHideHelper?.hideToEdge()
            }
        }

        floatView.setOnClickListener {
            if (isBubbleBlockingInteraction) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // A click on the fully shown robot hides the bubble, forwards to robotClickListener
            // and restarts the countdown; a click on the hidden robot only brings it back and
            // restores Normal mode.
            if (isFullyShowing) {
                hideBubble(false)
                robotClickListener?.onClick(it)
                restartHideTimer()
            } else {
                isFullyShowing = true
                autoHideHelper?.showFully()
                FloatingX.controlOrNull(APP_WINDOW_TAG)?.configControl
                    ?.setDisplayMode(FxDisplayMode.Normal)
                restartHideTimer()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Returning false leaves the event to the click listener and the rest of the chain, while
        // returning true during the bubble consumes it.
        floatView.setOnTouchListener { _, event ->
            if (isBubbleBlockingInteraction) {
                return@setOnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press cancels the pending hide so the button is not tucked away mid-drag.
                    hideRunnable?.let { mainHandler.removeCallbacks(it) }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Posted so the window's final drag position is in place before snapping to an
                    // edge, saving the position and moving any bubble with it.
                    floatView.post {
                        val act = activityRef?.get() ?: return@post
                        snapToEdgeIfNeeded(act)
                        updateEdgeBasedOnPosition(act)
                        saveCurrentFloatPosition()
                        if (isBubbleShowing()) {
                            updateBubbleWindowPosition(act)
                        }
                    }
                    // Only a fully shown button restarts the 5-second countdown; a hidden one
                    // stays hidden.
                    if (isFullyShowing) {
                        mainHandler.postDelayed(hideRunnable!!, 5000)
                    }
                }
            }
            false
        }

        // App scope keeps the window across activities; FloatingX's own edge adsorption is off
        // because this object snaps the button itself.
        FloatingX.install {
            setContext(activity.applicationContext)
            setScopeType(FxScopeType.APP)
            setXY(globalPosX, globalPosY)
            setLayoutView(floatView)
            setTouchListener(object : IFxTouchListener {
                override fun onTouch(event: MotionEvent, control: IFxInternalHelper?): Boolean {
                    return false
                }
            })
            setTag(APP_WINDOW_TAG)
            setEnableLog(true)
            setEnableEdgeAdsorption(false)
        }.show()

        FloatingX.controlOrNull(APP_WINDOW_TAG)?.configControl
            ?.setDisplayMode(FxDisplayMode.Normal)

        // The bubble refresh is queued once the window is shown, and the first auto-hide is due 5
        // seconds later.
        scheduleBubbleRefresh(activity, snapFirst = false)
        mainHandler.postDelayed(hideRunnable!!, 5000)
    }

    // Bumping the generation invalidates any bubble refresh that is still queued.
    private fun cancelPendingBubbleRefresh() {
        showGeneration++
        bubbleRefreshRunnable?.let { mainHandler.removeCallbacks(it) }
        bubbleRefreshRunnable = null
    }

    /**
     * Replaces any queued refresh and captures the generation. The runnable optionally snaps the
     * button on the next loop pass, then posts to the float view so layout is done before the
     * bubble is shown or moved; each stage aborts if superseded, uninstalled or hidden.
     */
    private fun scheduleBubbleRefresh(activity: FragmentActivity, snapFirst: Boolean) {
        cancelPendingBubbleRefresh()
        val gen = showGeneration
        bubbleRefreshRunnable = Runnable {
            if (gen != showGeneration || !FloatingX.isInstalled(APP_WINDOW_TAG) || !isFullyShowing) {
                return@Runnable
            }
            val floatAnchor = currentFloatView ?: return@Runnable

            if (snapFirst) {
                snapToEdgeIfNeeded(activity)
                updateEdgeBasedOnPosition(activity)
            }

            floatAnchor.post {
                if (gen != showGeneration || !FloatingX.isInstalled(APP_WINDOW_TAG) || !isFullyShowing) {
                    return@post
                }
                if (isBubbleShowing()) {
                    updateBubbleWindowPosition(activity)
                } else {
                    showBubbleIfNeeded(activity)
                }
            }
        }
        mainHandler.post(bubbleRefreshRunnable!!)
    }

    private fun bindRobotIconView(root: View) {
        robotIconView = root.findViewById(R.id.ic_robot)
    }

    /**
     * Inflated once and reused until dismissFloatAll; the close icon records a cycle dismissal,
     * while a tap on the bubble body is only tracked.
     */
    private fun ensureBubbleView(activity: FragmentActivity) {
        if (bubbleFloatView != null) return
        val inflater = LayoutInflater.from(activity.applicationContext)
        val bubble = XMLParseInstrumentation.inflate(inflater, R.layout.float_bubble, null)
        bubbleFloatView = bubble
        bubbleTextView = bubble.findViewById(R.id.tv_bubble_text)
        bubbleCloseView = bubble.findViewById(R.id.iv_close)
        bubbleCloseView?.setOnClickListener {
            hideBubble(closeInCycle = true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        bubble.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun shouldShowBubbleForCurrentPage(): Boolean {
        return !shownBubblePageKeys.contains(bubblePageKey) &&
            !dismissedBubbleCycleKeys.contains(bubbleCycleKey)
    }

    private fun showBubbleIfNeeded(activity: FragmentActivity) {
        // Returns when the button is hidden or this page or cycle already used its bubble; empty
        // content hides any bubble instead.
        if (!isFullyShowing || !shouldShowBubbleForCurrentPage()) return
        if (bubbleContent.isNullOrBlank()) {
            hideBubble(false)
            return
        }

        ensureBubbleView(activity)

        val floatAnchor = currentFloatView ?: return
        val iconAnchor = robotIconView ?: return
        // A zero size means layout has not run yet, so the call retries on the next frame and is
        // dropped if the generation changed.
        if (floatAnchor.width == 0 || floatAnchor.height == 0 ||
            iconAnchor.width == 0 || iconAnchor.height == 0
        ) {
            val gen = showGeneration
            floatAnchor.post {
                if (gen != showGeneration) return@post
                showBubbleIfNeeded(activity)
            }
            return
        }

        val bubble = bubbleFloatView ?: return
        bubbleTextView?.text = bubbleContent
        val (x, y) = calculateBubbleXY(activity, bubble)

        // The bubble window is installed at the computed position on first use and later only
        // re-shown and moved; it is click-only.
        if (!FloatingX.isInstalled(BUBBLE_WINDOW_TAG)) {
            FloatingX.install {
                setContext(activity.applicationContext)
                setScopeType(FxScopeType.APP)
                setXY(x, y)
                setLayoutView(bubble)
                setTag(BUBBLE_WINDOW_TAG)
                setEnableLog(true)
                setEnableEdgeAdsorption(false)
            }.show()
            FloatingX.controlOrNull(BUBBLE_WINDOW_TAG)?.configControl
                ?.setDisplayMode(FxDisplayMode.ClickOnly)
        } else {
            FloatingX.controlOrNull(BUBBLE_WINDOW_TAG)?.show()
            FloatingX.controlOrNull(BUBBLE_WINDOW_TAG)?.move(x, y)
        }

        // The page is recorded as shown when the bubble appears, so a bubble that closes itself
        // after 3 seconds still counts.
        shownBubblePageKeys.add(bubblePageKey)
        isBubbleCurrentlyVisible = true
        isBubbleBlockingInteraction = true
        FloatingX.controlOrNull(APP_WINDOW_TAG)?.configControl
            ?.setDisplayMode(FxDisplayMode.ClickOnly)

        bubbleAutoCloseRunnable?.let { bubbleHandler.removeCallbacks(it) }
        bubbleAutoCloseRunnable = Runnable { hideBubble(false) }
        // Auto-close after 3 seconds hides the bubble without recording a cycle dismissal.
        bubbleHandler.postDelayed(bubbleAutoCloseRunnable!!, 3000)
    }

    /**
     * Also works with no bubble installed: the flags are cleared and the button gets Normal mode
     * if fully shown, otherwise click-only.
     */
    private fun hideBubble(closeInCycle: Boolean) {
        if (closeInCycle) {
            dismissedBubbleCycleKeys.add(bubbleCycleKey)
        }
        bubbleAutoCloseRunnable?.let { bubbleHandler.removeCallbacks(it) }
        bubbleAutoCloseRunnable = null
        FloatingX.controlOrNull(BUBBLE_WINDOW_TAG)?.hide()
        isBubbleCurrentlyVisible = false
        isBubbleBlockingInteraction = false
        val restoreMode = if (isFullyShowing) FxDisplayMode.Normal else FxDisplayMode.ClickOnly
        FloatingX.controlOrNull(APP_WINDOW_TAG)?.configControl?.setDisplayMode(restoreMode)
    }

    private fun isBubbleShowing(): Boolean {
        return isBubbleCurrentlyVisible && FloatingX.isInstalled(BUBBLE_WINDOW_TAG)
    }

    private fun updateBubbleWindowPosition(activity: FragmentActivity) {
        val bubble = bubbleFloatView ?: return
        if (!FloatingX.isInstalled(BUBBLE_WINDOW_TAG)) return
        // Retries each frame until the bubble has been laid out; there is no generation check on
        // this retry.
        if (bubble.width == 0 || bubble.height == 0) {
            bubble.post { updateBubbleWindowPosition(activity) }
            return
        }
        val (x, y) = calculateBubbleXY(activity, bubble)
        FloatingX.controlOrNull(BUBBLE_WINDOW_TAG)?.move(x, y)
    }

    /**
     * The bubble sits on the robot's side of the screen: left-aligned with the icon in the left
     * half, right-aligned otherwise, below it with an 8dp gap in the top half, above otherwise,
     * then clamped on screen. E.g. on 1080x2340 with the icon at x 900..1044, y 1400..1544 and a
     * 400x120 bubble, gap 24 gives (644, 1256).
     */
    private fun calculateBubbleXY(activity: FragmentActivity, bubble: View): Pair<Int, Int> {
        val iconAnchor = robotIconView ?: return 0 to 0
        val floatAnchor = currentFloatView ?: return 0 to 0

        // An unmeasured bubble is measured with no constraints, so its natural size is used before
        // the first layout.
        if (bubble.width == 0 || bubble.height == 0) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            bubble.measure(widthSpec, heightSpec)
        }
        val floatLoc = IntArray(2)
        floatAnchor.getLocationOnScreen(floatLoc)
        // The icon's left and top are relative to its parent and are added to the float view's
        // screen position.
        val iconLeft = floatLoc[0] + iconAnchor.left
        val iconTop = floatLoc[1] + iconAnchor.top
        val iconRight = iconLeft + iconAnchor.width
        val iconBottom = iconTop + iconAnchor.height
        val bubbleW = if (bubble.measuredWidth > 0) bubble.measuredWidth else bubble.width
        val bubbleH = if (bubble.measuredHeight > 0) bubble.measuredHeight else bubble.height
        val gap = DpUtil.dip2px(activity, 8f)
        val screenW = ScreenUtils.getScreenWidth(activity)
        val screenH = ScreenUtils.getScreenHeight(activity)
        val robotCenterX = (iconLeft + iconRight) / 2f
        val robotCenterY = (iconTop + iconBottom) / 2f
        val x = if (robotCenterX <= screenW / 2f) iconLeft else iconRight - bubbleW
        val y = if (robotCenterY <= screenH / 2f) iconBottom + gap else iconTop - bubbleH - gap
        val maxX = (screenW - bubbleW).coerceAtLeast(0)
        val maxY = (screenH - bubbleH).coerceAtLeast(0)
        return x.coerceIn(0, maxX) to y.coerceIn(0, maxY)
    }

    /**
     * Snaps whenever the view has a size: it restores the full view, picks the nearest edge, moves
     * flush to it and keeps the clamped other coordinate. E.g. a 168px view at x 700 on a 1080
     * screen goes to x 912 if RIGHT is nearest.
     */
    private fun snapToEdgeIfNeeded(activity: FragmentActivity) {
        val view = currentFloatView ?: return
        if (view.width == 0 || view.height == 0) return
        autoHideHelper?.showFullyImmediately()
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val w = view.width
        val h = view.height
        val screenW = ScreenUtils.getScreenWidth(activity)
        val screenH = ScreenUtils.getScreenHeight(activity)
        val left = 0
        val right = (screenW - w).coerceAtLeast(0)
        val top = 0
        val bottom = (screenH - h).coerceAtLeast(0)
        val x = loc[0].coerceIn(left, right)
        val y = loc[1].coerceIn(top, bottom)
        val newX: Int
        val newY: Int
        when (updateEdgeBasedOnPosition(activity)) {
            AutoEdgeHideHelper.Edge.LEFT -> {
                newX = left
                newY = y
            }
            AutoEdgeHideHelper.Edge.RIGHT -> {
                newX = right
                newY = y
            }
            AutoEdgeHideHelper.Edge.TOP -> {
                newX = x
                newY = top
            }
            AutoEdgeHideHelper.Edge.BOTTOM -> {
                newX = x
                newY = bottom
            }
        }
        FloatingX.controlOrNull(APP_WINDOW_TAG)?.move(newX, newY)
        globalPosX = newX
        globalPosY = newY
        updateEdgeBasedOnPosition(activity)
    }

    /**
     * Stores the raw screen location without clamping; the next rebuilt window starts from it.
     */
    private fun saveCurrentFloatPosition() {
        val view = currentFloatView ?: return
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        globalPosX = loc[0]
        globalPosY = loc[1]
    }

    /**
     * Picks the edge with the smallest gap, ties going LEFT, RIGHT, TOP, BOTTOM. E.g. x 900, width
     * 168, screen 1080 gives a right gap of 12, which beats left 900. A negative gap from a partly
     * off-screen view wins. With no view it returns RIGHT and changes nothing.
     */
    private fun updateEdgeBasedOnPosition(activity: FragmentActivity): AutoEdgeHideHelper.Edge {
        val view = currentFloatView ?: return AutoEdgeHideHelper.Edge.RIGHT
        val screenW = ScreenUtils.getScreenWidth(activity)
        val screenH = ScreenUtils.getScreenHeight(activity)
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val x = loc[0]
        val y = loc[1]
        val w = view.width
        val h = view.height

        val distLeft = x
        val distRight = screenW - (w + x)
        val distTop = y
        val distBottom = screenH - (h + y)
        val minDistance = minOf(distLeft, distRight, distTop, distBottom)

        val newEdge = when (minDistance) {
            distLeft -> AutoEdgeHideHelper.Edge.LEFT
            distRight -> AutoEdgeHideHelper.Edge.RIGHT
            distTop -> AutoEdgeHideHelper.Edge.TOP
            else -> AutoEdgeHideHelper.Edge.BOTTOM
        }
        autoHideHelper?.edge = newEdge
        return newEdge
    }

    private fun restartHideTimer() {
        // Nothing is scheduled before the first install creates the runnable.
        hideRunnable?.let {
            mainHandler.removeCallbacks(it)
            mainHandler.postDelayed(it, 5000)
        }
    }

    /**
     * Removes every FloatingX window and drops all view references, but keeps the saved position,
     * the page and cycle records, the bubble content and robotClickListener. The next
     * showAppFloatView rebuilds at the last position and does not re-show bubbles for pages
     * already seen.
     */
    fun dismissFloatAll() {
        cancelPendingBubbleRefresh()
        FloatingX.uninstallAll()
        hideRunnable?.let { mainHandler.removeCallbacks(it) }
        bubbleAutoCloseRunnable?.let { bubbleHandler.removeCallbacks(it) }
        hideRunnable = null
        bubbleAutoCloseRunnable = null
        autoHideHelper = null
        currentFloatView = null
        bubbleFloatView = null
        bubbleTextView = null
        bubbleCloseView = null
        robotIconView = null
        isBubbleBlockingInteraction = false
        isBubbleCurrentlyVisible = false
        isFullyShowing = true
    }

    fun hasAppFloatView(): Boolean {
        // Requires both the installed flag and a live control for the button tag.
        return FloatingX.isInstalled(APP_WINDOW_TAG) &&
                FloatingX.controlOrNull(APP_WINDOW_TAG) != null
    }
}
