/*
 * Shows a searchable list of sites fetched for the current user's company and the requested type,
 * and returns the tapped site's name and code to the caller. init reads the company and employee
 * codes, then initView builds the adapter and starts getSite, which fills both the full list and
 * the adapter. Typing in the title-bar input filters the full list into newList by name or code,
 * and clearing the input shows the full list again.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BmSiteListActivity extends BaseActivity {


    /**
     * Site category sent to the server as "type". It defaults to 1 and may be replaced by the
     * launching intent's "type" extra during ARouter injection.
     */
    @Autowired
    public int type = 1;
    RecyclerView mListView;

    private BaseQuickAdapter adapter;
    private SimpleDateFormat sdf;
    private String gs;
    private String userId;

    /**
     * Unfiltered sites from the last successful fetch; the search filter scans this list, not the
     * adapter's current data.
     */
    private List<Site> list = new ArrayList<>();

    /**
     * Reused buffer for filter matches, cleared and refilled on each non-empty input change and
     * then handed to the adapter.
     */
    private List<Site> newList = new ArrayList<>();

    @Override
    protected void init(){
        super.init();
        setContentView(R.layout.activity_site_list);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // gs must be set here before initView calls getSite, which sends it in the request body.
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        initView();
    }

    protected void initView(){
        mListView = findViewById(R.id.rv_site_list);
        mListView.setLayoutManager(new LinearLayoutManager(this));


      adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.layout_site_item) {
            @Override
            protected void convert(BaseViewHolder holder, Site site) {
                holder.setText(R.id.tv_site,site.getName() + "(" + site.getBm() + ")");
            }
        };

        adapter.bindToRecyclerView(mListView);
        adapter.setEmptyView(R.layout.ba_empty_view);
        // Tapping a row puts its name and code into the result intent as "name" and "bm", sets
        // RESULT_OK and closes the screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Site item = (Site) adapter.getItem(position);
                String name = item.getName();
                String bm = item.getBm();
                Intent intent = new Intent();
                intent.putExtra("name",name);
                intent.putExtra("bm",bm);
                setResult(RESULT_OK, intent);
                BmSiteListActivity.this.finish();
            }
        });

        // Both getSite callbacks close the progress dialog opened here, on success and on failure.
        initProgressDialog(true);
        showProgressDialog();

        getSite();

    }

    private void getSite(){
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.bm.assignee.interface").
                putBody("gs", gs).
                putBody("type", type);
        HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                BaseResBean baseResBean = new BaseResBean(response, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String res) {
                        List<Site> sites = JSONArray.parseArray(res, Site.class);
                        // keep the full list for the search filter
                        list.clear();
                        if (sites != null) {
                            list.addAll(sites);
                        }
                        // The adapter gets the parsed list object itself while list holds a
                        // separate copy of the entries, so filtering never edits the source data;
                        // a null parse leaves list empty.
                        adapter.setNewData(sites);
                    }
                });
            }

            @Override
            public void onFailure(String e) {
                dismissProgressDialog();
                // Shows the failure text when one is given, otherwise a generic request-failed
                // toast.
                if (StringUtils.notNull(e)) {
                    UIUtils.showToastSafe(e);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }
    @Override
    protected void initActionBar() {
        super.initActionBar();

        setActionBar(R.layout.ba_sitelist_title_bar);

        setStatusBarColor(UIUtils.getColor(R.color.common_status_bar_color), false);
        setTopRightText("取消");
        ClearEditText topInput = getTopInput();
        if(topInput != null){
            topInput.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
                @Override
                public void onTouched() {

                }

                @Override
                public void onPhoneChanged(String text) {
                    // Matching is a case-sensitive substring test on name or code, so typing 12
                    // keeps a site whose code is A120. An empty input restores the full list.
                    if(!StringUtils.isEmpty(text)){
                        newList.clear();
                        for (Site site : list) {
                            if(site.getName().contains(text) || site.getBm().contains(text)){
                                newList.add(site);
                            }
                        }
                        adapter.setNewData(newList);
                    }else{
                        adapter.setNewData(list);
                    }
                }
            });
        }
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();
        finish();
    }

}
