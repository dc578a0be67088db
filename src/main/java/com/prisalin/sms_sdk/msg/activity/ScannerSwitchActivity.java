/*
 * A scan screen that hands either a phone number or a waybill number back to the activity that
 * started it. Each decoded code arrives in processScanResult, which turns the camera off, sorts
 * the text by its length and returns it under "scan_phone" or "scan_mail" before finishing. The
 * top-right text opens OcrScanActivity to read a phone number, and that number comes back through
 * onActivityResult and is passed up the same way. The flash text switches the light through the
 * scanner's CameraManager. Back press and destroy both switch the camera off and release it.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.MsgConstant;
import com.prisalin.sms_sdk.msg.base.scan.BaseZBarScannerActivity;
import com.prisalin.sms_sdk.msg.base.scan.scanner.camera.CameraManager;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.MediaplayerUtils;
import com.prisalin.sms_sdk.msg.util.UIUtils;

public class ScannerSwitchActivity extends BaseZBarScannerActivity implements View.OnClickListener, MsgConstant {
    private View tv_flash;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_scanr_msg);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_scan_msg_top);
        setThemeColor(getResources().getColor(R.color.black));
        setTopTitleAndLeftAndRight("");
        setTopRightText("手机号扫描");
        // onClick tells this view apart by the id tv_right, so the top-bar layout must give the
        // right-hand text that id.
        mTopRightText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setClickScanView(findViewById(R.id.fl_click_view));
        setClickScanTextView(findViewById(R.id.tv_click_scan));
        tv_flash = findViewById(R.id.tv_flash);
        tv_flash.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setScanViewConfig(R.id.sf_surface_view, R.id.rl_scan_view);
        ActivityInfo.endTraceActivity(getClass().getName());
    }



    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v,this);
        int id = v.getId();
        if (id == R.id.tv_right) {      // 扫描页手机号扫描 去识别页面
            Intent msgIntent = new Intent(this, OcrScanActivity.class);
            msgIntent.putExtra("type", "phone");
            // Request code 100 is not checked on return; onActivityResult acts on the result code
            // alone.
            startActivityForResult(msgIntent, 100);
        } else if (id == R.id.tv_flash) {
            // A failure while switching the flash is caught and shown only as a debug toast, so
            // the click-tracking calls below still run.
            try {
                if(mZBarScanner!=null){
                    CameraManager cameraManager = mZBarScanner.getCameraManager();
                    if(cameraManager!=null){
                        // 执行开灯或者关灯的判断操作
                        cameraManager.flashHandlers();
                    }
                }
            }catch(Exception e){
                UIUtils.showToastDebug(e.toString());
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void processScanResult(String rawResult) {
        // 关闭摄像头
        switchOffCamera();
        // The camera is switched off before any check, so this screen always closes after one
        // scan, whether the code was accepted or not.
        setProcessing(false);
        Intent newIntent = new Intent();
        // 如果是手机号
        if (rawResult.length() == 11) {
            // 校验手机号
            if (!CommonUtil.checkMsgMobile(rawResult)) {
                UIUtils.showToastSafe("手机号不正确");
            } else {
                newIntent.putExtra("scan_phone", rawResult);
            }
        } else {
            // 单号
            if (rawResult.startsWith("YD") && rawResult.length() == 15) {
                // Strips the two-letter prefix, so a 15-character "YD" code leaves a 13-character
                // remainder, which can then pass the 13-digit check below.
                rawResult = rawResult.substring(2, rawResult.length());
            }
            // All three checks must pass: checkIsOrder, a length of exactly 13, and an all-digit
            // string.
            if (CommonUtil.checkIsOrder(rawResult) && rawResult.length() == 13 && CommonUtil.isNumber(rawResult)) {          /**判断单号是否是数字*/
                newIntent.putExtra("scan_mail", rawResult);
            } else {
                UIUtils.showToastSafe("单号不正确");
            }
        }
        // RESULT_OK is returned even after a failed check, in which case the intent has no extra,
        // so the caller has to look for "scan_phone" or "scan_mail" itself.
        setResult(RESULT_OK, newIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描页识别手机号 返回手机号
        if (resultCode == 105) {
            // The OCR page reports success with result code 105 instead of RESULT_OK.
            String msgCode = data.getStringExtra("scan_ocr_phone");
            Intent msgIntent = new Intent();
            msgIntent.putExtra("scan_phone", msgCode);
            setResult(RESULT_OK, msgIntent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Releases the camera before super.onBackPressed finishes the activity; onDestroy repeats
        // the same steps afterwards.
        release();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        switchOffCamera();
        if (mZBarScanner != null) {
            mZBarScanner.releaseCamera();
        }
        // The media player is released only here, not in release().
        MediaplayerUtils.release();
        super.onDestroy();
    }

    private void release() {
        switchOffCamera();
        if (mZBarScanner != null) {
            mZBarScanner.releaseCamera();
        }
    }
}
