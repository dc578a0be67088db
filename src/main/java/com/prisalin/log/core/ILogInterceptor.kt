package com.prisalin.log.core

/**
 * Priority values used by LoggerCore run from 3 (debug) to 6 (error).
 */
interface ILogInterceptor {

     /**
      * 拦截日志
      * @param priority 日志级别
      * @param tag tag
      * @param logMsg 日志信息
      */
     fun intercept(@LogLevel priority: Int, tag: String, logMsg: String?)
}
