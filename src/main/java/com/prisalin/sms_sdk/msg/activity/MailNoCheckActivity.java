/*
 * Lets the user fill in phone numbers for the entries passed in through the "queryList" extra and
 * sends them back once all are done. The list is read in init and shown through
 * MailNoCheckAdapter. The save button walks the adapter's data: an entry whose isNumChecked is
 * false shows a reminder dialog. Otherwise the whole list is returned with result code 103 and the
 * screen closes.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.adapter.MailNoCheckAdapter;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.base.view.MaterialDialog;
import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;

import java.util.ArrayList;
import java.util.List;

public class MailNoCheckActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv_number_list;
    private TextView tv_save;
    private MailNoCheckAdapter adapter;

    private ArrayList<MsgInfoListBean> queryList;
    /**
     * Built once in initView and reused on every save attempt.
     */
    private MaterialDialog dialog;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("补全手机号");
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_mailno_check);
        // Read in init so it is already set when initView hands it to the adapter.
        queryList = getIntent().getParcelableArrayListExtra("queryList");
    }

    @Override
    protected void initView() {
        super.initView();
        lv_number_list = (ListView)findViewById(R.id.lv_number_list);
        tv_save = (TextView)findViewById(R.id.tv_save);

        adapter = new MailNoCheckAdapter(mContext);
        adapter.setData(queryList);
        lv_number_list.setAdapter(adapter);

        tv_save.setOnClickListener(this);

        initDialog();
    }

    /**
     * 添加确认弹窗
     */
    private void initDialog() {
        dialog = new MaterialDialog(mContext);
        dialog.setTitle("提示");
        dialog.setMessage("部分单号无法发送短信，请补全手机号。");
        dialog.setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MailNoCheckActivity.class);
                if (dialog != null) dialog.dismiss();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_save) {

            List<MsgInfoListBean> infoList = adapter.getData();
            // Stops at the first unchecked entry. The result is only set when the last index is
            // reached with every earlier entry checked, so an empty list neither shows the dialog
            // nor returns anything.
            for (int i = 0; i < infoList.size(); i++) {
                MsgInfoListBean bean = infoList.get(i);
                if (!bean.isNumChecked()) {
                    dialog.show();
                    break;

                } else {
                    if (i == infoList.size() - 1) {
                        Intent intent = new Intent();
                        // The list is wrapped in a new ArrayList because
                        // putParcelableArrayListExtra takes an ArrayList, while getData gives a
                        // List.
                        intent.putParcelableArrayListExtra("queryList", new ArrayList<>(infoList));
                        setResult(103, intent);
                        finish();
                    }
                }
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
