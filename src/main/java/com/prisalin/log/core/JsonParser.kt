/*
 * Pluggable object-to-JSON conversion; LoggerCore logs a null result as an empty segment.
 */
package com.prisalin.log.core

interface JsonParser {

    fun  toJson(obj: Any?): String?
}
