/*
 * Hosts the announcement categories as tabs over a ViewPager of InsideWorkListFragment pages, with
 * a search entry and a popup grid for jumping to a category. onCreateView binds the views and
 * marks the fragment prepared before it calls lazyLoad, which builds the pager adapter and the
 * popup. The views must exist first because initView uses them.
 */
package com.prisalin.work.fragment;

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
import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.common.utils.PopupUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.work.R;
import com.prisalin.work.adapter.GridAdapter;
import com.prisalin.work.adapter.WorkListPageAdapter;

import java.util.Arrays;
import java.util.List;

public class WorkFragment extends Fragment implements View.OnClickListener {

    private Context context;
    XTabLayout tabLayout;
    ViewPager viewPager;
    TextView tvSearch;
    ImageView ivSelectTab;
    private PopupUtils mBottomPopWin;
    private boolean isPrepared;
    private List<String> catIdList;
    private WorkListPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.work_fragment_work,null);
        tabLayout = (XTabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        ivSelectTab = (ImageView) view.findViewById(R.id.iv_select_tab);
        context = getActivity();
        isPrepared = true;
        lazyLoad();
        return view;
    }

    public void lazyLoad(){

        // isPrepared is only set in onCreateView, so a call made before the views exist returns
        // without doing anything.
        if (!isPrepared){
            return;
        }
        initView();
    }


    private void initView() {
        // Uses the child fragment manager so the page fragments are nested under this fragment.
        adapter = new WorkListPageAdapter(getChildFragmentManager(),getActivity());
        ivSelectTab.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        viewPager.setAdapter(adapter);
        // ViewPager raises any value below 1 to 1, so one page on each side of the current one is
        // still kept.
        viewPager.setOffscreenPageLimit(0);
        // Tab labels come from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        catIdList = Arrays.asList(context.getResources().getStringArray(R.array.work_cat_id));
        initPopWindow();
    }

    private void initPopWindow() {
        mBottomPopWin = new PopupUtils(context);
        View popupView = UIUtils.inflate(context, R.layout.work_dialog_select_tab);
        mBottomPopWin.initMsgPopupWindow(popupView);

        GridView gridView = (GridView) popupView.findViewById(R.id.gv_list);
        GridAdapter adapter = new GridAdapter(context);
        gridView.setAdapter(adapter);
        // Grid positions line up with pager pages because both the grid and the pager titles come
        // from the work_cat_name array.
        adapter.setData(Arrays.asList(context.getResources().getStringArray(R.array.work_cat_name)));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(view, position, WorkFragment.class);
                String itemCatid = catIdList.get(position);
                // The clicked grid position is used directly as the page index, and then the popup
                // is closed.
                viewPager.setCurrentItem(position);
                mBottomPopWin.disMiss();
                MethodInfo.onItemClickEnd();
            }

        });
    }

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, WorkFragment.class);
        int id = v.getId();
        // Search opens its own screen through the router, while the tab selector reuses the popup
        // built in initPopWindow.
        if (id == R.id.tv_search) {
            ARouter.getInstance().build("/work/WorkSearchActivity").navigation();
        } else if (id == R.id.iv_select_tab) {
            //显示底部弹窗
            mBottomPopWin.showAsDropDown(tabLayout);
        }
        MethodInfo.onClickEventEnd();
    }
}
