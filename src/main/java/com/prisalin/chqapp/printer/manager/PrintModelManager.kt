/*
 * Turns an order print request into drawing commands on a YDPrinter. printOrder picks one of three
 * paths: a signature image (Base64 or file path), a server command template parsed from JSON, or a
 * local layout drawn by CommonModel when the command path yields false. The command path runs each
 * sheet through startPrint, which calls initPrint to set the page size, then draws every element
 * and ends with printer.print(). The local path and getPrintModelType both read the
 * "is_open_one_order_set" preference, which defaults to true. Only stringToList and getBarCodeType
 * stand apart from this flow as helpers.
 */
package com.prisalin.chqapp.printer.manager

import android.graphics.BitmapFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prisalin.chqapp.printer.model.CommonModel
import com.prisalin.chqapp.utils.BitmapUtils
import com.prisalin.chqapp.utils.SPController
import com.prisalin.chqapp.utils.StringUtils
import com.prisalin.print.base.YDPrinter
import com.prisalin.print.info.OrderPrintInfo
import com.prisalin.print.info.PrintDataInfo
import com.prisalin.print.info.PrintSheetCommandInfo
import com.prisalin.sms_sdk.msg.util.CommonUtil
import java.lang.reflect.Type
import java.util.Vector

object PrintModelManager {

    @JvmStatic
    fun getPrintModelType(): String {
        val isOneOrderSet = SPController.getInstance()
            .getBooleanValue("is_open_one_order_set", true)
        val isFreedOrder = SPController.getInstance()
            .getBooleanValue("is_open_freed_order", false)
        // Defaults are one-order on and freed off, which gives "1". If both are on the result is
        // "3". If one-order is off the result is "5", whatever the freed flag holds.
        return when {
            isOneOrderSet && isFreedOrder -> {
                "3"
            }

            !isOneOrderSet -> {
                "5"
            }

            else -> {
                "1"
            }
        }
    }

    @JvmStatic
    fun convertVectorByteToBytes(data: Vector<Byte>): ByteArray {
        // Unboxes the elements in iteration order, so an empty vector gives an empty array.
        return data.toByteArray()
    }


