/*
 * Picker that loads sites or staff under the current company and returns the tapped one's name and
 * bm with RESULT_OK. `init` reads gs from the current user. `getSite` then posts gs, type and
 * seller_type and keeps the full result in `list`. Text typed in the title bar's search box
 * filters `list` into `newList` and shows the matches; clearing it shows `list` again. The cancel
 * button closes without setting a result.
 */
package com.prisalin.barcodeassignment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
 * 选择 分部、员工
 */
public class SiteListActivity extends BaseActivity {

    @Autowired
    int type = 1;
    @Autowired
    String seller_type = "1";

    RecyclerView mListView;
    private SimpleDateFormat sdf;
    private BaseQuickAdapter adapter;
    private String gs;
    private String userId;
    /**
     * Full server result, kept as the source every search filters from.
     */
    private List<Site> list = new ArrayList<>();
    /**
     * One buffer reused by each search: cleared, refilled, then handed to the adapter.
     */
    private List<Site> newList = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_site_list);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        initView();
    }

    protected void initView() {
        mListView = (RecyclerView) findViewById(R.id.rv_site_list);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.ba_layout_site_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                helper.setText(R.id.tv_site, item.getName() + "(" + item.getBm() + ")");
            }
        };
        adapter.bindToRecyclerView(mListView);
        adapter.setEmptyView(R.layout.ba_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter, so when the list is filtered the position maps
                // to the shown match, not to an index in `list`.
                Site site = (Site) adapter.getItem(position);
                String name = site.getName();
                String bm = site.getBm();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("bm", bm);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        initProgressDialog(true);
        showProgressDialog();
        getSite();
    }

    private void getSite() {
        BaseReqBean baseReqBean = new BaseReqBean();
        // Sends gs and type in the body and seller_type through `setSeller`.
        baseReqBean.setMethod("prisalin.txm.elec.get.xjgs.interface")
                .setSeller(seller_type)
                .putBody("gs", gs)
                .putBody("type", type)
                .build();
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                KLog.json("zjj", result);
                BaseResBean baseResBean = new BaseResBean(result, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String res) {
                        List<Site> siteList = JSONArray.parseArray(res, Site.class);
                        // A null parse leaves both lists untouched, so the empty view stays.
                        if (siteList != null) {
                            // `list` keeps its own copy of the items for filtering, while the
                            // adapter shows `siteList`.
                            list.addAll(siteList);
                            adapter.setNewData(siteList);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                dismissProgressDialog();
                UIUtils.showToastSafe("请求失败");
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setStatusBarColor(UIUtils.getColor(R.color.common_status_bar_color));
        // The custom title bar supplies the search input read below and the right-hand cancel
        // text.
        setActionBar(R.layout.ba_sitelist_title_bar);
        setTopRightText("取消");
        ClearEditText topInput = getTopInput();

        // Without a search input in the layout, no filtering is set up and the full list stays
        // shown.
        if (topInput != null) {
            topInput.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
                @Override
                public void onPhoneChanged(String txt) {

                    // A site matches when its name or bm contains the text as a case-sensitive
                    // substring, e.g. "01" matches bm "0102".
                    if (!StringUtils.isEmpty(txt)) {
                        newList.clear();

                        for (Site bean : list) {
                            if (bean.getName().contains(txt) || bean.getBm().contains(txt)) {
                                newList.add(bean);
                            }
                        }
                        adapter.setNewData(newList);
                    } else {
                        // Empty text restores the full result.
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
     * No result is set before finishing, so the caller receives RESULT_CANCELED and no extras.
     */
    @Override
    public void onRightPressed() {
        super.onRightPressed();
        finish();
    }
}
