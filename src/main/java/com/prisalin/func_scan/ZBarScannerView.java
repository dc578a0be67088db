package com.prisalin.func_scan;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.prisalin.func_scan.base.BarcodeScannerView;

/**
 * 扫码视图：逐帧解码取景框内的图像，解出结果后停止预览并回调
 */
public class ZBarScannerView extends BarcodeScannerView {

    private static final String TAG = "ZBarScannerView";

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final ResultHandler mResultHandler;
    private final MultiFormatReader mReader = new MultiFormatReader();

    public ZBarScannerView(Context context, ViewFinderView viewFinderView, ResultHandler resultHandler) {
        super(context, viewFinderView);
        mResultHandler = resultHandler;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mResultHandler == null || data == null) {
            return;
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            int width = size.width;
            int height = size.height;
            if (data.length < width * height) {
                camera.setOneShotPreviewCallback(this);
                return;
            }
            if (isPortrait()) {
                data = rotateData(data, width, height);
                int tmp = width;
                width = height;
                height = tmp;
            }
            final Result result = decode(data, width, height);
            if (result != null && !TextUtils.isEmpty(result.getContents())) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 回调前停止预览，处理方可用 getOneMoreFrame 继续扫描
                        stopCameraPreview();
                        mResultHandler.handleResult(result);
                    }
                });
            } else {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "decode frame failed", e);
        }
    }

    private Result decode(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview(width, height);
        int left = 0;
        int top = 0;
        int w = width;
        int h = height;
        if (rect != null && rect.width() > 0 && rect.height() > 0) {
            left = Math.max(0, rect.left);
            top = Math.max(0, rect.top);
            w = Math.min(rect.width(), width - left);
            h = Math.min(rect.height(), height - top);
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
            com.google.zxing.Result raw = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Result result = new Result();
            result.setContents(raw.getText());
            result.setBarcodeFormat(BarcodeFormat.getFormatByName(raw.getBarcodeFormat().name()));
            return result;
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }

    /**
     * 再取一帧继续扫描
     */
    public void getOneMoreFrame() {
        resumeCameraPreview();
    }
}
