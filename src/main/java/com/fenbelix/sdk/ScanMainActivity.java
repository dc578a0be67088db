/*
 * Base camera screen for an OCR scan. On creation it copies a model file and a sample image from
 * raw resources to external storage, hands both paths to ImageDecoder.initPb, builds the layout
 * around a ScanBaseView preview and starts listening to the accelerometer. The accelerometer
 * callback keeps STATUE at static or moving, and preview frames go to imageDecoder only while the
 * state is static and a decoder is set. Phone results come back as EventBus events on the main
 * thread and reach the subclass through getScanResult, while subclasses add their own camera UI
 * and play the pooled sounds by key.
 */
package com.fenbelix.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ScanMainActivity extends Activity implements Camera.PreviewCallback, SensorEventListener {
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Target folder on external storage for both copied files; onCreate joins it with PB_NAME and
     * IMAGE_NAME to build the paths given to the native loader.
     */
    protected static String COPY_DEST = Environment.getExternalStorageDirectory().getPath() + "/ocr.sdk/data/pb";
    protected static String PB_NAME = "lenet_4.pb";
    protected static String IMAGE_NAME = "phone_img.jpg";
    /**
     * Raw resource ids copied to PB_NAME and IMAGE_NAME respectively.
     */
    protected static int PB_R_NAME = R.raw.lenet_4;
    protected static int IMAGE_R_NAME = R.raw.phone_img;
    private ScanBaseView preView;
    protected ImageDecoder imageDecoder;
    private SensorManager sensorManager;
    private Sensor sensor;

    /**
     * Motion state, one of the STATUS_ constants: restParams sets it to STATUS_NONE,
     * onSensorChanged updates it and onPreviewFrame reads it.
     */
    private int STATUE = 0;
    /**
     * Smoothed movement value from the previous sensor event, used as the second half of the 50/50
     * blend in onSensorChanged.
     */
    private double preValue;
    /**
     * Last accelerometer reading per axis, truncated to int, compared with the next reading.
     */
    private int mX;
    private int mY;
    private int mZ;

    public static final int STATUS_NONE = 0;
    public static final int STATUS_STATIC = 1; // 静止
    public static final int STATUS_MOVE = 2; // 移动中状态

    private SoundPool mSoundPool;

    private HWOcrClientToken ocrToken;
    private String domain_name = "example1";
    private String user_name = "example1";
    private String pass_word = "YOUR_PASSWORD";

    /**
     * Maps the keys used by playSoundOrVibrate to the sample ids returned by SoundPool.load.
     */
    private HashMap<String, Integer> mSoundIdMap = new HashMap<String, Integer>();

    static {
        // Loads the native library once, when the class is first initialized and before any
        // instance exists.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Both files must be in place before initPb gets their paths; copyFile skips a file that
        // already exists, so later starts reuse the earlier copy.
        copyFile(COPY_DEST, PB_NAME, PB_R_NAME);
        copyFile(COPY_DEST, IMAGE_NAME, IMAGE_R_NAME);
        Log.i("onCreate", COPY_DEST + "/" + IMAGE_NAME);
        ImageDecoder.initPb(COPY_DEST + "/" + PB_NAME, COPY_DEST + "/" + IMAGE_NAME);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window qrPreViewWindow = this.getWindow();
        // Clears the motion state so the first sensor event only records the axes and counts as
        // static, instead of a jump from zero.
        this.restParams();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        // Has to run before setContentView, which happens later in initWithView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        qrPreViewWindow.addFlags(flag);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Pool plays at most three streams at once; the four sounds are loaded under the keys
        // playSoundOrVibrate looks up.
        if (mSoundPool == null) {
            mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
            putSound("right", R.raw.scanright);
            putSound("wrong", R.raw.scanwrong);
            putSound("voiceWrong", R.raw.danhaocuowu);
            putSound("voiceRepeat", R.raw.danhaochongfu);
        }
        // Builds the layout and sets the preview callback, so preView is assigned before onResume
        // uses it.
        initWithView();
        getToken();

        ActivityInfo.endTraceActivity(getClass().getName());
    }
    private void initWithView() {
        View qrView = XMLParseInstrumentation.inflate(LayoutInflater.from(this), R.layout.rh_activity_scan_ocr, null, false);
        RelativeLayout container = new RelativeLayout(this);
        container.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
        container.addView(qrView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The subclass adds its overlays to the same container before it becomes the content view.
        addCameraUi(container);
        setContentView(container);
        // The inflated layout must hold a ScanBaseView with id preView for this cast and the later
        // preView calls to work.
        preView = (ScanBaseView) this.findViewById(R.id.preView);
        preView.setPreviewCallback(this);
    }

    protected abstract void addCameraUi(RelativeLayout container);


    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        preView.onResume();
        preView.setPreviewCallback(this);

        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        preView.onPause();
        // With the decoder cleared, onPreviewFrame drops every frame until imageDecoder is set
        // again.
        imageDecoder = null;
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        preView.onDestroy();
        imageDecoder = null;
        // Stops sensor callbacks once the activity is destroyed, so STATUE is no longer updated.
        sensorManager.unregisterListener(this);
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPreviewFrame(final byte[] bytes, Camera camera) {
        preView.setPreviewCallback(this);

        if (STATUE == STATUS_STATIC) {
            // frames are only handed over while the device is still and a decoder is set
            if (imageDecoder == null) {
                return;
            }
            imageDecoder.addImage(bytes);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor == null) {
            return;
        }

        // Stays 0 on the first event after a reset, so the smoothing starts from zero.
        double mediumValue = 0;
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Values are truncated toward zero, so readings of 9.8 and 9.1 both give 9 and small
            // jitter shows as no change.
            int px = (int) sensorEvent.values[0];
            int py = (int) sensorEvent.values[1];
            int pz = (int) sensorEvent.values[2];
            if (STATUE != STATUS_NONE) {
                int px1 = Math.abs(mX - px);
                int py1 = Math.abs(mY - py);
                int pz1 = Math.abs(mZ - pz);

                double value = Math.sqrt(px1 * px1 + py1
                        * py1 + pz1 * pz1);
                // Exponential smoothing with weight 0.5: from preValue 0, a change of (1,1,0)
                // gives value 1.414 and mediumValue 0.707, still static; the same change on the
                // next event gives 0.707 + 0.354 = 1.06, which is above 1.0 and marks the device
                // as moving.
                mediumValue = value * 0.5 + preValue * (1.0 - 0.5);
                if (mediumValue > 1.0) {
                    STATUE =STATUS_MOVE;
                } else {
                    STATUE = STATUS_STATIC;
                }
            } else {
                STATUE = STATUS_STATIC;

            }
            mX = px;
            mY = py;
            mZ = pz;
            preValue = mediumValue;
        }
    }

    public void putSound(String soundName, int rawId) {
        // SoundPool.load returns a sample id right away while loading goes on; putting the same
        // key again replaces the earlier id in the map.
        mSoundIdMap.put(soundName, mSoundPool.load(this, rawId, 1));
    }

    protected void playSoundOrVibrate(String key) {
        if (mSoundPool != null) {
            Integer id = mSoundIdMap.get(key);
            // Plays at volume 0.6 on both channels, priority 0, no loop, normal rate; the key must
            // be one registered through putSound.
            mSoundPool.play(id, 0.6f, 0.6f, 0, 0, 1);
        }
    }

    private void restParams() {
        STATUE = STATUS_NONE;
        preValue = 0.0;
        mX = 0;
        mY = 0;
        mZ = 0;
    }

    private void copyFile(String directory, String fileName, int rName) {
        // The permission request does not wait for the user's answer. The copy below runs at once,
        // and any failure ends in the catch, is logged and removes the partial file, so the next
        // start copies it again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }

        // The same path is deleted in the catch when any step fails.
        String name = directory + "/" + fileName;

        // 将要存放在手机上的文件的路径+文件名称
        try {
            File dir = new File(directory);
            // 如果目录不中存在，创建这个目录
            if (!dir.exists())
                dir.mkdirs();
            File file = new File(name);
            // 文件不存在创建该文件
            if (!(file.exists())) {
                try (InputStream is = this.getResources().openRawResource(rName);
                     // 打开文件输入流
                     FileOutputStream fos = new FileOutputStream(file)) {          //打开文件输出流
                    // Copies in 1 KB chunks until read returns -1 at the end of the resource.
                    byte[] buffer = new byte[1024];
                    int count = 0;// 读取的字节数
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();// 关闭流
                    is.close();
                    Log.i("copy", "copy file: " + name);
                }
            }
        } catch (Exception e) {
            Log.e("copy", "failed", e);
            new File(name).delete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (CommonUtil.notNull(event)) {
            String msgId = event.getTitle();
            switch (msgId) {
                case "hw_ocr_phone":
                    String mobile = (String) event.getContent();
                    if (!CommonUtil.checkMsgMobile(mobile)) {
                        return;
                    }
                    getScanResult(mobile);
                    break;
            }
        }
    }

    /**
     * Receives each accepted phone number on the main thread, as set by the Subscribe annotation
     * on onEvent.
     */
    protected abstract void getScanResult(String  str);


    private void getToken() {
    }


    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the Sensors Analytics push tracking helper after the framework
        // has processed it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
