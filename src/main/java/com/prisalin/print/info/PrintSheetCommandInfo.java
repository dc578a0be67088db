/*
 * Holds the print-template command strings used when several tickets or pieces are combined with a
 * label: single-point commands for receiver, sender and original-order copies, multi-piece
 * commands, and the label size. It does no parsing, and each getter returns exactly what its
 * setter stored, or null if never set.
 */
package com.prisalin.print.info;

/**
 *  多票合一多点单/多件与面单组合指令
 */
public class PrintSheetCommandInfo {

    /**
     * 单收件人单点面单打印模版指令
     */
    private String oneSheetCommand;

    /**
     * 单寄件人单点面单打印模版指令
     */
    private String oneSheetSenderCommand;

    /**
     * 原单寄件人单点面单打印模版指令
     */
    private String oneSheetReturnCommand;


    /**
     * 多件合一打印指令
     */
    private String threeSheetCommand;

    /**
     * 多件合一原单打印指令
     */
    private String threeSheetReturnCommand;

    /**
     * 电子面单尺寸
     */
    private String printSize;

    /**
     * Each command is kept as an opaque string and passed through untouched.
     */
    public String getOneSheetCommand() {
        return oneSheetCommand;
    }

    public void setOneSheetCommand(String oneSheetCommand) {
        this.oneSheetCommand = oneSheetCommand;
    }

    public String getOneSheetSenderCommand() {
        return oneSheetSenderCommand;
    }

    public void setOneSheetSenderCommand(String oneSheetSenderCommand) {
        this.oneSheetSenderCommand = oneSheetSenderCommand;
    }

    public String getOneSheetReturnCommand() {
        return oneSheetReturnCommand;
    }

    public void setOneSheetReturnCommand(String oneSheetReturnCommand) {
        this.oneSheetReturnCommand = oneSheetReturnCommand;
    }

    public String getThreeSheetCommand() {
        return threeSheetCommand;
    }

    public void setThreeSheetCommand(String threeSheetCommand) {
        this.threeSheetCommand = threeSheetCommand;
    }

    public String getThreeSheetReturnCommand() {
        return threeSheetReturnCommand;
    }

    public void setThreeSheetReturnCommand(String threeSheetReturnCommand) {
        this.threeSheetReturnCommand = threeSheetReturnCommand;
    }

    public String getPrintSize() {
        return printSize;
    }

    /**
     * printSize is free text. Nothing here checks it against the commands it accompanies.
     */
    public void setPrintSize(String printSize) {
        this.printSize = printSize;
    }
}
