/*
 * Turns a captured stack into a short caller trace. callerFrames cuts away the logging library's
 * own frames and keeps at most depth frames. format then draws them as a boxed list. One frame
 * gives a single line, and no frames give an empty string.
 */
package com.prisalin.log.formatter

import com.prisalin.log.LogUtils

/**
 * 堆栈信息格式化：跳过日志库自身的调用帧，从调用者开始最多输出 depth 行，
 * 第一行以 "┌ " 开头，中间行以 "├ " 开头，最后一行以 "└ " 开头。
 */
class StackTraceFormatter(private val depth: Int = 5) : ILogFormatter<Array<StackTraceElement>> {

    override fun format(data: Array<StackTraceElement>): String {
        val frames = callerFrames(data)
        if (frames.isEmpty()) {
            return ""
        }
        if (frames.size == 1) {
            // A single frame gets a dash prefix and no stackTrace header line.
            return "\t─ " + frames[0].toString()
        }
        val sb = StringBuilder(128)
        for (i in frames.indices) {
            when (i) {
                // The header comes before the first frame, so multi-frame output has one more line
                // than it has frames.
                0 -> sb.append("stackTrace:  \n").append("\t┌ ")
                frames.size - 1 -> sb.append("\t└ ")
                else -> sb.append("\t├ ")
            }
            sb.append(frames[i].toString())
            if (i != frames.size - 1) {
                sb.append("\n")
            }
        }
        return sb.toString()
    }

    /**
     * 去掉日志库（com.prisalin.log.）内部的帧，只保留调用者的帧
     */
    private fun callerFrames(stack: Array<StackTraceElement>): List<StackTraceElement> {
        // start stays 0 when no frame is from the logging package, so the trace then begins at the
        // top of the stack.
        var start = 0
        // 最后一个属于日志库的帧之后就是调用者（后台线程栈底的 Thread.run 不算日志库的帧）
        for (i in stack.indices) {
            if (stack[i].className.startsWith(LogUtils.LOG_PACKAGE)) {
                start = i + 1
            }
        }
        // With 12 frames, the last library frame at index 6 and a depth of 5, frames 7 to 11 are
        // kept.
        val end = minOf(stack.size, start + depth)
        // When the last frame of the stack belongs to the library, start equals the stack size and
        // the result is empty.
        return if (start >= end) emptyList() else stack.copyOfRange(start, end).toList()
    }
}
