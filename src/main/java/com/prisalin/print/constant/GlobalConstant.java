/*
 * Holds one shared integer message code for showing block data.
 */
package com.prisalin.print.constant;

public class GlobalConstant {

    public static final int MSG_SHOW_BLOCK_DATA = 100;

}
