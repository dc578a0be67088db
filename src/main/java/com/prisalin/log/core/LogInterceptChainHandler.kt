/*
 * Owns the head of a LogInterceptChain list: add appends a link at the tail, and intercept hands
 * each log call to the head, which passes it on through next.
 */
package com.prisalin.log.core

class LogInterceptChainHandler: ILogInterceptor {

    private var _interceptFirst: LogInterceptChain? = null

    fun add(interceptChain: LogInterceptChain?){
        // A null link given while the list is empty leaves it empty.
        if (_interceptFirst == null){
            _interceptFirst = interceptChain
            return
        }
        var _next  = _interceptFirst
        while (_next?.next != null){
            _next = _next.next
        }
        _next?.next = interceptChain
    }


    override fun intercept(priority: Int, tag: String, logMsg: String?) {
        _interceptFirst?.intercept(priority, tag, logMsg)
    }


}
