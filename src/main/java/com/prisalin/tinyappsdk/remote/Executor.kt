/*
 * Abstracts running a Runnable now or after delayMillis milliseconds.
 */
package com.prisalin.tinyappsdk.remote

interface Executor {

    fun execute(runnable: Runnable)

    fun executeDelay(delayMillis: Long, runnable: Runnable)

}
