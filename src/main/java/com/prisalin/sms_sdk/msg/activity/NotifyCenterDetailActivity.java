/*
 * Shows one notice that arrives as the "notify_info" parcelable extra. init reads the notice, and
 * initView binds the views before calling initData, which fills the text, shows the image when
 * there is one, and reports the notice as read through YYSmsSdk. When viewType is 1 a fee table is
 * shown: it is built from the notice's own formData, or, when that list is empty, from a month
 * bill fetched after the user taps the load-more label. Both table paths emit rows in the fixed
 * order of tableTittle and use translateMode to match each data bean to its row.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.util.GlideUtil;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.sms_sdk.msg.view.TableView;
import com.prisalin.yysmsnewsdk.bean.GetMonthBillReq;
import com.prisalin.yysmsnewsdk.bean.GetMonthBillRes;
import com.prisalin.yysmsnewsdk.bean.GetNoticeListRes;
import com.prisalin.yysmsnewsdk.bean.ReadNoticeReq;
import com.prisalin.yysmsnewsdk.bean.ReadNoticeRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.List;

/**
 * Description 通知中心详情
 */
public class NotifyCenterDetailActivity extends BaseActivity {
    private TextView tv_notify_title;
    private TextView tv_notify_date;
    private TextView tv_notify_content;
    private ImageView iv_pic;
    private TextView tv_load_more;
    private TableView tv_table;
    /**
     * Fixes the row labels and their order in the fee table; a bean only lands in a row when
     * translateMode returns exactly one of these labels.
     */
    private String[] tableTittle = {"短信","语音","电话","合计"};
    /**
     * Set in init and read without a null check in initData and the click handler, so the
     * launching intent must carry this extra.
     */
    private GetNoticeListRes.Response.DataBean notifyInfo;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("消息详情");
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_notify_center_detail);
        // Only the parcelable is taken here; the views are filled later, once initView has looked
        // them up.
        notifyInfo = getIntent().getParcelableExtra("notify_info");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_notify_title = (TextView) findViewById(R.id.tv_notify_title);
        tv_notify_date = (TextView) findViewById(R.id.tv_notify_date);
        tv_load_more = (TextView) findViewById(R.id.tv_load_more);
        tv_notify_content = (TextView) findViewById(R.id.tv_notify_content);
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        tv_table = (TableView) findViewById(R.id.tv_table);
        // Runs last because it writes into the views found just above.
        initData();
    }

    private void initData() {
        tv_notify_title.setText(notifyInfo.getNoticeTitle());
        tv_notify_date.setText(notifyInfo.getCreateTime());
        tv_notify_content.setText(notifyInfo.getNoticeContent());
        //是否存在表格
        if(1 == notifyInfo.getViewType()){
            initTable();
        }
        // The image view is made visible only when a URL is present; otherwise it keeps its layout
        // visibility.
        if(!TextUtils.isEmpty(notifyInfo.getImgUrl())){
            iv_pic.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(Glide.with(this),notifyInfo.getImgUrl(),iv_pic);
        }
        ReadNoticeReq.Request request = new ReadNoticeReq.Request();
        request.setNoticeId(notifyInfo.getId());
        // Marks the notice as read on the server; none of the callbacks change the screen, so a
        // failure here is not shown to the user.
        YYSmsSdk.getInstance().readNotice(mContext, request, new YYSmsResultListener<ReadNoticeRes.Response>() {
            @Override
            public void onSuccess(ReadNoticeRes.Response response) {
                response.isResult();
            }

            @Override
            public void onFalse(ReadNoticeRes.Response response) {

            }

            @Override
            public void onError(String s) {

            }
        });
    }

    private void initTable() {
        // A null or empty formData falls through to the load-more branch, which fetches the month
        // bill instead.
        if(notifyInfo.getFormData() != null && notifyInfo.getFormData().size() != 0 ){
            tv_table.setVisibility(View.VISIBLE);
            // Clearing first keeps rows from an earlier build from piling up before the header is
            // set again.
            tv_table.clearTableContents().setHeader("计费项目", "账户扣费", "共享账户", "账单");
            List<GetNoticeListRes.Response.DataBean.FormDataBean> formData = notifyInfo.getFormData();
            // For each label, every bean is scanned. For example, beans with sendMode "0" and "9"
            // give filled rows for the first and last labels and "0.0元" rows for the other two;
            // two beans with the same mode add two rows, and a mode translateMode doesn't know
            // matches no label and is dropped.
            for (String title : tableTittle) {
                boolean isExist = false;
                for (GetNoticeListRes.Response.DataBean.FormDataBean bean : formData) {
                    if(TextUtils.equals(title,translateMode(bean.getSendMode()))){
                        isExist = true;
                        tv_table.addContent(title,bean.getTotalFee()+"元",bean.getGroupFee()+"元",bean.getTotalBill()+"元");
                    }
                }
                if(!isExist){
                    tv_table.addContent(title,"0.0元","0.0元","0.0元");
                }
            }
            // Called once, after all four labels have added their rows.
            tv_table.refreshTable();
        }else{
            tv_load_more.setVisibility(View.VISIBLE);
            tv_load_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instrumentation enter call here is paired with the end call after the
                    // request is started, so only the synchronous part of the click falls between
                    // them.
                    MethodInfo.onClickEventEnter(v, NotifyCenterDetailActivity.class);
                    GetMonthBillReq.Request request = new GetMonthBillReq.Request();
                    request.setNoticeId(notifyInfo.getId());
                    request.setCreateTime(notifyInfo.getCreateTime());
                    YYSmsSdk.getInstance().getMonthBill(mContext, request, new YYSmsResultListener<GetMonthBillRes.Response>() {
                        @Override
                        public void onSuccess(GetMonthBillRes.Response response) {
                            // A response whose result flag is false gets the same toast as onFalse
                            // and onError, and the load-more label stays visible so the user can
                            // try again.
                            if(response.isResult()){
                                // RESULT_OK lets the calling screen know a bill was loaded while
                                // this screen was open.
                                setResult(RESULT_OK,new Intent());
                                tv_load_more.setVisibility(View.GONE);
                                tv_table.setVisibility(View.VISIBLE);
                                tv_table.clearTableContents().setHeader("计费项目", "账户扣费", "共享账户", "账单");
                                List<GetMonthBillRes.Response.DataBean> data = response.getData();
                                //数据排序
                                for (String title : tableTittle) {
                                    boolean isExist = false;
                                    for (GetMonthBillRes.Response.DataBean bean : data) {
                                        if(TextUtils.equals(title,translateMode(bean.getSendMode()))){
                                            isExist = true;
                                            tv_table.addContent(title,bean.getTotalFee()+"元",bean.getGroupFee()+"元",bean.getTotalBill()+"元");
                                        }
                                    }
                                    if(!isExist){
                                        tv_table.addContent(title,"0.0元","0.0元","0.0元");
                                    }
                                }
                                tv_table.refreshTable();
                            }else{
                                UIUtils.showToastSafe("获取账单失败");
                            }
                        }

                        @Override
                        public void onFalse(GetMonthBillRes.Response response) {
                            UIUtils.showToastSafe("获取账单失败");
                        }

                        @Override
                        public void onError(String s) {
                            UIUtils.showToastSafe("获取账单失败");
                        }
                    });
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    /**
     * Maps a send-mode code to its table label, using "未知" for any unlisted code; mode must not be
     * null, because a switch on a null String throws NullPointerException.
     */
    public String translateMode(String mode){
        String sendModeStr = "未知";
        switch (mode){
            case "0":
                sendModeStr = "短信";
                break;
            case "1":
                sendModeStr = "语音";
                break;
            case "4":
                sendModeStr = "电话";
                break;
            case "9":
                sendModeStr = "合计";
                break;
            default:

                break;
        }
        return sendModeStr;
    }
}
