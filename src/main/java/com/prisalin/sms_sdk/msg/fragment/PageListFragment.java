/*
 * Shared paging engine for list tabs. Subclasses supply an adapter and requestPage; this class
 * decides when to request. initView and reload start at page 1, scrolling to the bottom asks for
 * page + 1, and only one request runs at a time. Every subclass reply must end in onLoaded, which
 * clears loading, then replaces or appends data and updates the empty label. A subclass that never
 * calls it leaves the list unable to load again.
 */
package com.prisalin.sms_sdk.msg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.view.BaseFragment;
import com.prisalin.sms_sdk.msg.util.UIUtils;

import java.util.List;

/**
 * 分页列表页（发送记录、客户回复、充值记录共用）：rh_fragment_msg_list 的列表与空页，滑到底部时加载下一页；
 * 一页结果第 1 页替换、其后追加，失败时提示并在第 1 页清空。
 */
abstract class PageListFragment<T> extends BaseFragment {

    /**
     * Page size sent with every request; a reply shorter than this is taken as the last page.
     */
    static final int ROWS = 20;

    /** 第几页（见所在页面的 PageAdapter），getInstance 时放入参数 "position" */
    protected int mPosition;
    private TextView tv_empty;
    protected BaseQuickAdapter<T> adapter;
    /**
     * Last page successfully shown; it starts at 1 and advances only when data arrives.
     */
    private int page = 1;
    private boolean loading;
    /** 条件变化或视图重建时还有请求在途：它的结果回来后丢弃，再从第一页加载 */
    private boolean stale;
    /** 取回的一页不足 ROWS 条时置位，不再加载下一页 */
    protected boolean noMore;

    /**
     * Stores the tab index in the arguments so it survives fragment recreation; init reads it back
     * into mPosition.
     */
    static <F extends PageListFragment<?>> F atPosition(F fragment, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected abstract BaseQuickAdapter<T> createAdapter();

    /** 请求第 toPage 页，结果交给 onLoaded */
    protected abstract void requestPage(int toPage);

    @Override
    protected void init() {
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
        }
    }

    @Override
    protected View setContentView() {
        return UIUtils.inflate(mContext, R.layout.rh_fragment_msg_list);
    }

    @Override
    protected void initView(View view) {
        RecyclerView rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = createAdapter();
        rv_list.setAdapter(adapter);
        // 缓存的视图再次创建时 initView 会重跑，先去掉上次加的监听
        rv_list.clearOnScrollListeners();
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once scrolling stops and the list cannot move further down. loadData
                // ignores it while a request is loading or after the last page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    loadData(page + 1);
                }
            }
        });
        reload();
    }

    /**
     * 条件变化后从第一页重新加载；页面尚未创建时不做处理，创建时会按当前条件加载。
     */
    protected void reload() {
        if (adapter == null) {
            return;
        }
        if (loading) {
            stale = true;
            return;
        }
        loadData(1);
    }

    private void loadData(int toPage) {
        // Page 1 is allowed past noMore, so a reload still works after the last page was reached;
        // only an in-flight request blocks it.
        if (loading || (toPage > 1 && noMore)) {
            return;
        }
        loading = true;
        requestPage(toPage);
    }

    /**
     * @param data 为 null 表示失败，error 为提示
     */
    protected void onLoaded(int toPage, List<T> data, String error) {
        // Cleared first so that the reload or chained load below is not blocked by the loading
        // guard.
        loading = false;
        if (stale) {
            stale = false;
            loadData(1);
            return;
        }
        if (!isAdded() || adapter == null) {
            return;
        }
        if (data == null) {
            if (!TextUtils.isEmpty(error)) {
                UIUtils.showToastSafe(error);
            }
            if (toPage == 1) {
                adapter.setData(null);
            }
        } else {
            if (toPage == 1) {
                adapter.setData(data);
            } else {
                adapter.addData(data);
            }
            // page moves only on success, so a failed page 3 is retried by the next scroll to the
            // bottom.
            page = toPage;
            // 本页在本地筛选后为空而服务端还有下一页时接着加载，免得空页挡住后面的记录
            if (data.isEmpty() && !noMore) {
                loadData(toPage + 1);
            }
        }
        tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
