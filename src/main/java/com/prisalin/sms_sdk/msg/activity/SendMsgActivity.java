/*
 * Runs a screen that gathers recipients and turns one message template into a batch that YYSmsSdk
 * sends or saves as a draft. Recipients come from typed or speech-recognized phone and mail
 * numbers, passed-in lists, scans, imports and contacts. init reads intent extras and stored
 * defaults. initView wires the views, loads the template and numbering state, then builds the
 * send-options popup, dialogs, text watcher and time picker; onResume refreshes the balance. Every
 * input path adds beans to the NumberMailNoAdapter, passing through initArtNo when the template
 * contains "{编号**}". Send options live in string fields that sendMsgHttp reads when it builds the
 * request, and speech results reach the mail-number field through WeakRefHandler.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velvalia.hcicloudsdk.android.asr.recorder.AndroidAsrRecorder;
import com.velvalia.hcicloudsdk.common.asr.AsrResult;
import com.velvalia.hcicloudsdk.recorder.AsrRecorder;
import com.velvalia.hcicloudsdk.recorder.AsrRecorderListener;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.MsgConstant;
import com.prisalin.sms_sdk.msg.MsgUtils;
import com.prisalin.sms_sdk.msg.adapter.NumberMailNoAdapter;
import com.prisalin.sms_sdk.msg.base.SPController;
import com.prisalin.sms_sdk.msg.base.scan.BaseScannerActivity;
import com.prisalin.sms_sdk.msg.base.view.pickerview.builder.OptionsPickerBuilder;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnOptionsSelectChangeListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnOptionsSelectListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.view.OptionsPickerView;
import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;
import com.prisalin.sms_sdk.msg.db.UserInfo;
import com.prisalin.sms_sdk.msg.speechrecognition.AccountInfo;
import com.prisalin.sms_sdk.msg.speechrecognition.AsrRecorderManager;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.DateFormatUtils;
import com.prisalin.sms_sdk.msg.util.DialogUtils;
import com.prisalin.sms_sdk.msg.util.LogUtils;
import com.prisalin.sms_sdk.msg.util.MathUtils;
import com.prisalin.sms_sdk.msg.util.PopupUtils;
import com.prisalin.sms_sdk.msg.util.StringUtils;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.sms_sdk.msg.util.permission.PermissionListener;
import com.prisalin.sms_sdk.msg.util.permission.PermissionUtils;
import com.prisalin.sms_sdk.msg.util.permission.XPermission;
import com.prisalin.yysmsnewsdk.bean.AddSmsDraftReq;
import com.prisalin.yysmsnewsdk.bean.AddSmsDraftRes;
import com.prisalin.yysmsnewsdk.bean.CheckMailNoReq;
import com.prisalin.yysmsnewsdk.bean.CheckMailNoRes;
import com.prisalin.yysmsnewsdk.bean.GetBalanceReq;
import com.prisalin.yysmsnewsdk.bean.GetBalanceRes;
import com.prisalin.yysmsnewsdk.bean.GetNoticeTypeReq;
import com.prisalin.yysmsnewsdk.bean.GetNoticeTypeRes;
import com.prisalin.yysmsnewsdk.bean.GetSmsTemplateRes;
import com.prisalin.yysmsnewsdk.bean.SendSmsReq;
import com.prisalin.yysmsnewsdk.bean.SendSmsRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;
import com.prisalin.yysmsnewsdk.utils.JsonUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发短信页面
 */

public class SendMsgActivity extends BaseScannerActivity implements View.OnClickListener,MsgConstant {

    // 消息：短信 语音
    private String sendMode="0";
    // 1 定时 0 即时
    private String sendStatus="0";
    // 模板类型
    private String sendType="0";

    // 来源类型
    private int sourceType = 0;
    /**
     * Active template. It comes from the "msg_model" extra or, failing that, is parsed in init
     * from the stored "default_template" JSON. It is replaced when ChooseMsgActivity returns
     * result code 101. Its content decides the billing units, whether numbering applies ("{编号**}")
     * and each recipient's final text.
     */
    private GetSmsTemplateRes.Response.DataBean templateBean;
    // 模板是否展开
    private boolean isTemplateOpen = true;
    // 可发消息
    private int availableSms = 0;
    private TextView tv_bottom_tab_text;
    private ImageView iv_batch_import;
    /**
     *  底部弹出菜单
     */
    private PopupUtils mBottomPopWin;
    private TextView tv_set_send_time;
    private TextView tv_sms_available;
    private TextView tv_call_available;
    /**
     * Voice balance from the last getBalance reply. It only feeds display text; the shortfall
     * check in onClick uses availableSms alone.
     */
    private int availableCall;
    /**
     * Both boxes live in the bottom popup. MyCheckBoxListener keeps at least one of them checked
     * and derives sendMode from the pair.
     */
    private CheckBox cb_msg,cb_voice;
    private TextView tv_send_mode;
    private View iv_bottom_arrow;
    /**
     * Confirmation row shown for a 13-character mail number. tv_check_mobile shows the looked-up
     * mobile and tv_check_confirm adds the pair to the list.
     */
    private LinearLayout ll_checkmail_item;
    private TextView tv_check_mobile;
    private TextView tv_check_mailno;
    private TextView tv_check_confirm;


    /***
     * 语音识别初始化配置
     */
    private String asrInitConfig;
    /**
     * 语音识别管理类
     */
    private AsrRecorderManager mAsrRecorderManager;
    /**
     * 语音录音机
     */
    private AsrRecorder mAsrRecorder;
    /**
     * 录音机初始化是否成功, 只有初始化成功才能使用
     */
    private boolean isInitRecorder;
    /**
     * 处理UI线程消息
     */
    private WeakRefHandler mUIHandle;

    private ImageView iv_recognition01;
    private ImageView iv_recognition02;
    private ImageView iv_recognition03;
    private ImageView iv_recognition04;
    /**
     * Written by checkPermissionGranted just before each voice start; the voice click stops early
     * when it is false.
     */
    private boolean mIsAudioPermissionGranted;
    /**
     * A new dialog is built by showDialog on every voice start, so this always refers to the
     * latest one.
     */
    private Dialog mMdialog;
    private TextView tv_template_expose;
    private ImageView iv_template_expose;
    /**
     * Taken from the default notice type reply and passed unchanged as supplyModes in every send
     * request. It stays null if that reply never succeeds.
     */
    private String supplyType;
    private PopupUtils mMorePopWin;
    private RelativeLayout rl_expose_bottom;
    private NumberMailNoAdapter adapter;
    private ListView lv_address_list;

