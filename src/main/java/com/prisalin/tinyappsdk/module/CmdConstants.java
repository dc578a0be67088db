/*
 * Holds the command name that YdCommonModule sends through CommandDispatcher.
 */
package com.prisalin.tinyappsdk.module;

public class CmdConstants {

    /**
     * 公共路由跳转指令
     */
    public static final String CMD_COMMON_PUSH = "commonPush";

}
