/*
 * Scans phone numbers with the camera on top of ScanMainActivity. addCameraUi places an overlay
 * layout over the camera view, and onCreate wires up its list and confirm button. Each recognised
 * string comes in through getScanResult. When the launching intent's type is "phone", the first
 * result is returned at once under "scan_ocr_phone". Otherwise results build up in the list
 * adapter: duplicates need confirmation in a dialog, and addNumber keeps only 11-character numbers
 * that pass CommonUtil.checkMsgMobile. The confirm button returns the collected list under
 * "scan_list", using the same result code 105.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.fenbelix.sdk.ScanMainActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.adapter.ScanListAdapter;
import com.prisalin.sms_sdk.msg.base.view.MaterialDialog;
import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.DialogUtils;
import com.prisalin.sms_sdk.msg.util.LogUtils;
import com.prisalin.sms_sdk.msg.util.UIUtils;

import java.util.ArrayList;

public class OcrScanActivity extends ScanMainActivity implements View.OnClickListener{
    private ListView lv_phone_list;
    private TextView tv_confirm;
    private ScanListAdapter adapter;
    private String type;
    private MaterialDialog tipsDialog;

    @Override
    protected void addCameraUi(RelativeLayout container) {
        // The overlay fills the whole container supplied by the scanning base class.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        LayoutInflater layoutInflater = getLayoutInflater();
        container.addView(!(layoutInflater instanceof LayoutInflater) ? layoutInflater.inflate(R.layout.rh_activity_ocr_scan,null)
                : XMLParseInstrumentation.inflate(layoutInflater, R.layout.rh_activity_ocr_scan, null),params);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Any type other than "phone", including a missing extra, puts the screen into
        // list-collecting mode.
        type = getIntent().getStringExtra("type");
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        lv_phone_list = (ListView) findViewById(R.id.lv_phone_list);
        adapter = new ScanListAdapter(OcrScanActivity.this);
        tv_confirm.setOnClickListener(this);
        lv_phone_list.setAdapter(adapter);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void getScanResult(final String result) {
        // In single-number mode the raw result is returned without the length check or the mobile
        // check that addNumber applies.
        if (TextUtils.equals(type,"phone")) {
            Intent intent = new Intent();
            intent.putExtra("scan_ocr_phone",result);
            setResult(105,intent);
            finish();
            return;
        }
        // A number already in the list is not dropped silently; the user is asked whether to add
        // it again.
        if (adapter.getNumberList().contains(result)) {
            LogUtils.d("ocr_huawei","重复手机号-"+result);
            // A new dialog is built for each duplicate, and the field always points at the latest
            // one, which is the one each button dismisses.
            tipsDialog = DialogUtils.createDialog(OcrScanActivity.this, "提示", "包含重复号码，是否确定添加？",
                    "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, OcrScanActivity.class);
                            // A confirmed duplicate still goes through addNumber, so the same
                            // validation applies to it.
                            addNumber(result);
                            tipsDialog.dismiss();
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, OcrScanActivity.class);
                            tipsDialog.dismiss();
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
            tipsDialog.show();
            return;
        }
        addNumber(result);
    }

    private void addNumber(String result) {
        MsgInfoListBean lb = new MsgInfoListBean();
        // A result whose length is not 11 is ignored without any message, while an 11-character
        // result that fails the mobile check shows a toast.
        if(result.length() == 11){
            boolean checkMsgMobile = CommonUtil.checkMsgMobile(result);
            if (checkMsgMobile) {
                // The "right" feedback is played only for numbers that are actually added to the
                // list.
                playSoundOrVibrate("right");
                lb.setNumber(result);
                adapter.add(lb);
            }else{
                UIUtils.showToastSafe("手机号不正确");
            }
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_confirm) {
            // The cast requires getData to return an ArrayList; putParcelableArrayListExtra needs
            // that type for the "scan_list" extra.
            ArrayList<MsgInfoListBean> data = (ArrayList) adapter.getData();
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("scan_list", data);
            // Both modes return 105, so the caller tells them apart by which extra key is present.
            setResult(105,intent);
            finish();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
