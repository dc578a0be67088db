/*
 * Formats a thread as its name after a "Thread: " label.
 */
package com.prisalin.log.formatter

/**
 * 线程信息格式化，例如 "Thread: main"
 */
class ThreadFormatter : ILogFormatter<Thread> {
    override fun format(data: Thread): String {
        return "Thread: " + data.name
    }
}
