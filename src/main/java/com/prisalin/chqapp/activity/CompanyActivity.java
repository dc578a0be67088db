/*
 * Lists the companies under the current user's organisation code so one can be picked and
 * returned. init builds the list and its click handler, then calls getSite, whose reply fills both
 * the stored list and the adapter. The title-bar input filters the stored list as the user types.
 * A tap sets RESULT_OK with the name under "mc" and the code under "bm", then closes the screen.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivity {

    private BaseQuickAdapter adapter;
    /**
     * Every company loaded by getSite; the search filter reads from here and shows it again when
     * the query is cleared.
     */
    private List<Site> list = new ArrayList<>();
    /**
     * Scratch list refilled from list on each non-empty query, so results never pile up across
     * keystrokes.
     */
    private List<Site> newList = new ArrayList<>();
    RecyclerView rv;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.common_activity_site_list);
        rv = findViewById(R.id.rv);
        initProgressDialog(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each row reads as name followed by the organisation code in brackets, e.g. a company
        // named A with code 1001 shows as A(1001).
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.common_layout_site_item) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                helper.setText(R.id.tv_site, item.getMc()+"("+item.getOrgCode()+")");
            }
        };
        adapter.bindToRecyclerView(rv);
        // The MethodInfo enter and end calls bracket the handler body; finish only schedules the
        // close, so the end call after it still runs.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MethodInfo.onClickEventEnter(view, CompanyActivity.class);
            Site site = (Site) adapter.getItem(position);
            String siteName = site.getMc();
            String orgCode = site.getOrgCode();
            Intent intent = new Intent();
            intent.putExtra("mc", siteName);
            intent.putExtra("bm", orgCode);
            setResult(RESULT_OK, intent);
            finish();
            MethodInfo.onClickEventEnd();
        });
        getSite();
    }

    private void getSite() {
        showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("action", "bigboss.order.getCompany");
        params.put("version", "V1.0");
        params.put("url",ConfigReader.getConfig("BsappServerUrl"));
        JSONObject data = new JSONObject();
        // The query is scoped to the cpCode of the stored current user.
        data.put("orgCode", SPController.getInstance().getCurrentUser().getCpCode());
        params.put("data", data);
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                // The empty layout is attached only once the request ends, so it cannot show
                // during loading and appears only when no rows arrive.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int code = jsonObject.getIntValue("code");
                    String data = jsonObject.getString("data");
                    // Success here means code 200; any other code shows the data field itself as
                    // the toast text.
                    if (code==200) {//正确
                        List<Site> siteList = JSONArray.parseArray(data, Site.class);
                        list.addAll(siteList);
                        adapter.setNewData(siteList);
                    }else{
                        showToast(data);
                    }
                }catch (Exception e){
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_sitelist_title_bar);
        setStatusBarColor(UIUtils.getColor(R.color.common_status_bar_color),false);
        setTopRightText("取消");
        ClearEditText et = getTopInput();
        // When getTopInput returns null, no search is wired up.
        if (et != null) {
            et.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
                @Override
                public void onPhoneChanged(String string) {
                    // A non-empty query keeps each loaded site whose co_nm or co_cd contains it as
                    // a case-sensitive substring; e.g. typing 10 keeps a site with co_cd 1001.
                    if (!StringUtils.isEmpty(string)) {
                        newList.clear();
                        SPController.getInstance().getCurrentUser();
                            for (Site site : list) {
                                if (site.getCo_nm().contains(string) || site.getCo_cd().contains(string)) {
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
     * The right-hand "取消" text closes the picker without calling setResult here, so no pick is
     * returned.
     */
    @Override
    public void onRightPressed() {
        super.onRightPressed();
        finish();
    }

}
