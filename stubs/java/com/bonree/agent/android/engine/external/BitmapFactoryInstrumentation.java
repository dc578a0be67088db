// Stand-in for the Bonree APM BitmapFactory wrapper (com.bonree.agent.android.engine.external.BitmapFactoryInstrumentation): each method delegates to android.graphics.BitmapFactory.
package com.bonree.agent.android.engine.external;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapFactoryInstrumentation {
    private BitmapFactoryInstrumentation() {
    }

    public static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
        return BitmapFactory.decodeFile(pathName, opts);
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
        return BitmapFactory.decodeByteArray(data, offset, length);
    }
}
