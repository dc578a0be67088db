/*
 * Lists the stations of the current user's unit for the routed category lb and returns the tapped
 * station to the caller. init reads the unit code from the stored user and starts one request that
 * carries gs and lb. A successful parse is appended to list and shown. Rows display mc with bm,
 * and a tap finishes with RESULT_OK and the extras "name" (holding the mc value) and "bm". The top
 * search box filters list into newList and restores list when the text is cleared.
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
import com.socks.library.KLog;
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

/**
 * 站点列表
 */
public class SubListActivity extends BaseActivity {
    RecyclerView mListView;
    private BaseQuickAdapter adapter;
    private SimpleDateFormat sdf;
    private String gs; //单位
    private String userId; //工号
    /**
     * lb is filled from the "lb" extra when injection runs, and stays 1 when the extra is absent.
     */
    @Autowired()
    int lb = 1;
    /**
     * list keeps every station received and feeds the search. newList is cleared and refilled for
     * each non-empty search text.
     */
    private List<Site> list = new ArrayList<>();
    private List<Site> newList = new ArrayList<>();
    private View emptyView;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_site_list);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // getCurrentUser must return a user here, so this screen expects someone to be logged in.
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        initView();
    }

    protected void initView() {
        mListView = findViewById(R.id.rv_site_list);
        mListView.setLayoutManager(new LinearLayoutManager(this));

        //适配器
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.ba_layout_site_item) {
            @Override
            protected void convert(BaseViewHolder holder, Site item) {
                // Each row shows mc followed by the code in brackets. For example, mc "B" and bm
                // "02" show as "B(02)".
                holder.setText(R.id.tv_site, item.getMc() + "(" + item.getBm() + ")");
            }
        };
        adapter.bindToRecyclerView(mListView);
        // The layout-id overload of setEmptyView inflates against the bound RecyclerView, so this
        // call has to follow bindToRecyclerView.
        adapter.setEmptyView(R.layout.ba_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads the adapter's current data, so after a search the position refers
                // to the filtered entries.
                Site site = (Site) adapter.getItem(position);
                String tv_site = site.getMc();
                String bm = site.getBm();
                Intent intent = new Intent();
                intent.putExtra("name", tv_site);
                intent.putExtra("bm", bm);
                // -1 is RESULT_OK. Here the "name" extra carries the station's mc value.
                setResult(-1, intent);
                finish();
            }
        });
        // No progress dialog is shown while this request runs. The empty view stays visible until
        // data arrives.
        getSite();
    }

    private void getSite() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean
                .setMethod("prisalin.txm.elec.gs.info.interface")
                .putBody("gs", gs).putBody("lb", lb)
                .build();
        // The request body is logged as JSON before it is sent.
        KLog.v("zjj", "--------------------------------------------开始打印请求参数----------------------------------------------------");
        KLog.i("zjj", baseReqBean.toJSONString());
        HttpManager.getInstance().postRequest(baseReqBean, new HttpCallback() {
            @Override
            public void onResponse(String data) {
                KLog.i("zjj", data);
                new BaseResBean(data, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String data) {
                        List<Site> sites = JSONArray.parseArray(data, Site.class); // 格式转化
                        // A null parse leaves both list and the adapter unchanged, so the empty
                        // view remains.
                        if (sites != null) {
                            list.addAll(sites);
                            adapter.setNewData(sites);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                // On failure the user only sees a toast, and the list is not retried.
                showToast("网络请求失败");
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setStatusBarColor(UIUtils.getColor(R.color.common_status_bar_color), false);
        setActionBar(R.layout.ba_sitelist_title_bar);
        setTopRightText("取消");
        ClearEditText topInput = getTopInput();
        if (topInput != null) {
            topInput.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
                @Override
                public void onPhoneChanged(String phone) {
                    // For non-empty text, newList keeps sites whose getName or bm contains that
                    // text. For example, "02" keeps code "0201". The match is case-sensitive, and
                    // clearing the text shows every loaded station again.
                    if (!StringUtils.isEmpty(phone)) {
                        newList.clear();
                        for (Site site : list) {
                            if (site.getName().contains(phone) || site.getBm().contains(phone)) {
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
