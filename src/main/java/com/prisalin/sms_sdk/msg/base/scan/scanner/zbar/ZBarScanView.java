/*
 * Shows a live camera preview with an optional scan-box overlay and turns preview frames into scan
 * results. Barcode frames are rotated, cropped to the scan box and decoded by ZBar on
 * ThreadManager's single worker, while OCR frames are queued to a long-lived ImageDecoder. The
 * camera is held in CameraUtils' static state and is opened from the surface callbacks that
 * onStart() registers, or by a tap on M7 devices. mDecoding gates frames: once a new result is
 * delivered it stays set until startSpot() or setIsOcr() clears it. A result equal to the last one
 * delivered (mPreResult) is dropped, and scanning carries on.
 */
package com.prisalin.sms_sdk.msg.base.scan.scanner.zbar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.dtr.zbar.build.ZBarDecoder;
import com.fenbelix.sdk.ImageDecoder;
import com.fenbelix.sdk.OcrCreate;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.scan.ThreadManager;
import com.prisalin.sms_sdk.msg.base.scan.scanner.ScanResultListener;
import com.prisalin.sms_sdk.msg.util.CameraUtils;
import com.prisalin.sms_sdk.msg.util.LogUtils;
import com.prisalin.sms_sdk.msg.util.StringUtils;
import com.prisalin.sms_sdk.msg.util.UIUtils;

import java.util.Collection;

public class ZBarScanView extends FrameLayout implements Camera.PreviewCallback, Camera.AutoFocusCallback, SurfaceHolder.Callback {

    private static final String TAG = "ZBarScanView";
    /**
     * Delay in milliseconds from one focus completion to the next focus request, so the focus loop
     * repeats about every two seconds while a camera is open.
     */
    private static final long FOCUS_INTERVAL = 2000L;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ZBarDecoder mZBarDecoder;
    private OcrCreate mOcrCreate;
    private Rect mRect;
    private ScanResultListener mScanResultListener;
    protected ScanBoxView mScanBoxView;
    /**
     * True while a barcode frame is being decoded or a new result is waiting to be acknowledged;
     * onPreviewFrame skips every frame while it is set.
     */
    private boolean mDecoding = false;
    private boolean mIsOcr = false;
    /**
     * Last result passed to the listener; a later decode that yields the same text is discarded
     * instead of being reported again. Empty means nothing has been reported yet.
     */
    private String mPreResult = "";
    private ImageDecoder mImageDecoder;

    static {
        // Runs in the static initializer, before any instance exists; if the library cannot be
        // loaded the class fails to initialize.
        System.loadLibrary("native-lib");
    }

    public ZBarScanView(Context context) {
        this(context, null);
    }

    public ZBarScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZBarScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Drops the image decoder's stored image, resizes the scan box for the chosen mode and clears
     * mDecoding so the next frame is decoded.
     */
    public void setIsOcr(boolean isOcr) {
        if (mImageDecoder != null) {
            mImageDecoder.clearOldImage();
        }
        mIsOcr = isOcr;
        // OCR mode uses a short 50dp box placed 60dp from the top with animation time 1100;
        // barcode mode uses a 180dp box 10dp down with animation time 1000.
        if(isOcr) {
            mScanBoxView.setAnimTime(1100);
            mScanBoxView.setTopOffset(UIUtils.dip2px(getContext(),60));
            mScanBoxView.setBarcodeRectHeight(UIUtils.dip2px(getContext(),50));
        }else {
            mScanBoxView.setAnimTime(1000);
            mScanBoxView.setTopOffset(UIUtils.dip2px(getContext(),10));
            mScanBoxView.setBarcodeRectHeight(UIUtils.dip2px(getContext(),180));
        }
        mDecoding = false;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The resolved sizes go to CameraUtils swapped, height as DEFAULT_WIDTH and width as
        // DEFAULT_HEIGHT, the same swap decode() makes when it rotates frames by 90 degrees. These
        // are static fields, so the view measured last sets them.
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        CameraUtils.DEFAULT_WIDTH = height;
        CameraUtils.DEFAULT_HEIGHT = width;
    }

