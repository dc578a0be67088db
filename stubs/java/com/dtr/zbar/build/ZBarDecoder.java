// Stand-in for the ZBar native decoder (com.dtr.zbar.build.ZBarDecoder): decodes a luminance (Y/NV21) frame with ZXing.
package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

public class ZBarDecoder {

    private final MultiFormatReader mReader = new MultiFormatReader();

    /**
     * 解码帧中的一块区域，未识别时返回null
     */
    public String decodeCrop(byte[] data, int width, int height, int x, int y, int cropWidth, int cropHeight) {
        if (data == null || width <= 0 || height <= 0) {
            return null;
        }
        int left = Math.max(0, x);
        int top = Math.max(0, y);
        int w = Math.min(cropWidth, width - left);
        int h = Math.min(cropHeight, height - top);
        if (w <= 0 || h <= 0) {
            return null;
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        } catch (ReaderException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }
}
