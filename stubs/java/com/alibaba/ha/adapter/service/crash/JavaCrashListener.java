// Stand-in for the Alibaba HA crash reporter's listener interface (com.alibaba.ha.adapter.service.crash.JavaCrashListener).
package com.alibaba.ha.adapter.service.crash;

import java.util.Map;

public interface JavaCrashListener {
    /** 捕获崩溃时调用，返回要随崩溃一起记录的属性 */
    Map<String, Object> onCrashCaught(Thread thread, Throwable throwable);
}
