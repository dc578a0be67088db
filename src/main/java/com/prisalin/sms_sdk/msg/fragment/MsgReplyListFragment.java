package com.prisalin.sms_sdk.msg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.activity.MsgReplyListActivity;
import com.prisalin.sms_sdk.msg.adapter.MsgReplyAdapter;
import com.prisalin.sms_sdk.msg.base.view.BaseFragment;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.SmsReplyListReq;
import com.prisalin.yysmsnewsdk.bean.SmsReplyListRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户回复列表的一页：0 只看未读回复（replyStatus 0），1 全部回复。
 * 搜索内容（手机号或单号中的数字）取自所在的 MsgReplyListActivity，在取回的记录中筛选；滑到底部时加载下一页。
 */
public class MsgReplyListFragment extends BaseFragment {

    private static final int ROWS = 20;

    private int mPosition;
    private RecyclerView rv_list;
    private TextView tv_empty;
    private MsgReplyAdapter adapter;
    private int page = 1;
    private boolean loading;
    private boolean noMore;

    public static MsgReplyListFragment getInstance(int position) {
        MsgReplyListFragment fragment = new MsgReplyListFragment();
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
        adapter = new MsgReplyAdapter(mContext);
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
     * 搜索框内容变化后从第一页重新加载；页面尚未创建时不做处理，创建时会按当前搜索内容加载。
     */
    public void editSearch() {
        if (adapter == null) {
            return;
        }
        loading = false;
        loadData(1);
    }

    private void loadData(final int toPage) {
        if (loading || (toPage > 1 && noMore)) {
            return;
        }
        loading = true;
        SmsReplyListReq.Request request = new SmsReplyListReq.Request();
        request.setPage(toPage);
        request.setRows(ROWS);
        YYSmsSdk.getInstance().smsReplyList(mContext, request, new YYSmsResultListener<SmsReplyListRes.Response>() {
            @Override
            public void onSuccess(SmsReplyListRes.Response response) {
                if (response == null || !response.isResult()) {
                    onLoaded(toPage, null, response == null ? null : response.getRemark());
                    return;
                }
                List<SmsReplyListRes.Response.DataBean> data = response.getData();
                if (data != null) {
                    noMore = data.size() < ROWS;
                    data = filter(data);
                }
                onLoaded(toPage, data, null);
            }

            @Override
            public void onFalse(SmsReplyListRes.Response response) {
                onLoaded(toPage, null, response == null ? null : response.getRemark());
            }

            @Override
            public void onError(String msg) {
                onLoaded(toPage, null, msg);
            }
        });
    }

    private List<SmsReplyListRes.Response.DataBean> filter(List<SmsReplyListRes.Response.DataBean> data) {
        String search = mContext instanceof MsgReplyListActivity ? ((MsgReplyListActivity) mContext).getSearchContent() : "";
        List<SmsReplyListRes.Response.DataBean> result = new ArrayList<>();
        for (SmsReplyListRes.Response.DataBean bean : data) {
            if (mPosition == 0 && bean.getReplyStatus() != 0) {
                continue;
            }
            if (!TextUtils.isEmpty(search) && !contains(bean.getReceiverMobile(), search) && !contains(bean.getMailNo(), search)) {
                continue;
            }
            result.add(bean);
        }
        return result;
    }

    private static boolean contains(String value, String search) {
        return value != null && value.contains(search);
    }

    private void onLoaded(int toPage, List<SmsReplyListRes.Response.DataBean> data, String error) {
        loading = false;
        if (isAdded() && adapter != null && ListPages.show(adapter, toPage, data, error, tv_empty)) {
            page = toPage;
        }
    }
}
