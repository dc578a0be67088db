/*
 * Failure value for limiter Results, carrying a numeric code such as -5.
 */
package com.prisalin.tinyappsdk.manager.limiter

class LimitException(val code: Int, message: String) : Throwable(message)
