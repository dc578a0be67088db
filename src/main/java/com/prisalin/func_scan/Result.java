package com.prisalin.func_scan;

/**
 * One decoded scan: its text and barcode format. Both stay null until their setters are called.
 */
public class Result {

    private BarcodeFormat mBarcodeFormat;
    private String mContents;

    public Result() {

    }

    public void setContents(String contents) {
        mContents = contents;
    }

    public void setBarcodeFormat(BarcodeFormat format) {
        mBarcodeFormat = format;
    }

    public BarcodeFormat getBarcodeFormat() {
        return mBarcodeFormat;
    }

    public String getContents() {
        return mContents;
    }
}