    private EditText et_input_phone;
    private EditText et_add_phone;
    private AlertDialog dialog;
    /**
     * Starts as the current user's mobile, but for template types 1 and 2 it becomes the last 11
     * characters of the template. tv_true replaces this exact text inside the template, so it has
     * to keep matching what the template currently contains.
     */
    private String userMobile;
    private LinearLayout ll_bottom_controller;
    private AlertDialog addDialog;
    /**
     * Mobile returned by the latest mail-number lookup, or empty. tv_check_confirm adds it
     * directly when non-empty and otherwise opens the add dialog.
     */
    private String queryData;
    /**
     * Latest text of the mail-number field, captured in afterTextChanged. The lookup callback and
     * the add/confirm buttons read it as the mail number to pair with a mobile.
     */
    private String input;
    private ImageView tv_delete_all;
    private LinearLayout ll_template_content;
    private AlertDialog.Builder editBuilder;
    private AlertDialog.Builder addBuilder;
    private AlertDialog draftDialog;
    private AlertDialog.Builder draftBuilder;
    private TextView tv_number_count;
    private EditText et_number_mailno;
    private ImageView tv_setting_number;
    private TextView tv_sms_count;
    private TextView tv_letter_count;
    private TextView tv_msg_available_count;
    private TextView tv_msg_content;
    private TextView tv_msg_title;
    private TextView tv_voice_available_count;
    private EditText et_draf_name;
    private TextView tv_next_input;
    /**
     * Loaded from "rh_send_msg_artno" and reset to 1 when the stored day differs from today.
     * initArtNo hands it out and steps it within 1..9999.
     */
    private int artno; // 当前编号
    /**
     * Current day value from DateFormatUtils.dateFormatdd, parsed as an int. It is the batch
     * prefix when batchNo is "日期" and is also used to detect a date change.
     */
    private int day;
    /**
     * Either the literal "日期", which makes the day number the prefix, or a custom prefix stored
     * under "rh_send_msg_batchno_new".
     */
    private String batchNo;
    /**
     * "递增" steps artno up and "递减" steps it down; any other value leaves it unchanged between
     * recipients.
     */
    private String sortType;
    private ArrayList<MsgInfoListBean> infoList;
    /**
     * Set when the screen opens from a draft. It only decides which result code a successful
     * non-scan send returns.
     */
    private String draftId;
    private UserInfo userInfo;
    /**
     * Only matters when a list is passed in. true keeps the scan-style screen (sourceType 0, input
     * row and draft button visible); false switches to sourceType 1 and hides both.
     */
    private boolean scanForSend;
    /**
     * 语音识别回调接口
     */
    private AsrRecorderListener mAsrRecorderListener = new AsrRecorderListener.Skeleton() {
        /**
         * 录音机开始事件
         */
        @Override
        public void onStart(AsrRecorder recorder) {
            Log.i(TAG, "录音机已启动...");
        }

        /**
         * 录音机停止中事件
         */
        @Override
        public void onStopping(AsrRecorder recorder) {
            Log.i(TAG, "录音机停止中...");
        }

        /**
         * 录音机结束事件
         * @param reason 录音机结束原因 正常结束 - 0, 主动取消 - 1, 静音检测超时 - 2, 语音输入结束 - 3, 设备错误 - 4, 识别错误 - 5, 异常情况 - 6
         */
        @Override
        public void onFinish(AsrRecorder recorder, int reason) {
            // Builds a log label from the reason code. For example, reason 2 gives
            // "NoVoiceInput(2)\n", and any value outside 0..6 becomes "Unknown".
            String strReason = "";
            switch(reason){
                case 0:
                    strReason = "Normal";
                    break;
                case 1:
                    strReason = "Cancelled";
                    break;
                case 2:
                    strReason = "NoVoiceInput";
                    break;
                case 3:
                    strReason = "VoiceEnded";
                    break;
                case 4:
                    strReason = "DeviceError";
                    break;
                case 5:
                    strReason = "RecognizeError";
                    break;
                case 6:
                    strReason = "Exception";
                    break;
                default:
                    strReason = "Unknown";
                    break;
            }
            strReason += "(" + reason + ")\n";
            Log.i(TAG, "录音机已停止，原因 - " + strReason);
        }

        /**
         * 录音机设备异常事件
         * @param scene 出现异常的场景
         * @param errorCode 错误码
         */
        @Override
        public void onDeviceError(AsrRecorder recorder, String scene, int errorCode) {
            LogUtils.e(TAG, "录音设备错误，场景 - " + scene + ", 错误码 - " + errorCode);
        }

        /**
         * 录音机识别异常事件
         * @param scene 出现错误的场景
         * @param errorCode 错误码
         */
        @Override
        public void onRecogError(AsrRecorder recorder, String scene, int errorCode) {
            LogUtils.e(TAG, "语音识别错误，场景 - " + scene + ", 错误码 - " + errorCode);
        }

        /**
         * 录音机异常事件，发生在录音机内部发生异常时。
         * @param exception 录音机异常
         */
        @Override
        public void onException(AsrRecorder recorder, Exception exception) {
            // Renders the full stack trace into one string so a single log call carries it.
            StringWriter stringWriter = new StringWriter();
            exception.printStackTrace(new PrintWriter(stringWriter));
            String strException = stringWriter.toString();
            Log.e(TAG, "发生异常：" + strException);
        }

        /**
         * 录音机识别结果事件
         */
        @Override
        public void onRecogResult(AsrRecorder recorder, AsrResult result) {
            // Hands the recognized text to the UI thread as what 1, arg1 2, arg2 1, obj text.
            // WeakRefHandler switches on arg1 == 2, so the two values must stay in step.
            if (result != null) {
                Message msg = mUIHandle.obtainMessage(1, 2, 1, result.text);
                mUIHandle.sendMessage(msg);
            }
        }

        @Override
        public void onAudioRecorded(byte[] audio, final int level) {

            // Views may only be changed on the UI thread, so the level update is posted there;
            // exactly one of the four level icons ends up visible.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Level bands: 0 or below shows icon 1, 1..3 shows icon 2, 4..5 shows icon 3
                    // and anything above 5 shows icon 4. For example, level 4 leaves only
                    // iv_recognition03 visible. The icons are the views bound in showDialog.
                    if (level <= 0) {
                        iv_recognition01.setVisibility(View.VISIBLE);
                        iv_recognition02.setVisibility(View.GONE);
                        iv_recognition03.setVisibility(View.GONE);
                        iv_recognition04.setVisibility(View.GONE);
                    } else if (level > 0 && level <= 3) {
                        iv_recognition01.setVisibility(View.GONE);
                        iv_recognition02.setVisibility(View.VISIBLE);
                        iv_recognition03.setVisibility(View.GONE);
                        iv_recognition04.setVisibility(View.GONE);
                    } else if (level > 3 && level <= 5) {
                        iv_recognition01.setVisibility(View.GONE);
                        iv_recognition02.setVisibility(View.GONE);
                        iv_recognition03.setVisibility(View.VISIBLE);
                        iv_recognition04.setVisibility(View.GONE);
                    } else if (level > 5) {
                        iv_recognition01.setVisibility(View.GONE);
                        iv_recognition02.setVisibility(View.GONE);
                        iv_recognition03.setVisibility(View.GONE);
                        iv_recognition04.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /**
         * 录音机未检测到语音输入事件
         * @param count 未检测到语音输入的次数
         * @return 返回true表示允许继续检测
         */
        @Override
        public boolean onNoVoiceInput(AsrRecorder recorder, int count) {
            Log.i(TAG, "第 " + count + " 次未检测到语音输入");
            return true;
        }

        /**
         * 录音机末端点事件
         * @return 返回true表示允许继续
         */
        @Override
        public boolean onEndOfVoice(AsrRecorder recorder) {
            Log.i(TAG, "语音末端点(语音结束)完成识别");
            return true;
        }

        /**
         * 录音机语音输入检测到前端点事件
         */
        @Override
        public void onVoiceBegin(AsrRecorder recorder) {
            Log.i(TAG, "语音输入检测到前端点");
        }

        /**
         * 录音机语音输入检测到末端点事件
         */
        @Override
        public void onVoiceEnd(AsrRecorder recorder) {
            Log.i(TAG, "语音输入检测到末端点");
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_send_msg);
        // 获取对象
        templateBean = getIntent().getParcelableExtra("msg_model");
        // The intent extras set the launch mode: an optional recipient list, whether it came from
        // scanning, an optional draft id, and the template type. The type is stored in sendType as
        // a string, and initView branches on "0", "1" and "2".
        scanForSend = getIntent().getBooleanExtra("scan_for_send",false);
        infoList = getIntent().getParcelableArrayListExtra("msg_info_list");
        draftId = getIntent().getStringExtra("draft_id");
        int templateType = getIntent().getIntExtra("template_type",0);
        sendType = templateType + "";
        mBottomPopWin = new PopupUtils(this);
        mMorePopWin = new PopupUtils(this);
        // CommonUtil.getCurrentUser() must return a user here, because its mobile becomes the
        // initial userMobile.
        userInfo = CommonUtil.getCurrentUser();
        userMobile = userInfo.getMobile();
        // The open or closed state of the template panel persists across launches under
        // "rh_send_msg_template_expose" and defaults to open.
        isTemplateOpen = SPController.getInstance().getBooleanValue("rh_send_msg_template_expose",true);
        // Without a template extra, the screen falls back to the last template that
        // initTemplateInfo saved, or to the built-in JSON when nothing was saved. As long as
        // parsing succeeds, templateBean is non-null for the rest of the screen.
        if(templateBean == null){
            String defaultTemplate = SPController.getInstance().getValue("default_template",
                    "{\"appId\":\"\",\"appVersion\":\"\",\"auditingStatus\":\"1\",\"company\":\"\",\"createTime\":\"2020-04-23 11:09:57\",\"deviceType\":\"0\",\"extra1\":\"\",\"extra2\":\"\",\"extra3\":\"\",\"id\":\"1\",\"isChecked\":false,\"isDelete\":\"0\",\"isParent\":\"\",\"loginName\":\"\",\"mobile\":\"\",\"pushStatus\":\"\",\"returnUrl\":\"\",\"sequence\":\"50\",\"templateContent\":\"您的快递 {运单号********} ，无人收件且电话无法接通，明天再送，有问题请联系 {手机号******}\",\"templateName\":\"派件无人/无法联系客户\",\"templateType\":\"0\",\"updateTime\":\"2020-04-23 11:09:59\",\"user\":\"\"}");
            templateBean = JsonUtils.parseJson(defaultTemplate, GetSmsTemplateRes.Response.DataBean.class);
        }
        // Sets up the handler, recorder manager and recorder here, before any voice click can
        // reach them.
        initAsrRecorderManager();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeftAndRight("发送短信");
        setTopRightText("保存至草稿箱");
        // Sends the header's "保存至草稿箱" text to onClick. initView hides and detaches it when a
        // non-scan list is passed in.
        mTopRightText.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView iv_back = (ImageView) findViewById(R.id.iv_left);
        iv_bottom_arrow = findViewById(R.id.iv_bottom_arrow);
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_msg_available_count = (TextView) findViewById(R.id.tv_msg_available_count);
        tv_voice_available_count = (TextView) findViewById(R.id.tv_voice_available_count);
        tv_send_mode = (TextView) findViewById(R.id.tv_send_mode);
        tv_msg_title =(TextView) findViewById(R.id.tv_msg_title);
        tv_msg_content =(TextView) findViewById(R.id.tv_msg_content);
        tv_sms_count =(TextView) findViewById(R.id.tv_sms_count);
        tv_letter_count =(TextView) findViewById(R.id.tv_letter_count);
        tv_template_expose =(TextView) findViewById(R.id.tv_template_expose);
        iv_template_expose =(ImageView) findViewById(R.id.iv_template_expose);
        tv_next_input =(TextView) findViewById(R.id.tv_next_input);
        LinearLayout ll_input_tab = (LinearLayout) findViewById(R.id.ll_input_tab);
        et_number_mailno =(EditText) findViewById(R.id.et_number_mailno);
        tv_number_count =(TextView) findViewById(R.id.tv_number_count);
        tv_set_send_time =(TextView) findViewById(R.id.tv_set_send_time);
        lv_address_list = (ListView) findViewById(R.id.lv_address_list);
        rl_expose_bottom = (RelativeLayout) findViewById(R.id.rl_expose_bottom);
        ll_bottom_controller = (LinearLayout) findViewById(R.id.ll_bottom_controller);
        ll_template_content = (LinearLayout) findViewById(R.id.ll_template_content);
        tv_bottom_tab_text = (TextView) findViewById(R.id.tv_bottom_tab_text);
        iv_batch_import = (ImageView) findViewById(R.id.iv_batch_import);
        ll_checkmail_item = (LinearLayout) findViewById(R.id.ll_checkmail_item);
        tv_check_mobile = (TextView) findViewById(R.id.tv_check_mobile);
        tv_check_mailno = (TextView) findViewById(R.id.tv_check_mailno);
        tv_check_confirm = (TextView) findViewById(R.id.tv_check_confirm);
        ImageView iv_phone = (ImageView) findViewById(R.id.iv_phone);
        // Type "0" hides the phone-edit icon. Types "1" and "2" take the contact phone from the
        // end of the template: content ending "...请联系 12345678901" gives userMobile "12345678901".
        // Content shorter than 11 characters makes substring throw.
        switch (sendType){
            case "0":
                iv_phone.setVisibility(View.GONE);
                break;
            case "1":
            case "2":
                // 模板末尾11位为手机号
                String msgContent = templateBean.getTemplateContent();
                userMobile = msgContent.substring(msgContent.length()-11,msgContent.length());
                iv_phone.setVisibility(View.VISIBLE);
                break;
        }
        iv_phone.setOnClickListener(this);
        tv_check_confirm.setOnClickListener(this);
        tv_template_expose.setOnClickListener(this);
        iv_template_expose.setOnClickListener(this);
        rl_expose_bottom.setOnClickListener(this);
        iv_batch_import.setOnClickListener(this);
        findViewById(R.id.iv_msg_scan).setOnClickListener(this);
        findViewById(R.id.iv_msg_voice).setOnClickListener(this);
        findViewById(R.id.tv_change_model).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        findViewById(R.id.iv_setting_number).setOnClickListener(this);
        findViewById(R.id.iv_delete_all).setOnClickListener(this);
        // The adapter is built before initTemplateInfo because that method calls
        // adapter.setHasNumber. The last argument tells it whether the template carries the
        // numbering placeholder.
        adapter = new NumberMailNoAdapter(this,tv_number_count,sourceType,templateBean.getTemplateContent().contains("{编号**}"));

        // Must run before the loop below, because it loads artno, day, batchNo and sortType, which
        // initArtNo reads.
        initTemplateInfo();
        // A non-empty passed list means an external launch. Numbering only happens when the
        // template uses "{编号**}": an item with an art number is split by substringArtNo, and one
        // without gets the next number from initArtNo.
        if(infoList!=null&&infoList.size()!=0){
            // 其他方式唤起
            sourceType = scanForSend?0:1;
            if(!scanForSend){
                mTopRightText.setVisibility(View.INVISIBLE);
                mTopRightText.setOnClickListener(null);
            }
            ll_input_tab.setVisibility(scanForSend?View.VISIBLE:View.GONE);
            for (int i = 0; i < infoList.size(); i++) {
                MsgInfoListBean msgInfoListBean = infoList.get(i);
                if(templateBean.getTemplateContent().contains("{编号**}")){
                    if(!TextUtils.isEmpty(msgInfoListBean.getArtNo())){
                        msgInfoListBean = substringArtNo(msgInfoListBean);
                    }else {
                        msgInfoListBean = initArtNo(msgInfoListBean);
                    }
                }
                adapter.add(msgInfoListBean);
            }
        }else {
            // 手动输入
            ll_input_tab.setVisibility(View.VISIBLE);
        }
        // Applies the persisted expand state. The toggle in onClick flips the same three views.
        ll_template_content.setVisibility(isTemplateOpen ? View.VISIBLE : View.GONE);
        tv_template_expose.setText(isTemplateOpen ? "收起" : "展开");
        iv_template_expose.setImageDrawable(getResources().getDrawable(isTemplateOpen ? R.drawable.mywallet_on_button : R.drawable.mywallet_closed_button));

        // Order matters here. initPopWindow reassigns tv_set_send_time to the popup's view and
        // creates the checkboxes that initData's notice-type callback sets. initData then builds
        // the picker that the send-time controls open.
        initPopWindow();
        initDialog();
        initData();
    }

    /**
     * Inflates the bottom send-options popup and wires its cancel/confirm buttons, send-mode
     * checkboxes and immediate/timed radio group. The popup itself is shown when rl_expose_bottom
     * is clicked.
     */
    private void initPopWindow() {
        View view = UIUtils.inflate(this, R.layout.rh_dialog_msg_send_bottom);
        mBottomPopWin.initMsgPopupWindow(view);
        TextView tv_bottom_cancel = (TextView) view.findViewById(R.id.tv_bottom_cancel);
        TextView tv_bottom_confirm = (TextView) view.findViewById(R.id.tv_bottom_confirm);
        // Replaces the view found in initView, so every later use of tv_set_send_time, including
        // the picker result, targets the popup's time text.
        tv_set_send_time = (TextView) view.findViewById(R.id.tv_set_send_time);
        tv_sms_available = (TextView) view.findViewById(R.id.tv_sms_available);
        tv_call_available = (TextView) view.findViewById(R.id.tv_call_available);
        cb_msg = (CheckBox) view.findViewById(R.id.cb_msg);
        cb_voice = (CheckBox) view.findViewById(R.id.cb_voice);
        RadioGroup rg_send_time = (RadioGroup) view.findViewById(R.id.rg_send_time);
        MyRadioButtonListener listener = new MyRadioButtonListener();
        MyCheckBoxListener checkBoxListener = new MyCheckBoxListener();
        tv_bottom_cancel.setOnClickListener(this);
        tv_bottom_confirm.setOnClickListener(this);
        cb_msg.setOnCheckedChangeListener(checkBoxListener);
        cb_voice.setOnCheckedChangeListener(checkBoxListener);
        rg_send_time.setOnCheckedChangeListener(listener);
    }

    /**
     * Prepares three builders: editing the contact phone, adding a mobile for a mail number, and
     * naming a draft. Each dialog is created on its first show and reused afterwards, so the
     * EditTexts captured here stay the ones on screen.
     */
    private void initDialog() {
        editBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.rh_pop_msg_phone_edit, null);
        et_input_phone = (EditText) view.findViewById(R.id.et_input_phone);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_true = (TextView) view.findViewById(R.id.tv_true);
        // Pre-filled with userMobile, which initView has already taken from the template for types
        // 1 and 2.
        et_input_phone.setText(userMobile);
        tv_true.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        editBuilder.setView(view);

        addBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater_add = LayoutInflater.from(this);
        View view_add = XMLParseInstrumentation.inflate(inflater_add, R.layout.rh_pop_msg_phone_add, null);
        et_add_phone = (EditText) view_add.findViewById(R.id.et_add_phone);
        TextView tv_add_cancel = (TextView) view_add.findViewById(R.id.tv_add_cancel);
        TextView tv_add_true = (TextView) view_add.findViewById(R.id.tv_add_true);
        tv_add_true.setOnClickListener(this);
        tv_add_cancel.setOnClickListener(this);
        addBuilder.setView(view_add);

        draftBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater_draf = LayoutInflater.from(this);
        View view_draf = XMLParseInstrumentation.inflate(inflater_draf, R.layout.rh_pop_add_draf_name, null);
        et_draf_name = (EditText) view_draf.findViewById(R.id.et_draf_name);
        TextView tv_concel_draf = (TextView) view_draf.findViewById(R.id.tv_concel_draf);
        TextView tv_save_draf = (TextView) view_draf.findViewById(R.id.tv_save_draf);

        tv_concel_draf.setOnClickListener(this);
        tv_save_draf.setOnClickListener(this);
        draftBuilder.setView(view_draf);
    }

    /**
     * Gives the bean the current artno, advances and persists the counter, then builds the text
     * art number and the "next" label. Example: artno 7, sortType "递增", batchNo "日期", day 5. The
     * bean gets int 7, art number "05" followed by getNumberString(7), and batch "5"; artno
     * becomes 8 and is saved.
     */
    private MsgInfoListBean initArtNo(MsgInfoListBean msgInfoListBean) {
        String artNo = MsgUtils.getNumberString(artno);
        msgInfoListBean.setArtNoInt(artno);
        // Stepping stops at the bounds: 9999 stays 9999 when increasing and 1 stays 1 when
        // decreasing, so later recipients repeat the bound value.
        if(TextUtils.equals(sortType,"递增")){
            if(artno<9999){
                artno = artno+1;
            }
        }
        if(TextUtils.equals(sortType,"递减")){
            if(artno>1){
                artno = artno -1;
            }
        }
        // Saved after every assignment, so numbering continues across launches on the same day.
        SPController.getInstance().setValueint("rh_send_msg_artno",artno);
        // Days below 10 get a leading zero in the art number and the label, but the batch stays
        // unpadded; day 5 gives batch "5".
        if(TextUtils.equals(batchNo,"日期")){
            if (day < 10) {
                msgInfoListBean.setArtNo("0" + day + artNo);
                msgInfoListBean.setBatchNo(day + "");
                tv_next_input.setText("待添加编号:0"+day + "-" + MsgUtils.getNumberString(artno));
            } else {
                msgInfoListBean.setArtNo(day + artNo);
                msgInfoListBean.setBatchNo(day + "");
                tv_next_input.setText("待添加编号:"+day + "-" + MsgUtils.getNumberString(artno));
            }
        }else {
            msgInfoListBean.setArtNo(batchNo + artNo);
            msgInfoListBean.setBatchNo(batchNo);
            tv_next_input.setText("待添加编号:"+batchNo + "-" + MsgUtils.getNumberString(artno));
        }
        return msgInfoListBean;
    }
    /**
     * Splits an existing art number by length. A 5-character value takes its first character as
     * batch: "51234" gives batch "5" and 1234. Any other length parses the first two characters as
     * the batch: "051234" gives "5" and 1234. The rest must be digits or parseInt throws, and a
     * value shorter than two characters fails in substring.
     */
    private MsgInfoListBean substringArtNo(MsgInfoListBean msgInfoListBean) {
        String artno = msgInfoListBean.getArtNo();
        String sub2 = "";
        if(artno.length()==5){
            String sub1 = artno.substring(0,1);
            sub2 = artno.substring(1);
            msgInfoListBean.setBatchNo(sub1);
            msgInfoListBean.setArtNoInt(Integer.parseInt(sub2));
        }else {
            String sub1 = artno.substring(0,2);
            sub2 = artno.substring(2);
            msgInfoListBean.setBatchNo(Integer.parseInt(sub1)+"");
        }
        msgInfoListBean.setArtNoInt(Integer.parseInt(sub2));
        return msgInfoListBean;
    }
    /**
     * Binds the adapter, installs the typing watcher, asks for the default notice type and finally
     * builds the time picker.
     */
    private void initData() {
        lv_address_list.setAdapter(adapter);
        if(infoList == null){
            infoList = new ArrayList<>();
        }
        adapter.setData(infoList);
        et_number_mailno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dispatches on length. 11 characters is treated as a mobile and added at once if
                // CommonUtil.checkMsgMobile accepts it. 13 or 15 characters is treated as a mail
                // number and looked up. Any other length, including the empty text after an add,
                // hides the confirmation row.
                input = editable.toString();
                if(input.length()==11){
                    //查询手机号
                    if( CommonUtil.checkMsgMobile(input)){
                        addMailNoItem("",input);
                    }
                }else if(input.length() == 13||input.length() == 15){
                    //查询单号
                    if (CommonUtil.checkIsOrder(input)) {
                        // A 13-character number shows the confirmation row and waits for
                        // tv_check_confirm. A 15-character number is added automatically when the
                        // lookup returns a mobile, or opens the add dialog when it returns an
                        // empty one.
                        if(input.length() == 13){
                            queryData = "";
                            ll_checkmail_item.setVisibility(View.VISIBLE);
                            tv_check_mailno.setText(input);
                        }
                        CheckMailNoReq.Request request = new CheckMailNoReq.Request();
                        List<CheckMailNoReq.Request.MailNosBean> mailNos = new ArrayList<>();
                        CheckMailNoReq.Request.MailNosBean mailNosBean = new CheckMailNoReq.Request.MailNosBean();
                        String value = StringUtils.getReplaceNO(CommonUtil.getCurrentUser().getMobile());
                        // The lookup id joins the masked user mobile from
                        // StringUtils.getReplaceNO, the value of MathUtils.getRandom(6) and a
                        // trailing "0".
                        String idValue = value + MathUtils.getRandom(6) + "0";
                        mailNosBean.setPriority("1");
                        mailNosBean.setMailNo(input);
                        mailNosBean.setId(idValue);
                        mailNos.add(mailNosBean);
                        request.setMailNos(mailNos);
                        YYSmsSdk.getInstance().checkMailNo(mContext, request, new YYSmsResultListener<CheckMailNoRes.Response>() {
                            @Override
                            public void onSuccess(CheckMailNoRes.Response respons) {
                                if (respons.isResult()) {
                                    queryData = "";
                                    CheckMailNoRes.Response.DataBean data = respons.getData();
                                    if (data != null) {
                                        List<CheckMailNoRes.Response.DataBean.ItemBean> item = data.getItem();
                                        // Only the first returned item is used; its getPrivately()
                                        // value becomes the mobile paired with this mail number.
                                        if (!item.isEmpty()) {
                                            String mobile = item.get(0).getPrivately();
                                            queryData = mobile;
                                            if(!TextUtils.isEmpty(queryData)){
                                                if (input.length() == 13) {
                                                    tv_check_mobile.setText(queryData);
                                                }
                                                if(input.length() == 15){
                                                    addMailNoItem(input,queryData);
                                                }
                                            }else {
                                                // For a 15-character number with no stored mobile,
                                                // this clears the shown mobile and asks for one.
                                                // tv_add_true then pairs the typed mobile with
                                                // input.
                                                if(input.length() == 15){
                                                    tv_check_mobile.setText("");
                                                    showAddDialog();
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                UIUtils.showToastSafe(errorMessage);
                            }

                            @Override
                            public void onFalse(CheckMailNoRes.Response respons) {
                                UIUtils.showToastSafe("查询失败");
                            }
                        });
                    } else {
                        if(input.length()==15){
                            UIUtils.showToastSafe("请输入正确的运单号");
                        }
                    }
                }else {
                    ll_checkmail_item.setVisibility(View.GONE);
                }
            }
        });
        // The default notice type sets the send-mode checkboxes and sendMode: 0 is message only, 1
        // is voice only, 2 is both, and any other value falls back to message only. Errors and
        // false replies change nothing, leaving sendMode "0" and supplyType null.
        GetNoticeTypeReq.Request request = new GetNoticeTypeReq.Request();
        YYSmsSdk.getInstance().getDefaultNoticeType(this, request, new YYSmsResultListener<GetNoticeTypeRes.Response>() {
            @Override
            public void onSuccess(GetNoticeTypeRes.Response response) {
                if (response.getData() != null) {
                    switch (response.getData().getNoticeType()){
                        // setChecked fires MyCheckBoxListener whenever the state actually changes,
                        // and that listener also writes sendMode. Each case checks the wanted box
                        // before unchecking the other, so the final boxes, mode and text agree
                        // with the explicit assignments here.
                        case 0:
                            // 默认短信
                            cb_msg.setChecked(true);
                            cb_voice.setChecked(false);
                            sendMode = "0";
                            tv_bottom_tab_text.setText("短信");
                            tv_msg_available_count.setText("可发短信"+ availableSms +"条");
                            break;
                        case 1:
                            // 默认语音
                            cb_voice.setChecked(true);
                            cb_msg.setChecked(false);
                            sendMode = "1";
                            tv_bottom_tab_text.setText("语音");
                            tv_msg_available_count.setText("可发语音"+ availableCall +"条");
                            break;
                        case 2:
                            //默认短信+ 语音
                            cb_msg.setChecked(true);
                            cb_voice.setChecked(true);
                            sendMode = "0,1";
                            tv_bottom_tab_text.setText("短信、语音");
                            tv_msg_available_count.setText("可发短信"+ availableSms +"条或语音"+availableCall+"条");
                            break;
                        default:
                            cb_msg.setChecked(true);
                            cb_voice.setChecked(false);
                            sendMode = "0";
                            tv_bottom_tab_text.setText("短信");
                            tv_msg_available_count.setText("可发短信"+ availableSms +"条");
                            break;
                    }
                    supplyType = response.getData().getSupplyType();

                }
            }

            @Override
            public void onError(String errormsg) {

            }

            @Override
            public void onFalse(GetNoticeTypeRes.Response response) {

            }
        });
        initNoLinkOptionsPicker();
    }

    /**
     * The first call creates and shows the dialog through builder.show(); later calls reshow the
     * same instance.
     */
    private void showAddDialog() {
        if(addDialog == null){
            addDialog = addBuilder.show();
        }else {
            addDialog.show();
        }
    }

    /**
     * Creates a bean from the mobile and mail number (empty for phone-only input) and numbers it
     * when the template uses "{编号**}". After adding it, clearing the field fires the watcher with
     * empty text, which hides the confirmation row.
     */
    private void addMailNoItem(String mailNo, String mobile) {
        MsgInfoListBean msgInfoListBean = new MsgInfoListBean(mobile,mailNo);
        MsgInfoListBean data;
        if(templateBean.getTemplateContent().contains("{编号**}")){
            data = initArtNo(msgInfoListBean);
        }else {
            data = msgInfoListBean;
        }
        adapter.add(data);
        et_number_mailno.setText("");
    }

    /**
     * Shows the template, saves it as "default_template", updates the billing and length text, and
     * reloads the numbering state. Example: 70-character content shows "此条短信按2条收费" and "76/134";
     * content of 64 characters or fewer counts as one.
     */
    private void initTemplateInfo() {
        if(templateBean!=null){
            SPController.getInstance().setValue("default_template",JsonUtils.objectToJson(templateBean));
            tv_msg_title.setText(templateBean.getTemplateName());
            tv_msg_content.setText(templateBean.getTemplateContent());
            int count = templateBean.getTemplateContent().length();
            tv_sms_count.setText("此条短信按"+(count > 64 ?2:1)+"条收费");
            tv_letter_count.setText(count+5+1+"/134");
            adapter.setHasNumber(templateBean.getTemplateContent().contains("{编号**}"));

            artno = SPController.getInstance().getValueint("rh_send_msg_artno",1);
            day = Integer.parseInt(DateFormatUtils.getCurrentDate(DateFormatUtils.dateFormatdd));
            batchNo = SPController.getInstance().getValue("rh_send_msg_batchno_new","日期");
            sortType = SPController.getInstance().getValue("rh_send_msg_sort_type","递增");
            // "rh_send_msg_batchno" holds the last day seen. When it differs from today, artno
            // restarts at 1 and today is stored, so numbering begins again each new day.
            int spBatchNo = SPController.getInstance().getValueint("rh_send_msg_batchno",0);
            // 日期变化后编号重新从1开始
            if(spBatchNo!=day){
                artno = 1;
                SPController.getInstance().setValueint("rh_send_msg_batchno",day);
            }
            String nextNo = MsgUtils.getNumberString(artno);
            if(TextUtils.equals(batchNo,"日期")){
                if(day < 10 ){
                    tv_next_input.setText("待添加编号:0"+day + "-" + nextNo);
                }else {
                    tv_next_input.setText("待添加编号:"+day + "-" + nextNo);
                }
            }else {
                tv_next_input.setText("待添加编号:"+batchNo + "-" + nextNo);
            }
        }

    }

    @Override
    protected void onResume() {
        // The balance is reloaded every time the screen returns to the foreground, for example
        // after RechargeActivity. The instrumentation calls bracket the whole resume.
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        refreshAvailable();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    /**
     * Requests both balances and writes them into the header and popup counters. parseInt throws
     * if either balance text is not a plain integer. The text set here always shows both counts,
     * replacing the mode-specific text from the notice-type and checkbox code.
     */
    private void refreshAvailable() {
        GetBalanceReq.Request request = new GetBalanceReq.Request();
        YYSmsSdk.getInstance().getBalance(mContext, request, new YYSmsResultListener<GetBalanceRes.Response>() {

            @Override
            public void onSuccess(GetBalanceRes.Response response) {
                if (response != null) {
                    GetBalanceRes.Response.DataBean dataBean = response.getData();
                    if (dataBean != null) {
                        availableCall = Integer.parseInt(dataBean.getWalletToVoiceCall());
                        availableSms = Integer.parseInt(dataBean.getWalletToSms());
                        tv_msg_available_count.setText("可发短信"+ availableSms +"条或语音"+ availableCall +"条");
                        tv_sms_available.setText("可发短信"+ availableSms +"条或语音"+ availableCall +"条");
                    }
                }
            }

            @Override
            public void onError(String errormsg) {
                UIUtils.showToastSafe(errormsg);
            }

            @Override
            public void onFalse(GetBalanceRes.Response response) {
            }
        });
    }

    /**
     * 发送时间选择器
     */
    private OptionsPickerView pickerView;
    /**
     * Column values from the day, time and minute string arrays; the picker's three indices index
     * into these lists.
     */
    private List<String> dayList;
    private List<String> timeList;
    private List<String> minuteList;
    /**
     * Last picked time, in the form built by getSelectTime. It stays null until the picker reports
     * a choice, and sendMsgHttp only sends it when sendStatus is "1".
     */
    private String delaySendTime;

    /**
     * 初始化options选择器
     */
    private void initNoLinkOptionsPicker() {
        dayList = Arrays.asList(getResources().getStringArray(R.array.day));
        timeList = Arrays.asList(getResources().getStringArray(R.array.time));
        minuteList = Arrays.asList(getResources().getStringArray(R.array.minute));
        // Confirming a selection rebuilds delaySendTime and shows it in the popup's time text.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                dayList.get(options1);
                getSelectTime(options1, options2, options3);
                tv_set_send_time.setText(delaySendTime);

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Every wheel change rebuilds delaySendTime. If the result parses to a moment
                // before now, the wheels jump to the same next ten-minute slot used as the default
                // below, and a toast explains why.
                getSelectTime(options1, options2, options3);

                if (delaySendTime != null && !TextUtils.isEmpty(delaySendTime)) {
                    if (DateFormatUtils.formatTimeToMillisecond(delaySendTime) < System.currentTimeMillis()) {
                        int hour = Integer.parseInt(DateFormatUtils.getCurrentDate("HH"));
                        String minunuStr = DateFormatUtils.getCurrentDate("mm").substring(0, 1);
                        int minitue = Integer.parseInt(minunuStr);
                        if (minitue == 5) {
                            pickerView.setSelectOptions(hour == 23 ? 1 : 0, (hour + 1) % 24, 0);
                        } else {
                            pickerView.setSelectOptions(0, hour, minitue + 1);
                        }
                        UIUtils.showToastSafe("发送时间小于当前时间");
                    }
                }
            }
        }).build();

        pickerView.setNPicker(dayList, timeList, minuteList);
        // 默认选中当前时间之后最近的十分钟
        int hour = Integer.parseInt(DateFormatUtils.getCurrentDate("HH"));
        String minunuStr = DateFormatUtils.getCurrentDate("mm").substring(0, 1);
        int minitue = Integer.parseInt(minunuStr);
        // Picks the next ten-minute slot from the tens digit of the current minute. Example: 14:37
        // selects (0, 14, 4), and 14:52 rolls over to (0, 15, 0). The hour is used directly as the
        // timeList index, and 23:5x rolls over to (1, 0, 0).
        if (minitue == 5) {
            pickerView.setSelectOptions(hour == 23 ? 1 : 0, (hour + 1) % 24, 0);
        } else {
            pickerView.setSelectOptions(0, hour, minitue + 1);
        }
    }

    /**
     * 获取用户选择得时段
     *
     * @param options1 选择得日
     * @param options2 选择得小时
     * @param options3 选择得分钟
     */
    private void getSelectTime(int options1, int options2, int options3) {
        // Joins the day string from DateFormatUtils.getNear3Days(options1), the chosen hour and
        // minute entries and ":00". The result must parse with
        // DateFormatUtils.formatTimeToMillisecond for the past-time check to work.
        delaySendTime = DateFormatUtils.getNear3Days(options1) + " " + timeList.get(options2) + ":" + minuteList.get(options3) + ":00";
    }

    @Override
    public void onClick(View v) {
        // Every exit path, including each early return below, has to call
        // MethodInfo.onClickEventEnd and SensorsDataAutoTrackHelper.trackViewOnClick to close the
        // bracket opened here.
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        // The phone-edit icon is only visible for template types 1 and 2. Its dialog is created on
        // the first tap and reused afterwards.
        if (id == R.id.iv_phone) {
            if(dialog==null){
                dialog = editBuilder.show();
            }else {
                dialog.show();
            }
        } else if (id == R.id.tv_true) {
            // A valid phone replaces every occurrence of the old userMobile in the template text.
            // userMobile then takes the new value, so the next edit can find it again.
            String phone = et_input_phone.getText().toString().trim();
            if(CommonUtil.checkMsgMobile(phone)){
                templateBean.setTemplateContent(templateBean.getTemplateContent().replace(userMobile,phone));
                userMobile = phone;
                tv_msg_content.setText(templateBean.getTemplateContent());
                if(dialog!=null){
                    dialog.dismiss();
                }
            }else {
                UIUtils.showToastSafe("手机号不正确");
            }
        } else if (id == R.id.tv_cancel) {
            if(dialog!=null){
                dialog.dismiss();
            }
        } else if (id == R.id.tv_send) {
            // A second tap within 2000 ms, tracked under the key "tv_send", is rejected with a
            // toast.
            if(CommonUtil.isFastDoubleClick(2000,"tv_send")){
                UIUtils.showToastSafe("小哥,你点击太快了,请稍后再试!");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            List<MsgInfoListBean> data = adapter.getData();
            if(data==null||data.size()==0){
                UIUtils.showToastSafe("收信人不能为空");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(templateBean==null){
                UIUtils.showToastSafe("请选择模板");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Timed sending requires a picked time; immediate sending skips this check.
            if(TextUtils.equals(sendStatus,"1")){
                if(delaySendTime==null||delaySendTime==""){
                    UIUtils.showToastSafe("请选择延迟发送时间");
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            // When the SMS balance is zero, the recharge prompt is shown only once, because
            // SMS_RECHARGE_TIPS is set right after showing it; later taps send straight away.
            // "继续使用" sends and "去充值" opens RechargeActivity.
            if(availableSms<1){
                boolean isShow = SPController.getInstance().getBooleanValue(SPController.id.SMS_RECHARGE_TIPS, false);
                if (isShow) {
                    sendMsgHttp(data);
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                DialogUtils.createDialog(mContext, "温馨提示", mContext.getString(R.string.sms_recharge_tip),
                        "去充值", "继续使用", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, SendMsgActivity.class);
                                startActivity(new Intent(mContext, RechargeActivity.class));
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, SendMsgActivity.class);
                                sendMsgHttp(data);
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).show();
                SPController.getInstance().setBooleanValue(SPController.id.SMS_RECHARGE_TIPS, true);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The shortfall check counts two units for content over 64 characters. Example: 30
            // recipients with 70-character content need 60 units, so a balance of 50 shows the
            // prompt, while 25 recipients (50 units) send directly.
            int size = (templateBean.getTemplateContent().length()) > 64 ? 2 : 1;
            if(data.size()*size>availableSms){
                DialogUtils.createDialog(mContext, "温馨提示", mContext.getString(R.string.sms_recharge_less_tip),
                        "去充值", "继续使用", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, SendMsgActivity.class);
                                startActivity(new Intent(mContext, RechargeActivity.class));
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, SendMsgActivity.class);
                                sendMsgHttp(data);
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).show();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            sendMsgHttp(data);
        } else if (id == R.id.tv_change_model) {
            // Opens template choice with the current template id. A returned result code 101
            // carrying "msg_model" swaps the template in onActivityResult.
            Intent intent = new Intent(mContext, ChooseMsgActivity.class);
            intent.putExtra("translate",true);
            intent.putExtra("templateId",templateBean.getId());
            startActivityForResult(intent, 101);
        } else if (id == R.id.tv_right) {
            // Saving a draft needs at least one recipient. The name dialog's tv_save_draf then
            // validates the name and calls addDraft.
            if(CommonUtil.isFastDoubleClick(2000,"tv_right")){
                UIUtils.showToastSafe("小哥,你点击太快了,请稍后再试!");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            List<MsgInfoListBean> data_draf = adapter.getData();
            if(data_draf==null||data_draf.size()==0){
                UIUtils.showToastSafe("收信人不能为空");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(draftDialog==null){
                draftDialog = draftBuilder.show();
            }else {
                draftDialog.show();
            }
        } else if (id == R.id.tv_set_send_time) {
            if(mBottomPopWin.isShow()){
                mBottomPopWin.disMiss();
            }
            // Closes the bottom popup if it is open, then shows the picker.
            pickerView.show();
        } else if (id == R.id.iv_msg_scan) {
            // A scan returning RESULT_OK with "scan_list" is merged through removeRepeatModle.
            Intent intent_scan = new Intent(this,MsgScanActivity.class);
            intent_scan.putExtra("scan_from", 1);
            startActivityForResult(intent_scan,100);
        } else if (id == R.id.iv_msg_voice) {
            // 判断麦克风权限
            checkPermissionGranted("android.permission.RECORD_AUDIO");
            // Voice input has three gates: the current microphone grant (checked, never requested
            // here), successful recorder init, and the local grammar capability key. A different
            // key returns without any feedback.
            if (!mIsAudioPermissionGranted) {
                PermissionUtils.showAlertDialog(this, "麦克风权限被拒绝", "权限管理-->打开麦克风的权限");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 打开录音机对话框
            if (!isInitRecorder) {
                UIUtils.showToastSafe("录音机初始化失败！");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // 启动录音机
            if (!AccountInfo.getInstance().getCapKey().equalsIgnoreCase("asr.local.grammar.v4")) {
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 配置config
            String config = mAsrRecorderManager.getAsrRecogConfigForLocalGrammar();
            // 加载grammar
            String grammarContent = mAsrRecorderManager.loadGrammar("phonenum.gram");
            // 配置grammarParam
            String grammarId = mAsrRecorderManager.getLoadGrammarConfig();
            // Starts recording with the local-grammar config, the "phonenum.gram" grammar and the
            // init config from initAsrRecorderManager. showDialog then displays the level icons
            // that onAudioRecorded toggles.
            mAsrRecorder.start(config, asrInitConfig, grammarContent, grammarId);
            showDialog();
        } else if (id == R.id.tv_bottom_cancel || id == R.id.tv_bottom_confirm) {
            // Both buttons only close the popup; the listeners have already applied the chosen
            // options as they changed.
            mBottomPopWin.disMiss();
        } else if (id == R.id.rl_expose_bottom) {
            // The bottom popup is only shown on KitKat and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mBottomPopWin.showAtBottom(ll_bottom_controller);
            }
        } else if (id == R.id.tv_template_expose || id == R.id.iv_template_expose) {
            // Flips the panel, persists the new state and updates the label and icon to match.
            ll_template_content.setVisibility(isTemplateOpen ? View.GONE : View.VISIBLE);
            isTemplateOpen = !isTemplateOpen;
            SPController.getInstance().setBooleanValue("rh_send_msg_template_expose", isTemplateOpen);
            tv_template_expose.setText(isTemplateOpen ? "收起" : "展开");
            iv_template_expose.setImageDrawable(getResources().getDrawable(isTemplateOpen ? R.drawable.mywallet_on_button : R.drawable.mywallet_closed_button));
        } else if (id == R.id.iv_batch_import) {
            // Batch import answers with result code 103 and a "numStr" list.
            Intent intent_num = new Intent(this,MsgNumImportActivity.class);
            startActivityForResult(intent_num,0);
        } else if (id == R.id.tv_customer) {
            UIUtils.showToastSafe("我的客户");
        } else if (id == R.id.iv_setting_number) {
            if (mMorePopWin != null) {
                if(mMorePopWin.isShow()){
                    mMorePopWin.disMiss();
                }
            }
            startActivityForResult(new Intent(this,NumberSettingActivity.class),0);
        } else if (id == R.id.iv_delete_all) {
            // Clears every recipient without confirmation; the numbering counter keeps its current
            // value.
            adapter.clear();
        } else if (id == R.id.tv_add_cancel) {
            if(addDialog!=null){
                addDialog.dismiss();
            }
        } else if (id == R.id.tv_add_true) {
            // Pairs the typed mobile with the current input as the mail number, then clears the
            // field for the next use of the reused dialog.
            String mobile = et_add_phone.getText().toString().trim();
            if(CommonUtil.checkMsgMobile(mobile)){
                addMailNoItem(input,mobile);
                et_add_phone.setText("");
                if(addDialog!=null){
                    addDialog.dismiss();
                }
            }else {
                UIUtils.showToastSafe("手机号不正确");
            }
        } else if (id == R.id.tv_check_confirm) {
            // Uses the looked-up mobile when the lookup found one, and otherwise asks for one in
            // the add dialog.
            if(!TextUtils.isEmpty(queryData)){
                addMailNoItem(input,queryData);
            }else {
                showAddDialog();
            }
        } else if (id == R.id.tv_save_draf) {
            // Draft names must be non-empty and pass StringUtils.isContainMsgEmoji. The dialog
            // closes after addDraft has issued its request, not after the reply.
            String draf_name = et_draf_name.getText().toString().trim();
            if(TextUtils.isEmpty(draf_name)){
                UIUtils.showToastSafe("请添加草稿名称");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(StringUtils.isContainMsgEmoji(draf_name)){
                UIUtils.showToastSafe("不支持表情符号和特殊字符，请重新录入！");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            addDraft();
            draftDialog.dismiss();
        } else if (id == R.id.tv_concel_draf) {
            if(draftDialog!=null){
                draftDialog.dismiss();
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Maps sourceType to the draft source string (0→"4", 1→"3", 2→"2", anything else "4") and
     * copies the template fields and draft name. Each recipient contributes mail number, art
     * number and mobile; add(0, …) stores them in reverse adapter order. On success the list is
     * cleared and result 6000 is set while the screen stays open.
     */
    private void addDraft() {
        AddSmsDraftReq.Request request = new AddSmsDraftReq.Request();
        switch (sourceType){
            case 0:
                request.setSource("4");
                break;
            case 1:
                request.setSource("3");
                break;
            case 2:
                request.setSource("2");
                break;
            default:
                request.setSource("4");
                break;
        }
        List<AddSmsDraftReq.Request.ReqBean> reqBeans = new ArrayList<>();
        List<MsgInfoListBean> data = adapter.getData();
        request.setTemplateContent(templateBean.getTemplateContent());
        request.setTemplateName(templateBean.getTemplateName());
        request.setTemplateId(templateBean.getId());
        request.setBatchName(et_draf_name.getText().toString().trim());
        // The name field is cleared right after it is read, so the reused dialog opens empty next
        // time.
        et_draf_name.setText("");
        request.setSendType(Integer.parseInt(sendType));
        for (MsgInfoListBean msgInfoListBean:data) {
            AddSmsDraftReq.Request.ReqBean reqBean = new AddSmsDraftReq.Request.ReqBean();
            reqBean.setMailNo(msgInfoListBean.getMailNo());
            reqBean.setArtno(msgInfoListBean.getArtNo());
            reqBean.setReceiverMobile(msgInfoListBean.getNumber());
            reqBeans.add(0,reqBean);
        }
        request.setReq(reqBeans);
        YYSmsSdk.getInstance().addSmsDraft(this, request, new YYSmsResultListener<AddSmsDraftRes.Response>() {
            @Override
            public void onSuccess(AddSmsDraftRes.Response response) {
                if(response.isResult()){
                    // 清空数据
                    UIUtils.showToastSafe("保存成功");
                    adapter.clear();
                    setResult(6000);
                }else {
                    String remark = response.getRemark();
                    UIUtils.showToastSafe(TextUtils.isEmpty(remark)?"保存失败":remark);
                }
            }

            @Override
            public void onFalse(AddSmsDraftRes.Response response) {
                UIUtils.showToastSafe("保存失败");
            }

            @Override
            public void onError(String errormsg) {
                UIUtils.showToastSafe(errormsg);
            }
        });
    }

    /**
     * 初始化对话框 语音识别
     */
    private void showDialog(){
        // Builds a fresh untitled dialog on each voice start and binds the four level icons used
        // by onAudioRecorded. dimAmount 0 removes the background dimming.
        mMdialog = new Dialog(mContext, R.style.loading_progress_dialog);
        mMdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.gm_dialog_recognition_, null);
        iv_recognition01 = view.findViewById(R.id.iv_recognition01);
        iv_recognition02 = view.findViewById(R.id.iv_recognition02);
        iv_recognition03 = view.findViewById(R.id.iv_recognition03);
        iv_recognition04 = view.findViewById(R.id.iv_recognition04);
        mMdialog.setContentView(view);
        Window window = mMdialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
        mMdialog.show();
        // Dismissing the dialog ends recording: state 2 cancels, state 1 stops with true, and any
        // other state leaves the recorder alone.
        mMdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 取消或停止录音机
                if (mAsrRecorder.getState() == 2) {
                    mAsrRecorder.cancel();
                } else if (mAsrRecorder.getState() == 1) {
                    mAsrRecorder.stop(true);
                }
            }
        });
    }

    /**
     * Immediate mode sets sendStatus "0" and detaches the time text's click. Timed mode sets "1",
     * attaches the click and opens the picker at once, closing the popup first.
     */
    private class MyRadioButtonListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_forthwith_send) {
                // 即时
                sendStatus = "0";
                tv_send_mode.setText("即时");
                // With the listener removed, tapping the time text does nothing in immediate mode.
                tv_set_send_time.setOnClickListener(null);
            } else if (checkedId == R.id.rb_timer_send) {
                // 定时
                if(mBottomPopWin.isShow()){
                    mBottomPopWin.disMiss();
                }
                sendStatus = "1";
                tv_send_mode.setText("定时");
                tv_set_send_time.setOnClickListener(SendMsgActivity.this);
                pickerView.show();
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        }
    }
    /**
     * The listener runs after the box has already changed, so isChecked and isChecked() report the
     * new state. Unchecking the last checked box re-checks it, which runs this listener again with
     * true; that nested call sets the mode, and this call returns. Otherwise sendMode becomes
     * "0,1", "0" or "1" to match the boxes.
     */
    private class MyCheckBoxListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                buttonView.setChecked(isChecked);
            } else {
                // 至少保留一种发送方式
                if(cb_msg.isChecked()||cb_voice.isChecked()){
                    buttonView.setChecked(isChecked);
                }else {
                    buttonView.setChecked(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    return;
                }
            }
            if(cb_msg.isChecked()&&cb_voice.isChecked()){
                sendMode = "0,1";
                tv_bottom_tab_text.setText("短信、语音");
                tv_msg_available_count.setText("可发短信"+availableSms+"条或语音"+availableCall+"条");
            }else if(cb_msg.isChecked()){
                sendMode = "0";
                tv_bottom_tab_text.setText("短信");
                tv_msg_available_count.setText("可发短信"+ availableSms +"条");
            }else if(cb_voice.isChecked()){
                sendMode = "1";
                tv_bottom_tab_text.setText("语音");
                tv_msg_available_count.setText("可发语音"+availableCall+"条");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }
    }
    /**
     * 短信发送
     */
    private void sendMsgHttp(List<MsgInfoListBean> data) {
        // Builds one request carrying source, timing, send type, supply modes and send modes. It
        // then adds one entry per recipient, whose content is the template filled by
        // MsgUtils.replaceContent for that recipient.
        SendSmsReq.Request request = new SendSmsReq.Request();
        // Same sourceType mapping as addDraft, but as integers.
        switch (sourceType){
            case 0:
                request.setSource(4);
                break;
            case 1:
                request.setSource(3);
                break;
            case 2:
                request.setSource(2);
                break;
            default:
                request.setSource(4);
                break;
        }
        request.setSendStatus(sendStatus);
        // The delay time is only sent for timed sending; immediate sends carry an empty string.
        request.setDelaySendTime(TextUtils.equals(sendStatus,"1")?delaySendTime:"");
        request.setSendType(sendType);
        request.setSupplyModes(supplyType);
        List<String> sendModeStrs = new ArrayList<>();
        // Splitting "0,1" gives ["0","1"], and a single mode gives a one-element list.
        String[] split = sendMode.split(",");
        for (String mode:split) {
            sendModeStrs.add(mode);
        }
        request.setSendMode(sendModeStrs);

        List<SendSmsReq.Request.ReqBean> reqBeans = new ArrayList<>();

        for (MsgInfoListBean msgInfo:data) {
            SendSmsReq.Request.ReqBean reqBean = new SendSmsReq.Request.ReqBean();
            reqBean.setReceiverMobile(msgInfo.getNumber());
            reqBean.setMailNo(msgInfo.getMailNo());
            reqBean.setArtno(msgInfo.getArtNo());
            reqBean.setContent(MsgUtils.replaceContent(templateBean.getTemplateContent(),msgInfo));
            reqBeans.add(reqBean);
        }
        request.setReq(reqBeans);
        YYSmsSdk.getInstance().sendSms(mContext, request, new YYSmsResultListener<SendSmsRes.Response>() {
            @Override
            public void onSuccess(SendSmsRes.Response response) {
                if (response.isResult()) {
                    String code = response.getCode();
                    // Any accepted send clears the stored "scan_info_data".
                    SPController.getInstance().setValue("scan_info_data","");
                    TextUtils.equals(code, "102");
                    // 是否是扫码发送
                    UIUtils.showToastSafe("已发送");
                    // sourceType 0 keeps the screen open with an emptied list. Other launches
                    // finish, returning 5000 when there is no draft id and 6000 when there is one.
                    if (sourceType == 0) {
                        adapter.clear();
                        adapter.refreshCount();
                    }else {
                        if (TextUtils.isEmpty(draftId)) {
                            setResult(5000);
                        }else {
                            setResult(6000);
                        }
                        finish();
                    }
                } else {
                    String remark = response.getRemark();
                    if(remark!=null){
                        UIUtils.showToastSafe(remark);
                    }
                }
                // The balance is reloaded after every onSuccess, whether or not the server
                // accepted the batch.
                refreshAvailable();
            }

            @Override
            public void onFalse(SendSmsRes.Response response) {
                if(response!=null){
                    String remark = response.getRemark();
                    if(remark!=null&&!TextUtils.isEmpty(remark)){
                        UIUtils.showToastSafe(remark);
                    }
                }
            }

            @Override
            public void onError(String errormsg) {
                UIUtils.showToastSafe("网络异常");
            }
        });
    }

    /**
     * Reads the current grant into mIsAudioPermissionGranted without prompting the user.
     */
    public void checkPermissionGranted(String permission) {
        mIsAudioPermissionGranted = ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED;
        LogUtils.i("isOpenStoragePermission3", "" + mIsAudioPermissionGranted);
    }

    /**
     * 设置语音识别
     */
    private void initAsrRecorderManager() {
        // A Handler created with no arguments binds to the looper of the thread that creates it,
        // so WeakRefHandler processes recognition results on the thread running init.
        mUIHandle = new WeakRefHandler(this);
        mAsrRecorderManager = AsrRecorderManager.getInstance(this);
        // isInitRecorder records whether initAsrRecorder succeeded; the voice button refuses to
        // start otherwise.
        isInitRecorder = mAsrRecorderManager.initAsrRecorder();
        asrInitConfig = mAsrRecorderManager.getAsrInitConfig();
        mAsrRecorder = new AndroidAsrRecorder(mAsrRecorderListener);
        mAsrRecorder.setAudioReportMethod(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Swapping the template rebuilds every recipient as a fresh bean holding only number and
        // mail number, walking from last to first. Art numbers are reassigned from the current
        // counter when the new template uses numbering, and dropped otherwise. The 101 branch
        // reads data, which must be non-null.
        if (resultCode == 101) {
            // 切换模板
            templateBean = data.getParcelableExtra("msg_model");
            initTemplateInfo();
            List<MsgInfoListBean> msgInfoListBeans = new ArrayList<>();
            msgInfoListBeans.addAll(adapter.getData());
            adapter.clear();
            for (int i = msgInfoListBeans.size() - 1;i>=0;i--){
                MsgInfoListBean model = msgInfoListBeans.get(i);
                MsgInfoListBean msgInfoListBean = new MsgInfoListBean(model.getNumber(),model.getMailNo());
                if(templateBean.getTemplateContent().contains("{编号**}")){
                    msgInfoListBean = initArtNo(msgInfoListBean);
                }
                adapter.add(msgInfoListBean);
            }

        } else  if (resultCode == 103) {
            // 批量导入
            ArrayList<MsgInfoListBean> msgInfoBeans = data.getParcelableArrayListExtra("numStr");
            removeRepeatModle(msgInfoBeans);
        } else if(resultCode == Activity.RESULT_OK){
            // 扫码发送
            ArrayList<MsgInfoListBean> scanMsgInfoList = data.getParcelableArrayListExtra("scan_list");
            removeRepeatModle(scanMsgInfoList);
        } else if(resultCode == 102){
            // 刷新模板信息
            initTemplateInfo();
        }else if(resultCode == 104){
            // 常用联系人
            ArrayList<MsgInfoListBean> msgInfoListBeans = data.getParcelableArrayListExtra("clientList");
            removeRepeatModle(msgInfoListBeans);
        }
    }

    /**
     * Marks an incoming item as a duplicate when its mail number equals one already listed
     * (compared with TextUtils.equals, which also matches two nulls). If any match, a dialog
     * offers importing only the rest ("确认") or everything ("取消"). Example: 10 incoming with 3
     * matches shows "包含3条重复单号" and imports 7 or 10. The filtered list is returned before the
     * dialog is answered.
     */
    public ArrayList<MsgInfoListBean> removeRepeatModle(ArrayList<MsgInfoListBean> msgInfoBeans) {
        ArrayList<MsgInfoListBean> newList = new ArrayList<>();
        List<MsgInfoListBean> oldList = adapter.getData();
        boolean isRepeat = false;
        // 过滤单号
        for (MsgInfoListBean msgInfoListBean:msgInfoBeans) {
            for (MsgInfoListBean bean:oldList) {
                if(TextUtils.equals(bean.getMailNo(),msgInfoListBean.getMailNo())){
                    msgInfoListBean.setMailNoDuplicate(true);
                    isRepeat = true;
                    break;
                }
            }
            if(!msgInfoListBean.isMailNoDuplicate()){
                newList.add(msgInfoListBean);
            }
        }
        if(isRepeat){
            // The duplicate flag set above stays on the incoming beans even if the user chooses to
            // import everything.
            DialogUtils.createDialog(mContext, "提示", "包含"+(msgInfoBeans.size() - newList.size())+"条重复单号,是否过滤单号?", "确认", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 确定
                    MethodInfo.onClickEventEnter(v, SendMsgActivity.class);
                    importData(newList);
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取消
                    MethodInfo.onClickEventEnter(v, SendMsgActivity.class);
                    importData(msgInfoBeans);
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();
        }else {
            importData(msgInfoBeans);
        }
        return newList;
    }

    /**
     * Numbers each item in list order when the template uses "{编号**}", adds it, then reports how
     * many were imported.
     */
    private void importData(List<MsgInfoListBean> msgInfoListBeans) {
        for (MsgInfoListBean msgInfoListBean:msgInfoListBeans) {
            if(templateBean.getTemplateContent().contains("{编号**}")){
                msgInfoListBean = initArtNo(msgInfoListBean);
            }
            adapter.add(msgInfoListBean);
        }
        UIUtils.showToastSafe("成功导入"+msgInfoListBeans.size()+"条数据");
    }


    /**
     * 得到录音和联系人权限
     */
    private void getRecordAudioAndContactsPermission() {
        // Requests contacts and microphone together. mIsAudioPermissionGranted becomes true only
        // when the request as a whole succeeds.
        new XPermission(this).permissions("android.permission.READ_CONTACTS",
                "android.permission.RECORD_AUDIO").request(new PermissionListener() {
            @Override
            public void onSucceed() {
                mIsAudioPermissionGranted = true;
                LogUtils.i("isOpenStoragePermission1", mIsAudioPermissionGranted + "");
            }

            @Override
            public void onFailed() {
                mIsAudioPermissionGranted = false;
                LogUtils.i("isOpenStoragePermission2", mIsAudioPermissionGranted + "");
            }
        });
    }

    /**
     * Skips messages once the activity has been collected. A result is written into
     * et_number_mailno, so recognized numbers pass through the same length-based watcher as typed
     * ones.
     */
    private class WeakRefHandler extends Handler {

        // 持有弱引用SendMsgActivity,GC回收时会被回收掉.
        private WeakReference<SendMsgActivity> ref = null;

        public WeakRefHandler(SendMsgActivity activity) {
            ref = new WeakReference<SendMsgActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            if (ref.get() != null) {
                switch (msg.arg1) {
                    case 2:
                        // 识别结果填入输入框
                        if (!msg.obj.toString().equalsIgnoreCase("")) {
                            // Empty recognition text is ignored, so a failed recognition never
                            // clears what the user typed.
                            final String result_final = msg.obj.toString();
                            et_number_mailno.setText(result_final);
                        }
                        break;
                    default:
                        break;
                }
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the recognition manager before the base class teardown.
        mAsrRecorderManager.release();
        super.onDestroy();
    }
}
