/*
 * Contract for a command that receives nullable string params and answers via callback.
 */
package com.prisalin.uniapp.ipc

interface Command {
    fun execute(params: String?, callback: CommandResultCallback)
}
