package com.prisalin.sms_sdk.msg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.activity.MsgHistoryActivity;
import com.prisalin.sms_sdk.msg.activity.MsgNewDetailActivity;
import com.prisalin.sms_sdk.msg.adapter.ClockRecordAdapter;
import com.prisalin.sms_sdk.msg.adapter.HistoryPageAdapter;
import com.prisalin.sms_sdk.msg.adapter.MsgHistoryItemAdapter;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.view.BaseFragment;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.SmsListReq;
import com.prisalin.yysmsnewsdk.bean.SmsListRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送记录的一页（见 HistoryPageAdapter）：短信记录、语音记录或定时短信（按 sendStatus 1 从发送记录中筛出）。
 * 月份与搜索内容（手机号/单号后四位）取自所在的 MsgHistoryActivity；滑到底部时加载下一页。
 */
public class HistoryPageFragment extends BaseFragment {

    private static final int ROWS = 20;

    private int mPosition;
    private RecyclerView rv_list;
    private TextView tv_empty;
    private BaseQuickAdapter<?> adapter;
    private int page = 1;
    private boolean loading;
    private boolean noMore;

    public static HistoryPageFragment getInstance(int position) {
        HistoryPageFragment fragment = new HistoryPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mPosition = getArguments().getInt("position");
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
        if (mPosition == HistoryPageAdapter.PAGE_TIMER) {
            adapter = new ClockRecordAdapter(mContext);
        } else {
            final MsgHistoryItemAdapter historyAdapter = new MsgHistoryItemAdapter(mContext, new MsgHistoryItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    SmsListRes.Response.DataBean item = ((MsgHistoryItemAdapter) adapter).getItem(position);
                    if (item == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, MsgNewDetailActivity.class);
                    intent.putExtra("item_data", item);
                    startActivity(intent);
                }
            }, mPosition, null);
            adapter = historyAdapter;
        }
        rv_list.setAdapter(adapter);
        // 缓存的视图再次创建时 initView 会重跑，先去掉上次加的监听
        rv_list.clearOnScrollListeners();
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    loadData(page + 1);
                }
            }
        });
        loadData(1);
    }

    /**
     * 所在页面的月份或搜索内容变化后，从第一页重新加载。页面尚未创建时不做处理，创建时会按当前条件加载。
     */
    public void searchRefresh(int pagePosition) {
        if (adapter == null) {
            return;
        }
        loading = false;
        loadData(1);
    }

    private void loadData(int toPage) {
        if (loading || (toPage > 1 && noMore)) {
            return;
        }
        loading = true;
        String dateTime = "";
        String search = "";
        if (mContext instanceof MsgHistoryActivity) {
            dateTime = ((MsgHistoryActivity) mContext).getDateTime();
            search = ((MsgHistoryActivity) mContext).getSearchContent();
        }
        loadSmsList(toPage, dateTime, search);
    }

    private void loadSmsList(final int toPage, String dateTime, String search) {
        SmsListReq.Request request = new SmsListReq.Request();
        request.setPage(toPage);
        request.setRows(ROWS);
        request.setDateTime(dateTime);
        request.setSearchContent(search);
        // 0 短信、1 语音；定时页不限发送方式
        if (mPosition == HistoryPageAdapter.PAGE_SMS) {
            request.setSendMode("0");
        } else if (mPosition == HistoryPageAdapter.PAGE_VOICE) {
            request.setSendMode("1");
        }
        YYSmsSdk.getInstance().smsList(mContext, request, new YYSmsResultListener<SmsListRes.Response>() {
            @Override
            public void onSuccess(SmsListRes.Response response) {
                if (response == null || !response.isResult()) {
                    onLoaded(toPage, null, response == null ? null : response.getRemark());
                    return;
                }
                List<SmsListRes.Response.DataBean> data = response.getData();
                if (data != null && mPosition == HistoryPageAdapter.PAGE_TIMER) {
                    int size = data.size();
                    List<SmsListRes.Response.DataBean> timed = new ArrayList<>();
                    for (SmsListRes.Response.DataBean bean : data) {
                        if (bean.getSendStatus() == 1) {
                            timed.add(bean);
                        }
                    }
                    noMore = size < ROWS;
                    data = timed;
                }
                onLoaded(toPage, data, null);
            }

            @Override
            public void onFalse(SmsListRes.Response response) {
                onLoaded(toPage, null, response == null ? null : response.getRemark());
            }

            @Override
            public void onError(String msg) {
                onLoaded(toPage, null, msg);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onLoaded(int toPage, List data, String error) {
        loading = false;
        if (isAdded() && adapter != null && ListPages.show((BaseQuickAdapter) adapter, toPage, data, error, tv_empty)) {
            page = toPage;
            if (mPosition != HistoryPageAdapter.PAGE_TIMER) {
                noMore = data.size() < ROWS;
            }
        }
    }
}
