// Stand-in for BGAQRCode's ZXing scanner view (cn.bingoogolapple.qrcode.zxing.ZXingView): frames and pictures are decoded by ZXing core.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.PlanarYUVLuminanceSource;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        try {
            return QRCodeDecoder.decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    protected String processBitmap(Bitmap bitmap) {
        return QRCodeDecoder.syncDecodeQRCode(bitmap);
    }
}