    private void init(final Context context, AttributeSet attrs) {
        mOcrCreate = new OcrCreate(context);
        mZBarDecoder = new ZBarDecoder();
        mSurfaceView = new SurfaceView(context);
        mSurfaceHolder = mSurfaceView.getHolder();
        addView(mSurfaceView);
        // The overlay is only added when the view is inflated with XML attributes; built with the
        // one-argument constructor, mScanBoxView stays null.
        if (attrs != null) {
            mScanBoxView = new ScanBoxView(context);
            mScanBoxView.init(attrs);
            addView(mScanBoxView);
        }
        final TextView textView = new TextView(context);
        textView.setText("点击打开摄像头");
        textView.setTextColor(context.getResources().getColor(R.color.white));
        FrameLayout.LayoutParams layoutParams = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, UIUtils.dip2px(context,20),0, 0);
        textView.setLayoutParams(layoutParams);
        // The prompt label is shown only on M7 devices, where a tap toggles the camera.
        if(DeviceType.getType() == DeviceType.M7) {
            addView(textView);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ZBarScanView.class);
                // Any tap with an open camera requests a focus; on M7 that same tap then closes
                // the camera, because the camera is still non-null when the branch below checks
                // it.
                if (CameraUtils.getCamera() != null) {
                    CameraUtils.autoFocus(ZBarScanView.this);
                }
                if(DeviceType.getType() == DeviceType.M7) {
                    if (CameraUtils.getCamera() == null) {
                        textView.setVisibility(GONE);
                        mSurfaceView.setVisibility(VISIBLE);
                        // Opens the camera, previews into the existing holder and starts the focus
                        // loop; the else branch stops the worker pool and then releases the
                        // camera.
                        CameraUtils.openCamera(0, 30, ZBarScanView.this);
                        CameraUtils.startPreviewDisplay(mSurfaceHolder);
                        CameraUtils.autoFocus(ZBarScanView.this);
                    } else {
                        textView.setVisibility(VISIBLE);
                        mSurfaceView.setVisibility(GONE);
                        ThreadManager.getSinglePool().stop();
                        CameraUtils.releaseCamera();
                    }
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Registers the surface callbacks; it must run before the surface is created, or
     * surfaceCreated never opens the camera.
     */
    public void onStart() {
        mSurfaceHolder.addCallback(this);
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /**
     * Stops the decode worker and releases the shared camera but keeps the surface callback, so a
     * surface created again later reopens the camera.
     */
    public void onStop() {
        ThreadManager.getSinglePool().stop();
        CameraUtils.releaseCamera();
    }

    /**
     * Also unregisters the callback and drops the decoder, after which decode() returns without
     * decoding.
     */
    public void onDestroy() {
        ThreadManager.getSinglePool().stop();
        CameraUtils.releaseCamera();
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
        }
        if (mSurfaceView != null) {
            mSurfaceView = null;
        }
        if (mZBarDecoder != null) {
            mZBarDecoder = null;
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (CameraUtils.getCamera() != null) {
                        CameraUtils.getCamera().autoFocus(ZBarScanView.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, FOCUS_INTERVAL);
    }

    /**
     * Clears mDecoding after a result so that scanning resumes with the next preview frame.
     */
    public void startSpot() {
        mDecoding = false;
    }

    public void openFlashlight() {
        if (!flashLightAvailable()) {
            return;
        }
        if (CameraUtils.getCamera() != null) {
            doSetTorch(CameraUtils.getCamera(), true);
        }
    }

    public void closeFlashlight() {
        if (!flashLightAvailable()) {
            return;
        }
        if (CameraUtils.getCamera() != null) {
            doSetTorch(CameraUtils.getCamera(), false);
        }
    }

    /**
     * Both torch methods return early, after this shows a toast, when the device reports no camera
     * flash feature.
     */
    private boolean flashLightAvailable() {
        boolean available = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (!available) {
            UIUtils.showToastSafe("您的设备不支持闪光灯");
        }
        return available;
    }

    /**
     * Turning the torch on prefers FLASH_MODE_TORCH and falls back to FLASH_MODE_ON; if no
     * candidate is supported the mode is left as it is, but the parameters are still written back.
     */
    private void doSetTorch(Camera camera, boolean newSetting) {
        Camera.Parameters parms = camera.getParameters();
        String flashMode;
        if (newSetting) {
            flashMode = findSettableValue(parms.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON);
        } else {
            flashMode = findSettableValue(parms.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_OFF);
        }
        if (flashMode != null) {
            parms.setFlashMode(flashMode);
        }
        camera.setParameters(parms);
    }

    /**
     * Returns the first desired value, in argument order, that the camera lists. For example,
     * supported [off, on] with desired (torch, on) gives "on"; a null list or no match gives null.
     */
    private static String findSettableValue(Collection<String> supportedValues, String... desiredValues) {
        String result = null;
        if (supportedValues != null) {
            for (String desiredValue : desiredValues) {
                if (supportedValues.contains(desiredValue)) {
                    result = desiredValue;
                    break;
                }
            }
        }
        return result;
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogUtils.i(TAG, "surface created");
        // Opens the camera, attaches this holder and starts the focus loop; surfaceChanged only
        // restarts the preview and surfaceDestroyed releases the camera.
        CameraUtils.openCamera(0, 30, this);
        CameraUtils.startPreviewDisplay(surfaceHolder);
        CameraUtils.autoFocus(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        CameraUtils.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        CameraUtils.releaseCamera();
    }

    public void setScanResultListener(ScanResultListener listener) {
        mScanResultListener = listener;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Pre-visit the Camera to determine if the Camera is valid and whether there is a request to decode
        // 预览访问Camera,判断Camera是否有效，判断是否有请求需要解码
        if (CameraUtils.getCamera() == null || CameraUtils.getCamera().getParameters() == null
                || mDecoding) {
            return;
        }
        // In OCR mode mDecoding is not set, so each frame that gets past the check above is queued
        // to the image decoder.
        if (mIsOcr) {
            decodeOcr(data);
            return;
        }
        // Set before the hand-off so frames arriving during the decode are skipped; the worker
        // reads the camera again and clears the flag itself if the camera was released in the
        // meantime.
        mDecoding = true;
        ThreadManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                Camera current = CameraUtils.getCamera();
                if (current == null) {
                    mDecoding = false;
                    return;
                }
                decode(data, current.getParameters());
            }
        });
    }

    private void decode(byte[] frameData, Camera.Parameters parameters) {
        if (frameData == null) {
            return;
        }
        try {
            int width = parameters.getPreviewSize().width;
            int height = parameters.getPreviewSize().height;
            // Rotate the data 90 degrees.
            // 把图片旋转90度
            byte[] rotatedData = new byte[frameData.length];
            // Source pixel (x, y) of the width-wide frame goes to index (height - y - 1) + x *
            // height, giving a height-wide image turned clockwise. With width 4 and height 3, (1,
            // 0) moves from index 1 to 2 + 3 = 5. Only the first width*height bytes are moved; any
            // remaining bytes of rotatedData stay zero.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x + y * width < frameData.length) {
                        if ((height - y - 1) + x * height < frameData.length) {
                            rotatedData[(height - y - 1) + x * height] = frameData[x + y * width];
                        }
                    }
                }
            }
            // The crop rect is taken from the scan box at the first barcode frame and reused for
            // every later frame.
            if(mRect == null && mScanBoxView != null) {
                mRect = mScanBoxView.getScanBoxAreaRect(width);
            }
            if (mZBarDecoder == null || mRect == null) {
                return;
            }
            // Width and height are passed swapped because the rotated image is height pixels wide.
            final String result = mZBarDecoder.decodeCrop(rotatedData, height, width, mRect.left, mRect.top, mRect.width(), mRect.height());
            LogUtils.i(TAG,result);
            if (mScanResultListener != null) {
                if (StringUtils.strNotNull(result)) {
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // A repeat of the last delivered result is dropped and decoding is
                            // re-enabled; a new result leaves mDecoding set until startSpot().
                            if(StringUtils.strNotNull(mPreResult) && mPreResult.equals(result)){
                                mDecoding = false;
                                return;
                            }
                            mPreResult = result;
                            mScanResultListener.scanResult(true, result);
                            LogUtils.i(TAG, result);
                        }
                    });

                } else {
                    // An empty decode frees the next frame for decoding.
                    mDecoding = false;
                }
            }
        } catch (final Exception e) {
            // Any exception reports failure with an empty string and re-enables decoding, both on
            // the main thread.
            if (mScanResultListener != null) {
                // Update the display in the main thread
                // 在主线程更新显示
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mScanResultListener.scanResult(false,"");
                        mDecoding = false;
                    }
                });
            }
        }
    }
    /**
     * Builds and starts a new ImageDecoder bound to the scan box when none exists or the previous
     * one is no longer alive, then queues the frame; a live decoder is reused across frames.
     */
    private void decodeOcr(final byte[] rotatedData) {
        if(mImageDecoder == null || !mImageDecoder.isAlive()) {
            mImageDecoder = new ImageDecoder(mScanBoxView,new ScanResultListener() {
                @Override
                public void scanResult(boolean success, final String phone) {
                    if(mScanResultListener != null) {
                        if (StringUtils.strNotNull(phone)) {
                            UIUtils.runInMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Same repeat filter as the barcode path; an empty number
                                    // re-enables decoding straight away.
                                    if(StringUtils.strNotNull(mPreResult) && mPreResult.equals(phone)){
                                        mDecoding = false;
                                        return;
                                    }
                                    mPreResult = phone;
                                    mScanResultListener.scanResult(true,phone);
                                }
                            });
                        }else {
                            mDecoding = false;
                        }
                    }
                }
            });
            mImageDecoder.start();
        }
        mImageDecoder.addImage(rotatedData);
    }

    /**
     * Forgets the last result here and in the image decoder, so the same code or number is
     * reported again on the next scan.
     */
    public void clearPreResult() {
        mPreResult = "";
        if(mImageDecoder != null) {
            mImageDecoder.clearPreviewPhone();
        }
    }
}
