/*
 * Base screen for a half-screen barcode scanner. init sets a continuous-scan flag and the layout.
 * initView registers the tap area, its hint text and the flash checkbox with the base scanner, and
 * creates a waybill input fragment that reports back to this activity. onCreate passes the surface
 * and scan-area view ids. Subclasses implement waybill and may add a result panel through
 * setResultContentView.
 */
package com.prisalin.sms_sdk.msg.base.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.scan.BaseZBarScannerActivity;
import com.prisalin.sms_sdk.msg.base.scan.scanner.InputEdittextFragment;

public abstract class MsgHalfScanActivity extends BaseZBarScannerActivity implements InputEdittextFragment.InputMailNoListener {

    protected boolean isCanPrint = false;
    private boolean mIsOpenCntinuousScan;

    private ImageView iv_distribute_input_delete;
    private InputEdittextFragment mInputEdittextFragment;
    private LinearLayout parent;
    private CheckBox iv_switch_flash;
    @Override
    protected void init() {
        super.init();
        mIsOpenCntinuousScan = true;
        // This layout supplies the parent, flash, tap-area and ll_result_content ids that are
        // looked up later in this class.
        setContentView(R.layout.rh_activity_msg_half_scan);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
    }

    @Override
    protected void initView() {
        super.initView();
        parent = (LinearLayout) findViewById(R.id.parent);
        iv_switch_flash = (CheckBox) findViewById(R.id.iv_switch_flash);
        // These views are handed to base-class setters instead of being given listeners here.
        setClickScanView(findViewById(R.id.fl_click_view));
        setClickScanTextView(findViewById(R.id.tv_click_scan));
        setFlashCheckBox(findViewById(R.id.iv_switch_flash));
        // 输入运单号
        mInputEdittextFragment = new InputEdittextFragment();
        // The fragment calls back through clickCancel and clickSure, which do nothing here.
        mInputEdittextFragment.setListener(this);
    }


    protected void setResultContentView(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(MsgHalfScanActivity.this);
        // The view is inflated with no parent. Each call appends one more view to
        // ll_result_content, so calling this twice shows two panels.
        ViewGroup contentView = (ViewGroup) XMLParseInstrumentation.inflate(inflater, layoutId, null);
        ((LinearLayout) findViewById(R.id.ll_result_content)).addView(contentView);
    }

    /**
     * 输出扫描结果日志
     */
    public void ringScannerResult(String result) {
        Log.d("RingScanner", result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the camera surface id and the scan frame id to the base scanner.
        setScanViewConfig(R.id.sf_surface_view,R.id.rl_scan_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each subclass decides how to handle a tracking number.
     */
    public abstract void waybill(String trackingNo);

    /**
     * 输入运单号取消
     */
    @Override
    public void clickCancel() {
    }

    /**
     * 运单号输入确认
     */
    @Override
    public void clickSure(String waybill) {
    }

}
