// Stand-in for the phone-number OCR SDK's decoder (com.fenbelix.sdk.ImageDecoder). Recognition runs in the
// vendor's native library ("native-lib") with the lenet_4.pb model; that library is not rebuilt here, so, as when
// it fails to load, recognition finds no number: frames are taken in and each is answered as not recognised.
package com.fenbelix.sdk;

import android.graphics.Bitmap;
import android.util.Log;

import com.prisalin.sms_sdk.msg.base.scan.scanner.ScanResultListener;
import com.prisalin.sms_sdk.msg.base.scan.scanner.zbar.ScanBoxView;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ImageDecoder extends Thread {

    private static final String TAG = "ImageDecoder";
    /** 多久没有新帧就结束线程，下一帧到来时由调用方重建 */
    private static final long IDLE_SECONDS = 3;

    private final ScanBoxView mScanBoxView;
    private final ScanResultListener mListener;
    /** 只保留最新的一帧 */
    private final LinkedBlockingQueue<byte[]> mImages = new LinkedBlockingQueue<>(1);
    private volatile String mPreviewPhone = "";

    public ImageDecoder(ScanBoxView scanBoxView, ScanResultListener listener) {
        super(TAG);
        setDaemon(true);
        mScanBoxView = scanBoxView;
        mListener = listener;
    }

    /**
     * 加载识别模型：模型由原生引擎读取，引擎不在，只记下模型文件是否已就位
     */
    public static void initPb(String pbPath, String imagePath) {
        boolean filesReady = new File(pbPath).exists() && new File(imagePath).exists();
        Log.w(TAG, "ocr engine unavailable (native library not loaded), model files present: " + filesReady);
    }

    /**
     * 从图片中识别手机号，识别不到为null（引擎不在，总是识别不到）
     */
    public static String getPhone(Bitmap bitmap) {
        return null;
    }

    public void addImage(byte[] image) {
        if (image == null) {
            return;
        }
        if (!mImages.offer(image)) {
            mImages.clear();
            mImages.offer(image);
        }
    }

    public void clearOldImage() {
        mImages.clear();
    }

    /**
     * 忘掉上一次识别出的号码，同一号码可再次交回
     */
    public void clearPreviewPhone() {
        mPreviewPhone = "";
    }

    @Override
    public void run() {
        try {
            while (mImages.poll(IDLE_SECONDS, TimeUnit.SECONDS) != null) {
                // 引擎不在：每一帧都答未识别
                if (mListener != null) {
                    mListener.scanResult(false, "");
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
