/*
 * Shows billing statistics for one chosen month. The month comes either from searchRefresh or, on
 * first view creation, from the host Activity; initView then builds the list and calls loadData.
 * loadData turns the month into a start and end date and asks the SDK for statistics. Every
 * outcome ends in onLoaded, which fills or clears the adapter and toggles the empty label. A
 * single request without a page number is made per load, so there is no paging or tracking of
 * requests in flight.
 */
package com.prisalin.sms_sdk.msg.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.activity.DeductionRechargeActivity;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.BaseViewHolder;
import com.prisalin.sms_sdk.msg.base.view.BaseFragment;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.GetStatisticsReq;
import com.prisalin.yysmsnewsdk.bean.GetStatisticsRes;
import com.prisalin.yysmsnewsdk.core.YYPhoneSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 扣费记录页：所在 DeductionRechargeActivity 选中月份内按计费项目（短信、语音、电话）统计的条数与扣费。
 */
public class CostHistoryFragment extends BaseFragment {

    private RecyclerView rv_list;
    private TextView tv_empty;
    private CostAdapter adapter;
    /**
     * Month as yyyy-MM; null until set. An empty or unparseable value means no date limit.
     */
    private String dateTime;

    @Override
    protected void init() {
    }

    @Override
    protected View setContentView() {
        return UIUtils.inflate(mContext, R.layout.rh_fragment_msg_list);
    }

    @Override
    protected void initView(View view) {
        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CostAdapter(mContext);
        rv_list.setAdapter(adapter);
        // Only fills the month when searchRefresh has not already stored one, so a month chosen
        // before the view existed is not overwritten.
        if (dateTime == null && mContext instanceof DeductionRechargeActivity) {
            dateTime = ((DeductionRechargeActivity) mContext).getDateTime();
        }
        loadData();
    }

    /**
     * 换月后重新统计；页面尚未创建时只记下月份，创建时按它加载。
     */
    public void searchRefresh(String dateTime) {
        this.dateTime = dateTime;
        // adapter is null until initView runs; initView then loads with the stored month.
        if (adapter == null) {
            return;
        }
        loadData();
    }

    private void loadData() {
        String[] range = monthRange(dateTime);
        GetStatisticsReq.Request request = new GetStatisticsReq.Request();
        request.setStartDate(range[0]);
        request.setEndDate(range[1]);
        YYPhoneSdk.getInstance().getCallStatistics(mContext, request, new YYSmsResultListener<GetStatisticsRes.Response>() {
            @Override
            public void onSuccess(GetStatisticsRes.Response response) {
                if (response == null || !response.isResult()) {
                    onLoaded(null, response == null ? null : response.getRemark());
                    return;
                }
                onLoaded(response, null);
            }

            @Override
            public void onFalse(GetStatisticsRes.Response response) {
                onLoaded(null, response == null ? null : response.getRemark());
            }

            @Override
            public void onError(String msg) {
                onLoaded(null, msg);
            }
        });
    }

    private void onLoaded(GetStatisticsRes.Response response, String error) {
        // Replies can arrive after the fragment has been removed or before its view exists; such
        // results are dropped.
        if (!isAdded() || adapter == null) {
            return;
        }
        if (response == null && !TextUtils.isEmpty(error)) {
            UIUtils.showToastSafe(error);
        }
        // A null response clears the list, so a failed month never keeps showing the previous
        // month's rows.
        adapter.setData(response == null ? null : response.getData());
        tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * "yyyy-MM" 转为该月首日和末日（yyyy-MM-dd）；无月份时为空串，表示不限日期。
     */
    private static String[] monthRange(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return new String[]{"", ""};
        }
        try {
            SimpleDateFormat ym = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar calendar = Calendar.getInstance();
            // Parsing a yyyy-MM value yields day 1, which becomes the start. getActualMaximum then
            // picks that month's last day, for example 29 for February in a leap year or 30 for
            // April.
            calendar.setTime(ym.parse(dateTime));
            String start = ymd.format(calendar.getTime());
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            return new String[]{start, ymd.format(calendar.getTime())};
        } catch (Exception e) {
            return new String[]{"", ""};
        }
    }

    /**
     * 计费项目编码转名称："0" 短信、"1" 语音、"4" 电话、"9" 合计，其余为未知。
     */
    private static String translateMode(String mode) {
        if (mode == null) {
            return "未知";
        }
        // Codes are compared as exact strings, so "00" or " 0" maps to unknown.
        switch (mode) {
            case "0":
                return "短信";
            case "1":
                return "语音";
            case "4":
                return "电话";
            case "9":
                return "合计";
            default:
                return "未知";
        }
    }

    /**
     * Binds one statistics row per item. Rows appear exactly as in the response data, with no
     * sorting or merging here.
     */
    private static class CostAdapter extends BaseQuickAdapter<GetStatisticsRes.Response.DataBean> {

        CostAdapter(Context context) {
            super(context);
        }

        @Override
        protected int setLayoutRes(int viewType) {
            return R.layout.rh_adapter_cost_history;
        }

        @Override
        protected void convert(BaseViewHolder holder, GetStatisticsRes.Response.DataBean item, int position) {
            holder.getTextView(R.id.tv_send_mode).setText(translateMode(item.getSendMode()));
            // Count and fee are shown as returned with a unit suffix appended; no rounding or
            // formatting is applied.
            holder.getTextView(R.id.tv_count).setText(item.getCount() + "条");
            holder.getTextView(R.id.tv_fee).setText(item.getFee() + "元");
        }
    }
}
