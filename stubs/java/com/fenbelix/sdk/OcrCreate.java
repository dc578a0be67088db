// Stand-in for the phone-number OCR SDK's engine setup (com.fenbelix.sdk.OcrCreate): the engine itself is a
// vendor native library and model that are not part of this build; this only keeps the context it is made with.
package com.fenbelix.sdk;

import android.content.Context;

public class OcrCreate {
    private final Context mContext;

    public OcrCreate(Context context) {
        mContext = context.getApplicationContext();
    }
}
