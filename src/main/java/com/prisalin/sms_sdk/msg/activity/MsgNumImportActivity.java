/*
 * Lets the user type a batch of phone and waybill numbers, recolors each entry red or black while
 * typing, and returns the accepted numbers to the caller with result code 103. Each text change
 * runs checkInputNum, which splits the text into strSplit and sets isbatch when any entry fails
 * both checks. On confirm, a batch containing bad entries goes through a warning dialog that can
 * drop them, then transformData sorts entries into phone numbers (saveList) and waybill numbers
 * (queryList). Waybill numbers are looked up remotely and reviewed in MailNoCheckActivity, whose
 * returned list refills queryList before finishData merges both lists and finishes.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.base.view.MaterialDialog;
import com.prisalin.sms_sdk.msg.base.view.span.AndroidSpan;
import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.MathUtils;
import com.prisalin.sms_sdk.msg.util.StringUtils;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.CheckMailNoReq;
import com.prisalin.yysmsnewsdk.bean.CheckMailNoRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 批量导入短信订阅号码页面
 */
public class MsgNumImportActivity extends BaseActivity implements View.OnClickListener {

    //号码输入框
    private EditText et_content;
    //批量导入确定按钮
    private TextView tv_confirm;
    //标红黑字符串变量
    private ForegroundColorSpan redSpan, blackSpan;
    //通用文本变量
    private SpannableStringBuilder builder;
    //光标位置，原始长度变量
    private int selectionStart, preLength;
    //分割后的号码列表
    private String[] strSplit;
    /**
     * Set by checkInputNum when at least one entry is neither a valid mobile nor a 13- or
     * 15-character order number; onClick uses it to send confirmation through the warning dialog.
     */
    boolean isbatch = false;
    //号码数据列表
    private ArrayList<MsgInfoListBean> saveList = new ArrayList<>();
    /**
     * Waybill entries for the remote lookup: filled in transformData, given numbers from the
     * lookup response, and replaced by the list MailNoCheckActivity returns.
     */
    private ArrayList<MsgInfoListBean> queryList = new ArrayList<>();
    /**
     * 弹框相关变量
     */
    private TextView tv_title, tv_message;
    private Button btn_sms_negative, btn_sms_positive;
    /**
     * A new dialog is built on each CheckPhone call, and the button handlers dismiss whichever
     * instance is stored here.
     */
    private MaterialDialog dialog_phone;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_num_import);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("批量导入");

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Bracketing super.onCreate lets the tracing agent time the activity's creation.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void initView() {
        super.initView();
        et_content = findViewById(R.id.et_content);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        redSpan = new ForegroundColorSpan(Color.RED);
        blackSpan = new ForegroundColorSpan(Color.BLACK);
        builder = new SpannableStringBuilder();

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cursor and length are captured before the edit so checkInputNum can compare them
                // with the length of the rebuilt text.
                selectionStart = et_content.getSelectionStart();//获取光标位置
                preLength = s.length();//原始长度
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                et_content.removeTextChangedListener(this);//先去掉监听器，否则会出现栈溢出
                checkInputNum(content);//对文本内容进行处理
                et_content.addTextChangedListener(this);//处理完成后重新添加监听器
            }
        });
    }

    /**
     * 动态实现字符串特定字符颜色改变
     */
    private void checkInputNum(String content) {
        // Empty text only disables the confirm button; no recoloring or splitting happens.
        if (StringUtils.isEmpty(content)) {
            tv_confirm.setEnabled(false);
        } else {
            tv_confirm.setEnabled(true);
            // Splits on an ASCII or full-width comma with any surrounding whitespace, or on a run
            // of whitespace; for example "a , b  c" gives [a, b, c]. String.split drops trailing
            // empty entries, but a leading separator keeps an empty first entry.
            strSplit = content.split("(\\s*，\\s*|\\s*,\\s*|\\s+)");
            AndroidSpan androidSpan = new AndroidSpan();
            // Reset on every pass so the flag reflects only the current text.
            isbatch =false;
            for (int i = 0; i < strSplit.length; i++) {
                String s = strSplit[i];
                //如果符合手机号码或单号规则，则标黑色，否则颜色都为红色
                if (!CommonUtil.checkMsgMobile(s) && (!(s.length() == 13 || s.length() == 15) || !CommonUtil.checkIsOrder(s))) {
                    androidSpan.drawForegroundColor(s, Color.RED);
                    isbatch = true;
                }else {
                    androidSpan.drawForegroundColor(s, Color.BLACK);
                }
                //最后一个号码，不需要手动添加","
                if (i != strSplit.length - 1) {
                    // Between entries, the separator written back is an ASCII comma, whatever
                    // separator the user typed.
                    androidSpan.drawForegroundColor(",", Color.BLACK);
                }
            }
            //判断文本最后1个字符，是否为","、"，"和空格
            if (content.endsWith(",")) {
                // Trailing separators are added back because split dropped them; without this the
                // user could never type a separator after the last entry.
                androidSpan.drawForegroundColor(",", Color.BLACK);
            }
            if (content.endsWith(" ")) {
                androidSpan.drawForegroundColor(" ", Color.BLACK);
            }
            if (content.endsWith("，")) {
                androidSpan.drawForegroundColor("，", Color.BLACK);
            }
            // setText replaces the whole text and moves the cursor, so the cursor position is
            // restored below.
            et_content.setText(androidSpan.getSpanText());//将SpannableStringBuilder中的颜色赋值到TextView产生效果
            //设置并改变输入框光标
            int currentLength = androidSpan.getSpanText().length();
            // A shorter rebuilt text is treated as a deletion and moves the cursor back one,
            // clamped at 0; otherwise it moves forward one. Example: cursor at 5 in 10 characters,
            // the user types one character, the rebuilt length is 11, and the cursor becomes 6.
            if (preLength > currentLength) {
                selectionStart = Math.max(0, selectionStart - 1);
            } else {
                selectionStart += 1;
            }

            // Clamped because rebuilding can shorten the text (e.g. " , " becomes ","), and
            // setSelection past the end throws IndexOutOfBoundsException.
            if (selectionStart <= currentLength) {
                et_content.setSelection(selectionStart);
            } else {
                et_content.setSelection(currentLength);
            }
            CommonUtil.release(androidSpan);
        }

    }


    @Override
    public void onClick(final View v) {
        // The tracing enter must be paired with onClickEventEnd and trackViewOnClick on every
        // exit, including the early return below.
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            //先判断是否为空
            String num = et_content.getText().toString().trim();
            // Text with any red entry goes to the warning dialog instead of being submitted
            // directly.
            if (!StringUtils.isEmpty(num) && isbatch) {
                CheckPhone();
            } else {

                if (CommonUtil.notNull(strSplit)) {
                    // A second confirm within 2000 ms, keyed by "tv_send", only shows a toast.
                    if (CommonUtil.isFastDoubleClick(2000, "tv_send")) {
                        UIUtils.showToastSafe("小哥,你点击太快了,请稍后再试!");
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Up to 100 entries are submitted; 101 entries only shows the limit toast.
                    if (100 >= strSplit.length) {
                        transformData();
                    } else {
                        UIUtils.showToastSafe("最多输入100条电话号码");
                    }
                } else {
                    UIUtils.showToastSafe("请输入正确的号码");
                }
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void transformData() {
        // Both lists are cleared first so repeated confirms don't accumulate entries.
        saveList.clear();
        queryList.clear();
        for (String s : strSplit) {
            MsgInfoListBean bean = new MsgInfoListBean("", "");
            //筛选手机号
            if (CommonUtil.checkMsgMobile(s)) {
                bean.setNumber(s);
                saveList.add(bean);
            }
            //筛选查询前单号
            else if (CommonUtil.checkIsOrder(s)) {
                bean.setMailNo(s);
                queryList.add(bean);
            }
        }

        // With no waybill numbers, the remote lookup is skipped and the phone numbers are returned
        // at once.
        if (queryList.size() != 0) {
            //单号批量签收查询
            final CheckMailNoReq.Request request = new CheckMailNoReq.Request();
            List<CheckMailNoReq.Request.MailNosBean> mailNosBeans = new ArrayList<>();
            for (MsgInfoListBean bean : queryList) {
                CheckMailNoReq.Request.MailNosBean mailNosBean = new CheckMailNoReq.Request.MailNosBean();
                String currentuser = CommonUtil.getCurrentUser().getMobile();
                // Each request id is the current user's mobile passed through getReplaceNO,
                // followed by MathUtils.getRandom(6) and a trailing "0".
                String idNum = StringUtils.getReplaceNO(currentuser) + MathUtils.getRandom(6) + "0";
                mailNosBean.setPriority("1");
                mailNosBean.setMailNo(bean.getMailNo());
                mailNosBean.setId(idNum);
                mailNosBeans.add(mailNosBean);
            }
            request.setMailNos(mailNosBeans);
            //单号批量签收查询调用接口
            YYSmsSdk.getInstance().checkMailNo(mContext, request, new YYSmsResultListener<CheckMailNoRes.Response>() {
                @Override
                public void onSuccess(CheckMailNoRes.Response response) {
                    if (response.isResult()) {
                        CheckMailNoRes.Response.DataBean data = response.getData();
                        if (null != data) {
                            List<CheckMailNoRes.Response.DataBean.ItemBean> item = data.getItem();
                            // Response items are matched to queryList by position, so the i-th
                            // item answers the i-th waybill number.
                            for (int i = 0; i < queryList.size(); i++) {
                                MsgInfoListBean bean = queryList.get(i);
                                String privately = item.get(i).getPrivately(); //订阅号码     空:异常   手机号:正常
                                bean.setNumber(privately);
                                // An empty subscriber number marks the entry unchecked; a
                                // non-empty one marks it checked.
                                bean.setNumChecked(!TextUtils.isEmpty(privately));
                            }
                            Intent intent = new Intent(mContext, MailNoCheckActivity.class);
                            intent.putParcelableArrayListExtra("queryList", queryList);
                            // Launched with request code 100; onActivityResult reacts only to
                            // result code 103 from that screen.
                            startActivityForResult(intent, 100);
                            // Cleared after the list has been handed to the launch;
                            // onActivityResult refills it from the returned list.
                            queryList.clear();
                        }

                    }
                }

                @Override
                public void onFalse(CheckMailNoRes.Response response) {
                    UIUtils.showToastSafe("查询失败,请稍后再试");
                }

                @Override
                public void onError(String msg) {
                    // An empty error message falls back to the generic failure text.
                    UIUtils.showToastSafe(TextUtils.isEmpty(msg) ? "查询失败,请稍后再试" : msg);
                }
            });
        } else {
            finishData();
        }
    }

    private void finishData() {
        //返回list
        Intent intent = new Intent();
        // Phone numbers come first, followed by the waybill entries with their looked-up numbers,
        // all returned under "numStr" with result code 103.
        saveList.addAll(queryList);
        intent.putExtra("numStr", saveList);
        setResult(103, intent);
        finish();
    }


    /**
     * 电话核验提示框
     */
    private void CheckPhone() {
        // The layout is inflated through the tracing wrapper and its views are wired before show,
        // so the buttons work as soon as the dialog appears.
        dialog_phone = new MaterialDialog(this);
        //用于实现弹出框的样式
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(this), R.layout.rh_dialog_empty, null);

        dialog_phone.setContentView(view);
        initDialogView(view);
        dialog_phone.show();
    }

    private void initDialogView(View view) {

        tv_title = ((TextView) view.findViewById(R.id.tv_title));
        tv_message = ((TextView) view.findViewById(R.id.tv_message));
        btn_sms_negative = ((Button) view.findViewById(R.id.btn_sms_negative));
        btn_sms_positive = ((Button) view.findViewById(R.id.btn_sms_positive));
        //修改标题、内容
        tv_title.setText("提示");
        tv_message.setText("格式错误,是否继续");
        tv_message.setEnabled(false);
        //设置button显示文字
        btn_sms_negative.setText("取消");
        btn_sms_positive.setText("确定");

        //取消
        btn_sms_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MsgNumImportActivity.class);
                dialog_phone.dismiss();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //确定
        btn_sms_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MsgNumImportActivity.class);
                if (101 < strSplit.length) {
                    UIUtils.showToastSafe("最多输入100条电话号码");
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (isbatch) {
                    // Entries that are neither a valid mobile nor pass the order check are removed
                    // before transformData sorts the rest.
                    strSplit = deleteErrPhone(strSplit);
                }
                dialog_phone.dismiss();
                transformData();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Copies into a mutable ArrayList because Arrays.asList returns a fixed-size list whose remove
     * throws. After each removal the index steps back so the element shifted into slot i is still
     * checked; for example, [bad, bad, ok] removes index 0 twice, leaving [ok].
     */
    private String[] deleteErrPhone(String[] numstr) {
        // The zero-length array only supplies the element type; toArray allocates one of the right
        // size.
        String[] resultStr = new String[0];
        List<String> arrayList = Arrays.asList(numstr);
        ArrayList<String> newList = new ArrayList<>(arrayList);
        for (int i = 0; i < newList.size(); i++) {
            if (!CommonUtil.checkMsgMobile(newList.get(i)) && !CommonUtil.checkIsOrder(newList.get(i))) {
                newList.remove(i);
                i--;
            }
        }
        return newList.toArray(resultStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 103 is handled; any other result leaves this screen open with queryList
        // still empty from the earlier clear.
        if (resultCode == 103) {
            // This local shadows the field; its contents replace the field's before finishData
            // merges them.
            ArrayList<MsgInfoListBean> queryList = data.getParcelableArrayListExtra("queryList");
            this.queryList.clear();
            this.queryList.addAll(queryList);
            finishData();
        }
    }
}
