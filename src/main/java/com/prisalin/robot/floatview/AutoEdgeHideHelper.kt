/*
 * Slides a view partly past one side of its parent after a delay and brings it back on request.
 * startAutoHide restarts a main-thread timer whose runnable calls hideToEdge, and cancelAutoHide
 * drops that timer. hideToEdge animates translationX or translationY toward the chosen edge and
 * keeps the animator, so showFully and showFullyImmediately can cancel it before resetting both
 * translations to zero. The edge can be changed between hides.
 */
package com.prisalin.robot.floatview

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

/**
 * 悬浮自动隐藏到边缘辩助类
 * */
class AutoEdgeHideHelper(
    private val targetView: View,
    private val hideRatio: Float = 0.5f,              // 隐藏的比例，如隐藏一半
    var edge: Edge = Edge.LEFT,                      // 自动隐藏到左边
    private val delayMillis: Long = 2000L,           // 延迟自动隐藏时间
    private val animDuration: Long = 400L            // 动画时长
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps the last hide animation so the show methods can cancel it; otherwise a running hide
     * would keep overwriting the translation they reset.
     */
    private var hideAnimator: ObjectAnimator? = null
    private val hideRunnable = Runnable {
        hideToEdge()
    }
    fun startAutoHide() {
        // Removing first makes repeated calls restart the countdown instead of queuing several
        // hides.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, delayMillis)
    }
    fun cancelAutoHide() {
        handler.removeCallbacks(hideRunnable)
    }
    fun showFully() {
        hideAnimator?.cancel()
        targetView.animate()
            .translationX(0f)
            .translationY(0f)
            .setDuration(animDuration)
            .start()
    }
    fun showFullyImmediately(){
        hideAnimator?.cancel()
        // Also stops a running showFully animation, so the zero translation set below is not
        // changed afterwards.
        targetView.animate().cancel()
        targetView.translationX = 0f
        targetView.translationY = 0f
    }
    fun hideToEdge() {
        // Without a ViewGroup parent there is no size to measure against, so nothing is animated.
        val parent = targetView.parent as? ViewGroup ?: return
        when (edge) {
            Edge.LEFT -> {
                // Example: width 200 and hideRatio 0.5 give translationX -100, moving the view 100
                // px left of its layout position.
                val targetX = -targetView.width * hideRatio
                ObjectAnimator.ofFloat(targetView, "translationX", targetX).apply {
                    duration = animDuration
                    hideAnimator = this
                }.start()
            }
            Edge.RIGHT -> {
                // Example: parent width 1080, left 100, width 200 and ratio 0.5 give 880, so the
                // view spans 980 to 1180 and half of it lies past the right edge.
                val targetX = (parent.width - targetView.left - targetView.width * (1 - hideRatio))
                ObjectAnimator.ofFloat(targetView, "translationX", targetX).apply {
                    duration = animDuration
                    hideAnimator = this
                }.start()
            }
            Edge.TOP -> {
                val targetY = -targetView.height * hideRatio
                ObjectAnimator.ofFloat(targetView, "translationY", targetY).apply {
                    duration = animDuration
                    hideAnimator = this
                }.start()
            }
            Edge.BOTTOM -> {
                // The vertical form of the RIGHT case, measured from top against the parent
                // height.
                val targetY = (parent.height - targetView.top - targetView.height * (1 - hideRatio))
                ObjectAnimator.ofFloat(targetView, "translationY", targetY).apply {
                    duration = animDuration
                    hideAnimator = this
                }.start()
            }
        }
    }
    enum class Edge {
        LEFT, RIGHT, TOP, BOTTOM
    }
}