    @JvmStatic
    fun initPrint(printer: YDPrinter, pageSize: String) {
        // Fallback page size, used when pageSize does not parse.
        var width = 600
        var height = 1010
        try {
            // Expects "WxH", so "760x1000" gives 760 and 1000. Parsing is partial: "760" sets
            // width to 760 and then throws on list[1], so height stays 1010. "abc" keeps both
            // defaults.
            val list = pageSize.split("x")
            width = list[0].toInt()
            height = list[1].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        printer.pageSetUp(width, height)
    }

    /**
     * 打印一单
     */
    @JvmStatic
    fun printOrder(
        printer: YDPrinter,
        info: OrderPrintInfo?,
        printType: String
    ): Boolean {
        // A null request prints nothing and reports failure.
        info ?: return false
        // A signature request only draws the bitmap. "trajectory" treats printSignNum as Base64
        // data, and any other type treats it as a file path. This branch returns true whatever the
        // decoding gave.
        if (!StringUtils.isEmpty(info.printSignType)) {
            if (StringUtils.equals("trajectory", info.printSignType)) {
                //轨迹
                val bitmap = BitmapUtils.Base64ToBitmap(info.printSignNum)
                printer.drawBitmap(bitmap)
            } else {
                val bitmap = BitmapFactory.decodeFile(info.printSignNum)
                printer.drawBitmap(bitmap)
            }
        } else {
            val isOneOrderSet = SPController.getInstance()
                .getBooleanValue("is_open_one_order_set", true)
            val model = CommonModel()
            // Guards against drawing the local layout twice. If startLocalPrint itself throws, the
            // catch does not run it again.
            var localStarted = false
            try {
                // Returns false when printTempRes is null or the sheet results combine to false.
                // In either case the local layout is drawn instead.
                if (!startCommandPrint(printer, info.printTempRes, printType)) {
                    localStarted = true
                    startLocalPrint(printer, isOneOrderSet, model, printType, info)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On an exception before the local fallback started, the fallback still runs, but
                // the method reports false even if that fallback succeeds.
                if (!localStarted) {
                    startLocalPrint(printer, isOneOrderSet, model, printType, info)
                }
                return false
            }
        }
        return true
    }

    @JvmStatic
    private fun startCommandPrint(
        printer: YDPrinter,
        printCommandInfo: PrintSheetCommandInfo?,
        printType: String
    ): Boolean {
        // With no command template the caller falls back to the local layout.
        printCommandInfo ?: return false
        //默认以一联格式为标准
        val printSize = printCommandInfo.printSize
        //一联格式
        val oneSheetCommand = printCommandInfo.oneSheetCommand
        // The one-sheet command is always printed. Each later sheet prints only if its command is
        // non-null, and a missing sheet inherits the previous result. So the returned value is true
        // when the one-sheet or the last printed sheet printed, and earlier failures can be masked.
        // For example, a failed one-sheet followed by a successful three-sheet returns true.
        val oneSheetPrint = startPrint(printer, oneSheetCommand, printSize, printType)
        //一联格式 寄件人联
        val oneSheetSenderCommand = printCommandInfo.oneSheetSenderCommand
        val oneSheetSenderPrint = oneSheetSenderCommand?.let {
            startPrint(printer, it, printSize, printType)
        } ?: oneSheetPrint
        //一联格式 退件单
        val oneSheetReturnCommand = printCommandInfo.oneSheetReturnCommand
        val oneSheetReturnPrint = oneSheetReturnCommand?.let {
            startPrint(printer, it, printSize, printType)
        } ?: oneSheetSenderPrint
        //三联格式
        val threeSheetCommand = printCommandInfo.threeSheetCommand
        val threeSheetPrint = threeSheetCommand?.let {
            startPrint(printer, it, printSize, printType)
        } ?: oneSheetReturnPrint
        //三联格式退件单
        val threeSheetReturnCommand = printCommandInfo.threeSheetReturnCommand
        val threeSheetReturnPrint = threeSheetReturnCommand?.let {
            startPrint(printer, it, printSize, printType)
        } ?: threeSheetPrint
        return oneSheetPrint || threeSheetReturnPrint
    }

    @JvmStatic
    private fun startPrint(
        printer: YDPrinter,
        data: String,
        pageSize: String,
        printType: String
    ): Boolean {
        try {
            // Page setup is sent again for every sheet, and all sheets share the one-sheet
            // printSize.
            initPrint(printer, pageSize)
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PrintDataInfo objects and not untyped maps.
            val listType: Type = object : TypeToken<List<PrintDataInfo>>() {}.type
            val results: List<PrintDataInfo>? = gson.fromJson(data, listType)
            // JSON such as "null" or "[]" prints nothing and returns false, although page setup
            // was already sent.
            if (results.isNullOrEmpty()) return false
            for (info in results) {
                // Types are matched case-sensitively. An unknown type is skipped without error,
                // and the remaining elements still print.
                when (info.type) {
                    "QrCode" -> {
                        //二维码
                        printer.drawQrCode(
                            info.start_x, info.start_y, info.text, info.rotate,
                            info.ver, info.lel, info.width
                        )
                    }

                    "box" -> {
                        //框
                        printer.drawBox(
                            info.start_x, info.start_y, info.end_x,
                            info.end_y, info.lineWidth
                        )
                    }

                    "line" -> {
                        //线条
                        printer.drawLine(
                            info.lineWidth, info.start_x, info.start_y,
                            info.end_x, info.end_y, info.isFullLine
                        )
                    }

                    "text" -> {
                        //文字
                        printer.drawText(
                            info.text_x, info.text_y, info.text, info.font,
                            info.size, info.rotate, info.bold
                        )
                    }

                    "image" -> {
                        //图片
                        printer.drawBitmap(
                            info.start_x, info.start_y,
                            info.imgUrl, info.width,
                            info.height
                        )
                    }

                    "BarCode" -> {
                        //条形码
                        printer.drawBarCode(
                            info.start_x, info.start_y, info.text,
                            info.codeType, info.rotate, info.linewidth,
                            info.height
                        )
                    }
                }
            }
            // print() runs only after every element is drawn. An exception in any draw call skips
            // it and returns false.
            printer.print()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    @JvmStatic
    private fun startLocalPrint(
        printer: YDPrinter,
        mIsOpenOneOrder: Boolean,
        commonModel: CommonModel,
        printType: String,
        info: OrderPrintInfo
    ) {
        // An unknown printType draws nothing and throws nothing, so printOrder still returns true.
        when (printType) {
            "common" -> {
                // 是否为一单格式
                if (mIsOpenOneOrder) {
                    // A sign-return order always prints the main sheet. The sub-sheet prints only
                    // when signReturnMailNo passes CommonUtil.notNull.
                    if (info.signReturn) {
                        commonModel.drawOneOrderModel(printer, info)
                        printer.print()
                        //子单号
                        if (CommonUtil.notNull(info.signReturnMailNo)) {
                            commonModel.drawSignReturnModel(printer, info)
                            printer.print()
                        }
                    } else {
                        // isOriginalsingle picks the original one-order drawing instead of the
                        // standard one.
                        if (info.isOriginalsingle) {
                            commonModel.drawOneOrderModelOriginal(printer, info)
                        } else {
                            commonModel.drawOneOrderModel(printer, info)
                        }
                        printer.print()
                    }
                } else {
                    // 是否为签字退件
                    if (info.signReturn) {
                        //主单号
                        commonModel.drawModel(printer, info, "print_sign_return")
                        // Each drawModel call gets its own print(), so the main and sub layouts
                        // come out as separate pages.
                        printer.print()
                        //子单号
                        if (CommonUtil.notNull(info.signReturnMailNo)) {
                            commonModel.drawModel(printer, info, "print_sign_return_sub")
                            printer.print()
                        }
                    } else {
                        commonModel.drawModel(printer, info, "")
                        printer.print()
                    }
                }
            }

            // 卡券专用
            "print_card_exclusive" -> {
                commonModel.drawCardExclusiveModel(printer, info)
                printer.print()
            }

            "sendleague" -> {
                // When one-order mode is off, "sendleague" draws and prints nothing.
                if (mIsOpenOneOrder) {
                    commonModel.drawSendModel(printer, info)
                    printer.print()
                }
            }

            "sign_print_backorchange" -> {
                commonModel.drawSignPrintModel(printer, info)
                printer.print()
            }

            else -> {}
        }
    }

    @JvmStatic
    inline fun <reified T> stringToList(data: String): T? {
        return try {
            val gson = Gson()
            val listType: Type = object : TypeToken<T>() {}.type
            gson.fromJson<T>(data, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    @JvmStatic
    fun getBarCodeType(code: Int): String {
        // Maps an integer code to a symbology name. For example, 5 gives "EAN13", while 1,
        // negative values and any unlisted code give "128".
        return when (code) {
            0 -> "39"
            2 -> "93"
            3 -> "CODABAR"
            4 -> "EAN8"
            5 -> "EAN13"
            6 -> "UPCA"
            7 -> "UPCE"
            8 -> "ITF"
            else -> "128"
        }
    }
}
