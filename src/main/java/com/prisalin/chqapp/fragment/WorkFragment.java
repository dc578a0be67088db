/*
 * Builds a tabbed work screen: a ViewPager fed by WorkListPageAdapter and linked to an XTabLayout,
 * a search field that opens a search screen, and a button that drops down a grid of category
 * names. onCreateView finds the views, sets isPrepared and calls lazyLoad, which runs initView and
 * then initPopWindow in that order. Picking a grid item uses its position directly as the page
 * index and closes the popup, so the category name array, the id array and the adapter's pages
 * must share the same order.
 */
package com.prisalin.chqapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.adapter.GridAdapter;
import com.prisalin.chqapp.adapter.WorkListPageAdapter;
import com.prisalin.chqapp.utils.DensityUtilsAll;
import com.prisalin.chqapp.utils.PopupUtils;
import com.prisalin.chqapp.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

@SensorsDataFragmentTitle(title = "你好老板")
public class WorkFragment extends Fragment implements View.OnClickListener {
    /**
     * Found in onCreateView; every later step assumes these are non-null.
     */
    XTabLayout tabLayout;
    ViewPager viewPager;
    TextView tvSearch;
    ImageView ivSelectTab;
    private Context context;
    private WorkListPageAdapter adapter;
    private List<String> catIdList;
    private PopupUtils mBottomPopWin;
    private boolean isPrepared;//true已初始化控件
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // Called before the layout is inflated.
        DensityUtilsAll.setCustomDensity(this);
        // For any non-null inflater the instrumentation path runs; with a null root, layout params
        // declared on the layout's root element are not applied.
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.work_fragment_work, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.work_fragment_work, null);
        tabLayout = (XTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        ivSelectTab = (ImageView) view.findViewById(R.id.iv_select_tab);
        context = getActivity();
        // Set only after every view is found, so initView never runs against null views.
        isPrepared = true;
        lazyLoad();
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }

    /**
     * Does nothing until onCreateView has run; each call after that builds a new adapter and a new
     * popup.
     */
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        initView();
    }

    private void initView() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        adapter = new WorkListPageAdapter(getChildFragmentManager(), getActivity());
        ivSelectTab.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(0);
        //关联ViewPager
        tabLayout.setupWithViewPager(viewPager);
        // Read with the same index as the grid item positions and the pager pages.
        catIdList = Arrays.asList(context.getResources().getStringArray(R.array.work_cat_id));
        // Needs context, which onCreateView assigns before lazyLoad runs.
        initPopWindow();
    }

    private void initPopWindow() {
        mBottomPopWin = new PopupUtils(context);
        View popView = UIUtils.inflate(context, R.layout.work_dialog_select_tab);
        mBottomPopWin.initMsgPopupWindow(popView);
        GridView gvList = popView.findViewById(R.id.gv_list);
        GridAdapter adapter = new GridAdapter(context);
        gvList.setAdapter(adapter);
        // Names appear in resource order, and each grid position is used as the pager index.
        adapter.setData(Arrays.asList(context.getResources().getStringArray(R.array.work_cat_name)));
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(parent, position, WorkFragment.class);
                // Throws IndexOutOfBoundsException if work_cat_id has fewer entries than
                // work_cat_name.
                String catName = catIdList.get(position);
                viewPager.setCurrentItem(position);
                mBottomPopWin.disMiss();
                MethodInfo.onItemClickEnd();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Trace markers bracket the click handling, and the analytics report follows the end
        // marker.
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_search:
                ARouter.getInstance().build("/work/WorkSearchActivity").navigation();
                break;
            case R.id.iv_select_tab:
                // Drops the popup below the tab strip; mBottomPopWin exists because initView
                // registers this listener in the same pass that creates it.
                mBottomPopWin.showAsDropDown(tabLayout);
                break;
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static WorkFragment getInstance() {
        // Takes no arguments; all setup happens in onCreateView.
        return new WorkFragment();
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
        // Each lifecycle override wraps its super call in trace markers and reports to analytics
        // where a helper exists.
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
