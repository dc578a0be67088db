/*
 * Fields are vars so WakeupEventAdapter can fill them after construction; hasError flags any
 * non-zero code, including -1.
 */
package com.prisalin.robot.wakeup.out

/**
 * 唤醒结果：唤醒词、错误码与描述，以及引擎回传的原始 JSON
 */
data class WakeUpResult(
    var word: String? = null,
    var errorCode: Int = 0,
    var errorDesc: String? = null,
    var origalJson: String? = null
) {
    fun hasError(): Boolean = errorCode != 0
}
