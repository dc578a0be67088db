/*
 * Process-wide main-thread coroutine scope whose handler prints and logs uncaught exceptions
 * rather than letting them crash the app.
 */
package com.prisalin.tinyappsdk.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 携程上下文,需重写异常捕获，避免crash
 */
object TinyAppScope : CoroutineScope {
    //全局异常捕捉
    private val gloablExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        TinyAppSDK.logger.e("TinyAppScope exception -> ${exception.message}")
    }


    /**
     * Each read builds a new SupervisorJob, so coroutines launched here share no parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main + gloablExceptionHandler
}
