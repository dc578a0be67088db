/*
 * Collects message recipients from camera scans or from a manual-entry dialog and hands them back
 * to the caller. Both sources end in waybill, which sorts each code into a mobile entry or a
 * waybill entry and adds it to the ScanListAdapter. The adapter also gets the item-count and
 * confirm views, and this activity as its ItemClear callback. mPreResult suppresses back-to-back
 * identical camera reads, while manual entries skip that check. Confirm copies the adapter's list
 * into the result intent and closes the page.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.adapter.ScanListAdapter;
import com.prisalin.sms_sdk.msg.base.scan.scanner.InputEdittextFragment;
import com.prisalin.sms_sdk.msg.base.view.MsgHalfScanActivity;
import com.prisalin.sms_sdk.msg.callback.ItemClear;
import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.UIUtils;

import java.util.ArrayList;

/**
 * 扫描添加收件人：上半屏摄像头扫手机号或运单号，也可手动输入，逐条加入列表；
 * 确定后以 RESULT_OK 把列表放在 "scan_list" 交回发短信页面。
 */
public class MsgScanActivity extends MsgHalfScanActivity implements View.OnClickListener, ItemClear {

    private static final String TAG_INPUT = "msg_scan_input";

    private ScanListAdapter adapter;
    private TextView tv_confirm;
    private InputEdittextFragment mInputFragment;
    /**
     * 摄像头上一条识别结果，相同的结果不重复加入，删除列表条目后清空
     */
    private String mPreResult = "";

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("扫描添加");
    }

    @Override
    protected void initView() {
        super.initView();
        setResultContentView(R.layout.rh_layout_msg_scan_result);
        TextView tv_item_count = (TextView) findViewById(R.id.tv_item_count);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        ListView lv_phone_list = (ListView) findViewById(R.id.lv_phone_list);
        // The count and confirm views are handed to the adapter, and this activity is passed as
        // the ItemClear callback that resets mPreResult.
        adapter = new ScanListAdapter(this, tv_item_count, tv_confirm, this);
        lv_phone_list.setAdapter(adapter);
        tv_confirm.setOnClickListener(this);
        findViewById(R.id.tv_input).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace start and end calls wrap super.onCreate, so they must stay on either side of
        // it.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.tv_input) {
            // 手动输入单号或手机号
            if (mInputFragment == null) {
                mInputFragment = new InputEdittextFragment();
                mInputFragment.setListener(this);
            }
            if (!mInputFragment.isAdded()) {
                mInputFragment.show(getSupportFragmentManager(), TAG_INPUT);
            }
        } else if (id == R.id.tv_confirm) {
            if (adapter.getCount() == 0) {
                UIUtils.showToastSafe("请先扫描或输入");
            } else {
                Intent intent = new Intent();
                // The data is copied into a fresh ArrayList, the type putParcelableArrayListExtra
                // takes.
                intent.putParcelableArrayListExtra("scan_list", new ArrayList<>(adapter.getData()));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 摄像头识别结果：与上一条相同的丢弃；处理后重启预览接着扫
     */
    @Override
    public void processScanResult(String rawResult) {
        // Only a change from the previous camera read is added: scanning A twice in a row adds A
        // once, while A, B, A adds A twice.
        if (!TextUtils.equals(mPreResult, rawResult)) {
            mPreResult = rawResult;
            waybill(rawResult);
        }
        // The camera is restarted and processing is cleared even for a duplicate; without
        // setProcessing(false), scanResult would drop every later read.
        switchOffCamera();
        switchOnCamera();
        setProcessing(false);
    }

    /**
     * 手动输入确认
     */
    @Override
    public void clickSure(String waybill) {
        // Manual entries bypass mPreResult, so typing the same code twice sends it to the adapter
        // twice.
        waybill(waybill);
    }

    /**
     * 11位为手机号；否则为运单号（15位以YD开头的去掉前缀），须为13位数字
     */
    @Override
    public void waybill(String trackingNo) {
        // A null input becomes "", which has neither 11 nor 13 characters and so ends in the
        // bad-number toast.
        String code = trackingNo == null ? "" : trackingNo.trim();
        // Length alone picks the branch: any 11-character input is handled as a mobile number and
        // is never tried as a waybill.
        if (code.length() == 11) {
            if (!CommonUtil.checkMsgMobile(code)) {
                UIUtils.showToastSafe("手机号不正确");
                return;
            }
            // Mobile entries fill the first field of MsgInfoListBean and waybill entries the
            // second, leaving the other one empty.
            adapter.add(new MsgInfoListBean(code, ""));
            return;
        }
        // For example, "YD" followed by 13 digits (15 characters) loses its prefix and is then
        // checked like any other waybill.
        if (code.startsWith("YD") && code.length() == 15) {
            code = code.substring(2);
        }
        // All three checks must pass: CommonUtil.checkIsOrder, exactly 13 characters, and digits
        // only.
        if (CommonUtil.checkIsOrder(code) && code.length() == 13 && CommonUtil.isNumber(code)) {
            adapter.add(new MsgInfoListBean("", code));
        } else {
            UIUtils.showToastSafe("单号不正确");
        }
    }

    /**
     * 列表删除条目后，同一个码可以再次扫入
     */
    @Override
    public void clearPreResult() {
        mPreResult = "";
    }
}
