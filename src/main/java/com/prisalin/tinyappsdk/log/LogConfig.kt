/*
 * Level codes that AppletLogger passes to each ILogExtension, with debug below error.
 */
package com.prisalin.tinyappsdk.log

const val LOG_LEVEL_DEBUG = 2
const val LOG_LEVEL_ERROR = 3
