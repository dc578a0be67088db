/*
 * Maps command names to Command classes, creating a new instance for each lookup.
 */
package com.prisalin.uniapp.ipc

object CommandManager {
    private val registeredCommands: MutableMap<String, Class<out Command>> by lazy { HashMap<String, Class<out Command>>() }

    fun getCommand(commandName: String): Command? = try {
        registeredCommands[commandName]?.newInstance()
    } catch (e: Exception) {
        null
    }

    fun registerCommand(commandName: String, commandClass: Class<out Command>) {
        registeredCommands.put(commandName, commandClass)
    }
}
