/*
 * Lists the sites or customers that the server returns for the current gs value and type, and lets
 * the user narrow the list by typing part of a name or code. Tapping an entry returns its name and
 * bm to the caller with RESULT_OK. The right-hand cancel button closes the page without setting a
 * result. The full list is kept in list, newList holds the current filter matches, and the adapter
 * shows one or the other.
 */
package com.prisalin.barcodeassignment.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaseReqBean;
import com.prisalin.barcodeassignment.base.BaseResBean;
import com.prisalin.barcodeassignment.bean.Site;
import com.prisalin.common.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.common.view.ClearEditText;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BmSiteListActivity extends BaseActivity {

    /**
     * 1 for sites and 2 for customers, as sent by the modify page. It must be set before init
     * runs, since getSite sends it in the request.
     */
    public int type = 1;

    RecyclerView mListView;
    private BaseQuickAdapter adapter;


    private String gs;
    private String userId;
    private SimpleDateFormat sdf;

    /**
     * list keeps every fetched entry for filtering. newList is reused: it is cleared and refilled
     * on each search change.
     */
    private List<Site> list = new ArrayList<>();
    private List<Site> newList = new ArrayList<>();


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_site_list);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        initView();
    }

    protected void initView() {
        mListView = findViewById(R.id.rv_site_list);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.layout_site_item,list) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                helper.setText(R.id.tv_site, item.getName() + "(" + item.getBm() + ")");
            }
        };
        adapter.bindToRecyclerView(mListView);
        // The empty view shows whenever the adapter holds no data, including before the request
        // returns and when a filter matches nothing.
        adapter.setEmptyView(R.layout.ba_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads the adapter's current data, so the position maps to the right
                // entry whether the full or the filtered list is shown.
                Site site =(Site) adapter.getItem(position);
                String name = site.getName();
                String bm = site.getBm();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("bm", bm);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getSite();

    }

    private void getSite() {
        BaseReqBean reqBean = new BaseReqBean();
        reqBean.setMethod("prisalin.txm.elec.bm.assignee.interface")
                .putBody("gs", gs)
                .putBody("type", type);
        HttpManager.getInstance().postRequest(reqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String result) {
                new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String result) {
                        // The adapter is given siteList itself, while list receives the same
                        // entries. Later filtering therefore always starts from the full result.
                        List<Site> siteList = JSONArray.parseArray(result, Site.class);
                        list.addAll(siteList);
                        adapter.setNewData(siteList);

                    }
                });
            }

            @Override
            public void onFailure(String result) {
                if (StringUtils.notNull(result)) {
                    UIUtils.showToastSafe(result);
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
        setTopRightText("取消");
        ClearEditText topInput = getTopInput();
        // When getTopInput returns null there is no search, and the full list stays shown.
        if (topInput != null) {
            topInput.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {

                @Override
                public void onPhoneChanged(String text) {
                    // A non-empty query keeps entries whose name or code contains it as a
                    // substring, so "12" matches code "A123". Clearing the query shows list again.
                    if (!StringUtils.isEmpty(text)) {
                        newList.clear();
                        for (Site site : list) {
                            if (site.getName().contains(text) || site.getBm().contains(text)) {
                                newList.add(site);
                            }
                        }
                        adapter.setNewData(newList);
                    } else {
                        adapter.setNewData(list);

                    }
                }

                @Override
                public void onTouched() {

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
