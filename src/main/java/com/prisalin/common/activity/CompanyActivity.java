/*
 * Shows the Site entries that the getCompany request returns for the current user's getCpCode
 * value, lets the user filter them from the title-bar input, and hands the tapped entry back to
 * the caller. init builds the adapter and calls getSite, which fills the shared list field from
 * the server reply. The search callback reads that same field, so filtering finds nothing until
 * the reply has arrived. A tap returns RESULT_OK with "mc" and "bm" extras and closes the screen;
 * the "取消" text closes it without a result.
 */
package com.prisalin.common.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.R;
import com.prisalin.common.bean.Site;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.common.view.ClearEditText;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivity {
    RecyclerView rv;
    /**
     * Holds every entry from the server reply, and the search falls back to it when the input is
     * cleared; replies are appended, so a second getSite call would add duplicates.
     */
    private List<Site> list = new ArrayList<>();
    /**
     * Reused buffer for search matches; it is cleared before each search, so earlier matches never
     * linger.
     */
    private List<Site> newList = new ArrayList<>();
    private BaseQuickAdapter adapter;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.common_activity_site_list);
        rv = (RecyclerView) findViewById(R.id.rv);
        initProgressDialog(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.common_layout_site_item) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                // Each row shows getMc followed by getOrgCode in parentheses, e.g. "A" and "X1"
                // give "A(X1)".
                helper.setText(R.id.tv_site, item.getMc() + "(" + item.getOrgCode() + ")");
            }
        };
        // Binding before the request lets the setEmptyView calls in the callbacks attach to this
        // RecyclerView.
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem reads the data the adapter holds now, so a tap in a filtered list returns
            // the filtered entry at that position.
            Site site = (Site) adapter.getItem(position);
            String mc = site.getMc();
            String bm = site.getOrgCode();
            Intent intent = new Intent();
            intent.putExtra("mc", mc);
            intent.putExtra("bm", bm);
            // The caller reads the pick from the "mc" and "bm" extras of this RESULT_OK intent.
            setResult(RESULT_OK, intent);
            finish();
        });
        getSite();
    }

    private void getSite() {
        showProgressDialog();
        // The body is {action, version, data:{orgCode}}, and both callbacks dismiss the dialog
        // shown just above.
        JSONObject param = new JSONObject();
        param.put("action", "bigboss.order.getCompany");
        param.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("orgCode", SPController.getInstance().getCurrentUser().getCpCode());
        param.put("data", data);
        HttpManager.getInstance().postRequest(param, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                // The empty view is set only once a reply arrives, so the "no data" layout does
                // not show while loading.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject state = JSON.parseObject(result);
                    // 获取返回数据string 和 code
                    int code = state.getIntValue("code");
                    String data = state.getString("data");
                    // Success is code 200; any other code shows the "data" string as a toast, and
                    // a body that fails to parse is only logged.
                    if (code == 200) {
                        List<Site> list2 = JSONArray.parseArray(data, Site.class);
                        // The full set is kept in list for searching, while the adapter gets
                        // list2; both hold the same entries after this first load.
                        list.addAll(list2);
                        adapter.setNewData(list2);
                    } else {
                        showToast(data);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String result) {
                dismissProgressDialog();
                // A failed request shows no message, only the empty view.
                adapter.setEmptyView(R.layout.common_empty_view);

            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_sitelist_title_bar);
        setStatusBarColor(UIUtils.getColor(R.color.common_status_bar_color));
        setTopRightText("取消");
        ClearEditText input = getTopInput();
        if (input != null) {
            input.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
                @Override
                public void onPhoneChanged(String search) {
                    // An empty query restores the full list; otherwise the match is a
                    // case-sensitive substring test on getCo_nm or getCo_cd, e.g. "01" keeps an
                    // entry whose getCo_cd is "A0102".
                    if (!StringUtils.isEmpty(search)) {
                        newList.clear();
                        SPController.getInstance().getCurrentUser();
                        for (Site site : list) {
                            if (site.getCo_nm().contains(search) || site.getCo_cd().contains(search)) {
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
        // Closing without setResult leaves the result as RESULT_CANCELED for the caller.
        finish();
    }
}
