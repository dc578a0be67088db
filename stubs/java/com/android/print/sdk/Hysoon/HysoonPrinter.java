// Stand-in for the vendor label SDK's Hysoon printer base (com.android.print.sdk.Hysoon.HysoonPrinter): holds the printer handle.
package com.android.print.sdk.Hysoon;

import com.android.print.sdk.PrinterInstance;

public class HysoonPrinter {

    protected PrinterInstance prn;
}
