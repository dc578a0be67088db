/*
 * Shows a paged list of allowance rows for one platform, chosen by the position argument from the
 * four codes in tags and requested for the current user's branch code. Pull-to-refresh and
 * load-more both lead into doRefreshAndeLoadData, which sends the page number held in
 * current_page. Its callback reads the same field to decide whether to replace or append rows in
 * dataList, the list the adapter shares. lazyLoad starts the first load through the refresh layout
 * once the view exists, at creation and each time the fragment is shown again.
 */
package com.prisalin.barcodeassignment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.adapter.AllowanceListAdapter;
import com.prisalin.barcodeassignment.base.BaseFragment;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.RecyclerViewEmptySupport;
import com.prisalin.barcodeassignment.bean.Allowance;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class BarcodeAllowanceFragment extends BaseFragment {

    private static final int PAGE_SIZE = 50;
    private Gson gson;
    private String gs;
    /**
     * 1-based page of the latest request; onLoadMore raises it before fetching and a failed
     * load-more lowers it again.
     */
    private int current_page = 1;
    /**
     * Index into tags, so only 0 to 3 can build a request.
     */
    private int position;
    private Context context;
    private AllowanceListAdapter adapter;
    /**
     * Becomes true once the views and adapter are wired, which lazyLoad needs before it can start
     * a refresh.
     */
    private boolean isPrepared;
    private String [] tags={"cn","jd","pdd","bm"};
    private LinearLayout ll_top;
    private List<Allowance>dataList =new ArrayList<>();

    SmartRefreshLayout refView;
    RecyclerViewEmptySupport rlvAll;
    TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.ba_fragment_allowance);
        gson = new GsonBuilder().disableHtmlEscaping().create();
        // Branch code sent with every request; it is read once here, so it changes only when the
        // view is rebuilt.
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        context = getActivity();
        // Arguments exist only when the fragment was made by getInstance; otherwise getArguments()
        // returns null and this line throws.
        position = getArguments().getInt("position");

        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        rlvAll = (RecyclerViewEmptySupport) view.findViewById(R.id.rlv_all);
        refView = (SmartRefreshLayout)view.findViewById(R.id.ref_view);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);

        rlvAll.setEmptyView(tvEmpty);
        rlvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AllowanceListAdapter(context);
        adapter.setData(dataList);
        rlvAll.setAdapter(adapter);
        isPrepared = true;

        refView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                current_page++;
                doRefreshAndeLoadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current_page = 1;
                // Each refresh turns load-more back on before fetching page 1.
                refView.setEnableLoadMore(true);
                doRefreshAndeLoadData();
            }
        });
        lazyLoad();
        return view;
    }

    private void doRefreshAndeLoadData() {
        BaseReqBean bean = new BaseReqBean("bigboss.waybill.query");
        bean.setMethod("waybill.txm.shopkeeper.balance")
                .setPlatform(tags[position])
                .putBody("branchCode", gs)
                .putBody("pageNum", current_page);
        HttpManager.getInstance().postRequest(bean.build(), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // This reads the field, not a captured copy, so it sees whatever current_page
                // holds when the reply arrives.
                if (current_page==1){
                    dataList.clear();
                    refView.finishRefresh();
                }else{
                    refView.finishLoadMore();
                }
                JSONObject obj = JSONObject.parseObject(response);
                String data = obj.getString("data");
                // A reply without data adds nothing, so a first-page reply with no data leaves the
                // list cleared and empty.
                if (data != null) {
                    JSONObject object = JSONObject.parseObject(data);
                    List<Allowance>list = JSONObject.parseArray(object.getString("list"), Allowance.class);
                    dataList.addAll(list);
                }
                adapter.setData(dataList);
                // The ll_top view is hidden whenever no rows remain, for example after a first
                // page that returns an empty list.
                ll_top.setVisibility (dataList.size()==0?View.GONE:View.VISIBLE);
            }

            @Override
            public void onFailure(String error) {
                if (current_page==1){
                    refView.finishRefresh();
                }else{
                    // Undoes the increment from onLoadMore, so after page 3 fails the next
                    // load-more asks for page 3 again rather than 4.
                    current_page--;
                    refView.finishLoadMore();
                }
                if (StringUtils.notNull(error)) {
                    UIUtils.showToastSafe(error);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });

    }

    @Override
    public void lazyLoad() {
        //未加载view 不加载数据
        if (!isPrepared) {
            return;
        }
        // autoRefresh makes the layout call onRefresh, which resets to page 1 and fetches.
        refView.autoRefresh();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    /**
     * Stores the platform index in the arguments that onCreateView reads back.
     */
    public static Fragment getInstance(int position) {
        Fragment f = new BarcodeAllowanceFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

}
