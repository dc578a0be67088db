/*
 * Lists the waybill codes that were searched earlier and saved through SPController, inside
 * SearchActivity. The user can delete one code, clear them all through the footer, or tap a code
 * to open its tracking web page. lazyLoad runs on every onResume: it re-reads the saved codes into
 * the public codes field, hands that list to the adapter, and shows the clear-all footer only when
 * the list is not empty. The row delete handler, the footer handler and the tap handler all work
 * on that same codes list. Each lifecycle override wraps its super call with start and end trace
 * calls and then reports to the analytics helper.
 */
package com.prisalin.chqapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.SearchActivity;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;

import java.util.List;

@SensorsDataFragmentTitle(title = "物流记录")
public class ExpressFragment extends Fragment {

    RecyclerView rv;
    private boolean hasLoaded;
    private View footer_view;
    /**
     * Built in onCreateView. lazyLoad checks it for null to tell whether the view exists yet.
     */
    public BaseQuickAdapter adapter;
    /**
     * This is the list most recently handed to the adapter by lazyLoad. The delete, clear and tap
     * handlers change or read it directly.
     */
    public List<String> codes;
    private SearchActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // The fragment must be hosted by SearchActivity; any other host fails on this cast.
        activity = (SearchActivity) getActivity();
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_express, container, false);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        LayoutInflater footerInflater = LayoutInflater.from(activity);
        // The footer is inflated without a parent because the adapter attaches it through
        // addFooterView.
        footer_view = XMLParseInstrumentation.inflate(footerInflater, R.layout.express_layout_footer_view, null, false);
        // Clearing empties both the saved store and the in-memory list, refreshes the rows and
        // hides the footer, so the screen matches storage.
        footer_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ExpressFragment.class);
                SPController.getInstance().clearCodes();
                codes.clear();
                adapter.notifyDataSetChanged();
                adapter.getFooterLayout().setVisibility(View.GONE);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });
        (adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.express_order_search_text_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                // Every row gets a white background when it is bound.
                holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.common_white));
                holder.setText(R.id.tv_detail, s);
                holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, ExpressFragment.class);
                        // The position is read when the click happens rather than when the row is
                        // bound, because earlier deletions shift the rows.
                        int position = holder.getAdapterPosition();
                        notifyItemRemoved(position);
                        // deleteCode receives both the code and the live list the adapter shows.
                        SPController.getInstance().deleteCode(s, codes);
                        KLog.i("zjj", "codes1=" + codes);
                        // Removing the last code also hides the clear-all footer.
                        if (codes.size() == 0) {
                            ExpressFragment.this.adapter.getFooterLayout().setVisibility(View.GONE);
                        }
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }).addFooterView(footer_view);
        // This attaches the adapter to rv; the footer and the empty view are shown through it.
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No header views are added, so the adapter position indexes codes directly.
                String waybillNumber = codes.get(position);
                //存入历史记录
                SPController.getInstance().putSearchCode(waybillNumber);
                // Codes starting with "9" open the page titled "大包查询"; all other codes open
                // "快递查询". ConfigReader.envFlag chooses between the production host and the test
                // host.
                if (waybillNumber.startsWith("9")) {
                    String url = ConfigReader.envFlag == ConfigReader.environment.PRO ?
                            "https://app.company.example:9527/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + waybillNumber
                            :
                            "http://test.staging.example:35529/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + waybillNumber;
                    // Routes to the web view screen, passing the URL and the page title as string
                    // extras.
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                            .withString("url", url)
                            .withString("title", "大包查询")
                            .navigation();
                } else {
                    String url = ConfigReader.envFlag == ConfigReader.environment.PRO ?
                            "https://app.company.example:9527/online/dzg_h5/express.html#/logistics/index?shipId=" + waybillNumber
                            :
                            "http://test.staging.example:35529/online/dzg_h5/express.html#/logistics/index?shipId=" + waybillNumber;
                    ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                            .withString("url", url)
                            .withString("title", "快递查询")
                            .navigation();
                }
            }
        });
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // The saved codes are reloaded on every resume, so codes saved while the user was on
        // another screen appear.
        lazyLoad();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    public void lazyLoad() {
        // Before onCreateView runs, the adapter is null and there is nothing to fill.
        if (adapter == null) {
            return;
        }
        codes = SPController.getInstance().getSearchCodes();
        adapter.setNewData(codes);
        // The adapter shows this layout when there are no rows.
        adapter.setEmptyView(R.layout.biz_launcher_empty_view);
        // A null or empty list hides the clear-all footer.
        if (codes != null && codes.size() > 0) {
            adapter.getFooterLayout().setVisibility(View.VISIBLE);
        } else {
            adapter.getFooterLayout().setVisibility(View.GONE);
        }
    }

    public static ExpressFragment newInstance() {
        return new ExpressFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
