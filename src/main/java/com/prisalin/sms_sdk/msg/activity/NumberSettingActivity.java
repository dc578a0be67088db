/*
 * Edits three stored numbering settings for sent messages: the start type, the start number and
 * the sort type, each kept in SPController under its own key. One options picker serves both the
 * type list and the sort list, and isSelectType, set in onClick just before the picker is shown,
 * tells the selection callback which list it is showing. Picking a type saves it and then opens
 * tipsDialog, whose confirm button resets the stored number to 1. The start number is edited in an
 * AlertDialog that is built once in initDialog and created on its first show. onClick relies on
 * builder and tipsDialog, so initView must finish initData and initDialog before any tap is
 * handled.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.SPController;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.base.view.MaterialDialog;
import com.prisalin.sms_sdk.msg.base.view.pickerview.builder.OptionsPickerBuilder;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnOptionsSelectChangeListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnOptionsSelectListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.view.OptionsPickerView;
import com.prisalin.sms_sdk.msg.util.DateFormatUtils;
import com.prisalin.sms_sdk.msg.util.DialogUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Description 编号设置
 */
public class NumberSettingActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_start_type;
    private TextView tv_start_number;
    private TextView tv_sort_type;
    private List<String> startNumberList;
    private List<String> startSortList;
    private OptionsPickerView pickerView;
    /**
     * True while the picker shows startNumberList and false while it shows startSortList;
     * onOptionsSelect reads it to decide which setting options1 indexes.
     */
    private boolean isSelectType = true;
    /**
     * startType and sortType hold the values loaded in initData; the picker callback declares
     * locals with the same names, so picking writes only the preference and the label, not these
     * fields.
     */
    private String startType ;
    /**
     * Mirrors the stored "rh_send_msg_artno" value; it is updated on reset and on each accepted
     * edit so the input dialog is prefilled with the current number.
     */
    private int startNum;
    private String sortType;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private EditText et_input_number;
    private MaterialDialog tipsDialog;
    private int startDay;
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("编号设置");
    }
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_number_setting);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_start_type = (TextView) findViewById(R.id.tv_start_type);
        tv_start_number = (TextView) findViewById(R.id.tv_start_number);
        tv_sort_type = (TextView) findViewById(R.id.tv_sort_type);
        tv_start_type.setOnClickListener(this);
        tv_start_number.setOnClickListener(this);
        tv_sort_type.setOnClickListener(this);
        // The picker's options1 is an index into these resource arrays, so their order decides
        // which value each row stores.
        startNumberList = Arrays.asList(getResources().getStringArray(R.array.start_number));
        startSortList = Arrays.asList(getResources().getStringArray(R.array.start_sort_type));
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (isSelectType) {
                    String startType = startNumberList.get(options1);
                    tv_start_type.setText(startType);
                    // Only the "日期" type also stores today's value, parsed to an int under
                    // "rh_send_msg_batchno"; parseInt drops any leading zeros from the formatted
                    // string.
                    if (TextUtils.equals(startType, "日期")) {
                        int currentDate = Integer.parseInt(DateFormatUtils.getCurrentDate(DateFormatUtils.dateFormatdd));
                        SPController.getInstance().setValueint("rh_send_msg_batchno", currentDate);
                    }
                    SPController.getInstance().setValue("rh_send_msg_batchno_new", startType);
                    // The reset prompt appears after every type pick, even when the same type is
                    // chosen again; the number is reset only if the user confirms.
                    tipsDialog.show();
                } else {
                    // A sort choice is saved right away, with no confirmation step.
                    String sortType = startSortList.get(options1);
                    SPController.getInstance().setValue("rh_send_msg_sort_type", sortType);
                    tv_sort_type.setText(sortType);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        // initData runs before initDialog, and both must finish before any click, because the
        // picker callback shows tipsDialog and onClick shows builder.
        initData();
        initDialog();
    }

    private void initData() {
        // These defaults apply when a key has never been stored: type "日期", number 1, sort "递增"
        // and day 0.
        startType = SPController.getInstance().getValue("rh_send_msg_batchno_new", "日期");
        startNum = SPController.getInstance().getValueint("rh_send_msg_artno", 1);
        sortType = SPController.getInstance().getValue("rh_send_msg_sort_type", "递增");
        startDay = SPController.getInstance().getValueint("rh_send_msg_batchno", 0);
        tv_start_type.setText(startType);
        tv_start_number.setText(getNumberString(startNum));
        tv_sort_type.setText(sortType);
        // Code 102 is the only result this screen sets, so the caller gets it however the screen
        // is closed.
        setResult(102);
    }

    private void initDialog() {
        builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View inflate;
        // Either branch inflates the same edit layout with no parent; the layout params come from
        // the dialog when builder shows it.
        if (!(inflater instanceof LayoutInflater)) {
            inflate = inflater.inflate(R.layout.rh_pop_msg_artno_edit, null);
        } else {
            inflate = XMLParseInstrumentation.inflate(inflater, R.layout.rh_pop_msg_artno_edit, null);
        }
        et_input_number = (EditText) inflate.findViewById(R.id.et_input_number);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_true = (TextView) inflate.findViewById(R.id.tv_true);
        tv_true.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        builder.setView(inflate);

        // The confirm button keeps the preference, the field and the label in step by setting all
        // three to 1.
        tipsDialog = DialogUtils.createDialog(mContext, "提示", "更改编号规则将重置当前编号值，是否确定更改？",
                "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, NumberSettingActivity.class);
                        SPController.getInstance().setValueint("rh_send_msg_artno", 1);
                        startNum = 1;
                        tv_start_number.setText(getNumberString(startNum));
                        tipsDialog.dismiss();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, NumberSettingActivity.class);
                        tipsDialog.dismiss();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.tv_start_type) {
            // The type picker is reset to the first entry each time it opens, while the sort
            // picker keeps whatever selection it last had.
            pickerView.setNPicker(startNumberList, null,null);
            pickerView.setSelectOptions(0, 0, 0);
            isSelectType = true;
            pickerView.show();
        } else if (id == R.id.tv_start_number) {
            // The input is prefilled with the raw number, without the zero padding the label
            // shows.
            et_input_number.setText(""+startNum);
            if (dialog == null) {
                // The first tap creates the dialog from builder; later taps reuse it, so its view
                // and listeners are built only once.
                dialog = builder.show();
            }else{
                dialog.show();
            }
        } else if (id == R.id.tv_sort_type) {
            pickerView.setNPicker(startSortList, null,null);
            isSelectType = false;
            pickerView.show();
        } else if (id == R.id.tv_true) {
            String number = et_input_number.getText().toString().trim();
            try {
                // Any int is stored as typed, including one with more than four digits; for
                // example, 12345 is saved but displays as "0000" through getNumberString.
                SPController.getInstance().setValueint("rh_send_msg_artno", Integer.parseInt(number));
                // The value is read back from preferences so the field matches exactly what was
                // stored.
                startNum = SPController.getInstance().getValueint("rh_send_msg_artno", 1);
                tv_start_number.setText(getNumberString(startNum));
                if(dialog != null){
                    dialog.dismiss();
                }
            } catch (NumberFormatException e) {
                // Not a valid int: nothing is stored and the dialog stays open.
            }
        } else if (id == R.id.tv_cancel) {
            if(dialog != null){
                dialog.dismiss();
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Left-pads the number to four characters: 7 gives "0007", 42 gives "0042" and 1234 stays as
     * it is, while anything longer than four characters shows "0000".
     */
    private String getNumberString(int startNum) {
        String startNumStr = startNum + "";
        switch (startNumStr.length()){
            case 1:
                startNumStr = "000" + startNumStr;
                break;
            case 2:
                startNumStr = "00" + startNumStr;
                break;
            case 3:
                startNumStr = "0" + startNumStr;
                break;
            case 4:
                break;
            default:
                startNumStr = "0000";
                break;
        }
        return startNumStr;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
