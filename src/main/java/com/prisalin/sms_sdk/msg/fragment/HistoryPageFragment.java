/*
 * One tab of the sending history, driven by PageListFragment. The base class creates the list,
 * tracks pages and calls requestPage. requestPage reads the month and the search text from the
 * host Activity at request time and passes them to loadSmsList. loadSmsList sets the tab's send
 * mode, calls the SDK and reports back through onLoaded, so the base class decides replacement,
 * appending and the empty label. The timed tab uses a different adapter and filters each page
 * locally.
 */
package com.prisalin.sms_sdk.msg.fragment;

import android.content.Intent;
import android.view.View;

import com.prisalin.sms_sdk.msg.activity.MsgHistoryActivity;
import com.prisalin.sms_sdk.msg.activity.MsgNewDetailActivity;
import com.prisalin.sms_sdk.msg.adapter.ClockRecordAdapter;
import com.prisalin.sms_sdk.msg.adapter.HistoryPageAdapter;
import com.prisalin.sms_sdk.msg.adapter.MsgHistoryItemAdapter;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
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
public class HistoryPageFragment extends PageListFragment<SmsListRes.Response.DataBean> {

    public static HistoryPageFragment getInstance(int position) {
        return atPosition(new HistoryPageFragment(), position);
    }

    @Override
    protected BaseQuickAdapter<SmsListRes.Response.DataBean> createAdapter() {
        // Only the timed tab uses ClockRecordAdapter. The other tabs share MsgHistoryItemAdapter
        // with a click listener, so only their rows open the detail screen.
        if (mPosition == HistoryPageAdapter.PAGE_TIMER) {
            return new ClockRecordAdapter(mContext);
        } else {
            return new MsgHistoryItemAdapter(mContext, new MsgHistoryItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // If the adapter returns no item for the position, the click does nothing.
                    SmsListRes.Response.DataBean item = ((MsgHistoryItemAdapter) adapter).getItem(position);
                    if (item == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, MsgNewDetailActivity.class);
                    // The detail screen must read the row under this same item_data key.
                    intent.putExtra("item_data", item);
                    startActivity(intent);
                }
            }, mPosition, null);
        }
    }

    /**
     * 所在页面的月份或搜索内容变化后，从第一页重新加载。页面尚未创建时不做处理，创建时会按当前条件加载。
     */
    public void searchRefresh(int pagePosition) {
        reload();
    }

    @Override
    protected void requestPage(int toPage) {
        // When the host is a different Activity, the month and search are sent as empty strings.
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
                    // A reply flagged as unsuccessful is reported as a failure carrying its
                    // remark.
                    onLoaded(toPage, null, response == null ? null : response.getRemark());
                    return;
                }
                List<SmsListRes.Response.DataBean> data = response.getData();
                if (data != null) {
                    // noMore is judged on the server page size before local filtering. Otherwise a
                    // timed page filtered down from 20 rows to 3 would wrongly stop paging.
                    noMore = data.size() < ROWS;
                }
                // Only rows with sendStatus 1 are kept on the timed tab. For example, a page of 20
                // with 3 such rows shows 3. If none match and the page was full, onLoaded fetches
                // the next page.
                if (data != null && mPosition == HistoryPageAdapter.PAGE_TIMER) {
                    List<SmsListRes.Response.DataBean> timed = new ArrayList<>();
                    for (SmsListRes.Response.DataBean bean : data) {
                        if (bean.getSendStatus() == 1) {
                            timed.add(bean);
                        }
                    }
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
}
