/*
 * Shows a list of sites fetched from the server and returns the one the user taps. init reads the
 * current user's company code and the "lb" extra, then calls initView, which builds the list and
 * sends the request. The successful response fills the list field and the adapter. The search box
 * in the title bar filters that same list field into newList. Tapping a row sends back the site's
 * name and code as the result, while the cancel button just closes the screen.
 */
package com.prisalin.barcodeassignment.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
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

/**
 * @Description:  标点网点列表页
 */
public class SubListActivity extends BaseActivity {

    RecyclerView mListView;
    private BaseQuickAdapter adapter;
    private String gs;
    private String userId;//当前用户
    // read from the "lb" intent extra in init, before the request is sent
    int lb = 1;

    private View emptyView;


    private SimpleDateFormat sdf;
    /**
     * Holds every site loaded from the server. The search filter scans it, and the adapter is
     * switched back to it when the search text is cleared.
     */
    private List<Site> list = new ArrayList<>();
    /**
     * Holds the filtered rows. It is cleared and refilled on each non-empty search text, and it is
     * the list the adapter shows while a filter is active.
     */
    private List<Site> newList = new ArrayList<>();


    /**
     * gs and lb must be set before initView runs, because initView ends by calling getSite, which
     * puts both values into the request body. When the extra is missing, lb stays 1.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_site_list);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        lb = getIntent().getIntExtra("lb", lb);
        initView();
    }

    protected void initView() {
        mListView = findViewById(R.id.rv_site_list);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the site's mc followed by its bm in parentheses, e.g. mc "A" and bm "01"
        // give "A(01)".
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.ba_layout_site_item) {
            @Override
            protected void convert(BaseViewHolder helper, Site site) {
                helper.setText(R.id.tv_site, site.getMc() + "(" + site.getBm() + ")");
            }
        };
        adapter.bindToRecyclerView(mListView);
        // The empty layout shows until a non-empty response arrives, and it stays visible if the
        // request fails.
        adapter.setEmptyView(R.layout.ba_empty_view);
        // The tapped site's mc goes back to the caller as extra "name" and its bm as extra "bm",
        // with RESULT_OK, and then the screen closes.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Site item = (Site) adapter.getItem(position);
                String name = item.getMc();
                String bm = item.getBm();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("bm", bm);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getSite();
    }

    /**
     * Posts one request with the method name and the body fields gs and lb. On success the data
     * string is parsed as a JSON array of Site objects. On failure the user only sees a toast, and
     * the list stays empty.
     */
    private void getSite() {
        BaseReqBean reqBean = new BaseReqBean();
        reqBean.setMethod("prisalin.txm.elec.gs.info.interface")
                .putBody("gs", gs).putBody("lb", lb)
                .build();
        KLog.v("zjj", "--------------------------------------------开始打印请求参数----------------------------------------------------");
        KLog.i("zjj", reqBean.toJSONString());
        HttpManager.getInstance().postRequest(reqBean, new HttpCallback() {
            @Override
            public void onResponse(String content) {
                KLog.i("zjj", content);
                new BaseResBean(content, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        // A null parse result is skipped, so the screen keeps whatever it showed
                        // before.
                        List<Site> list = JSONArray.parseArray(data, Site.class);
                        if (list != null) {
                            // The parsed rows are appended to the field so the search filter can
                            // reach them. The adapter, however, shows the parsed list object
                            // itself until the search text changes.
                            SubListActivity.this.list.addAll(list);
                            adapter.setNewData(list);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast("网络请求失败");
            }
        });
    }

    /**
     * Sets up a custom title bar that holds a search input and a "取消" action on the right. The
     * filter below is attached only when that bar provides an input.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setStatusBarColor(UIUtils.getColor(R.color.common_status_bar_color));
        setActionBar(R.layout.ba_sitelist_title_bar);
        setTopRightText("取消");
        ClearEditText topInput = getTopInput();
        if (topInput != null) {
            topInput.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
                @Override
                public void onPhoneChanged(String str) {
                    // A site matches when its name or its bm contains the typed text as a
                    // substring, e.g. "12" matches bm "A123".
                    if (!StringUtils.isEmpty(str)) {
                        newList.clear();
                        for (Site site : list) {
                            if (site.getName().contains(str) || site.getBm().contains(str)) {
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


    /**
     * finish is called without setResult, so the caller receives RESULT_CANCELED and no extras.
     */
    @Override
    public void onRightPressed() {
        super.onRightPressed();
        finish();
    }
}
