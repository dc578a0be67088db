/*
 * Creates printer drivers on demand and caches them in a static map, one per PrinterType, so
 * repeated requests for a type return the same object. XBYPC gets an XBYPCPrinter, and every other
 * type falls back to RebuildHaoShunPrinter.
 */
package com.prisalin.chqapp.printer.factory;

import com.prisalin.chqapp.printer.RebuildHaoShunPrinter;
import com.prisalin.chqapp.printer.XBYPCPrinter;
import com.prisalin.print.base.BasePrinter;
import com.prisalin.print.interfaze.PrinterType;

import java.util.HashMap;
import java.util.Map;

public class PrinterFactory {
    /**
     * Every caller of createPrinter shares this map, and a driver stays in it for the life of the
     * process.
     */
    public static Map<PrinterType, BasePrinter> mMap = new HashMap<>();

    public static BasePrinter createPrinter(PrinterType type) {
        BasePrinter basePrinter = mMap.get(type);
        if (basePrinter == null) {
            switch (type) {
                case XBYPC:
                    basePrinter = new XBYPCPrinter();
                    break;
                default:
                    basePrinter = new RebuildHaoShunPrinter();
                    break;
            }
            mMap.put(type, basePrinter);
        }
        return basePrinter;
    }
}
