// Stand-in for the vendor barcode printer SDK (com.snbc.sdk): printer instruction languages.
package com.snbc.sdk.barcode.enumeration;

public enum InstructionType {
    /** ZPL 兼容指令 */
    BPLZ
}
