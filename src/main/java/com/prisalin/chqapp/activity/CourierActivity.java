/*
 * Lists the salespeople of the branch given by cpCode so one can be picked and returned. cpCode is
 * filled from the "cpCode" intent extra by the companion ARouter injector, and getSite sends it as
 * brch_id. The reply fills a stored list that both the adapter and the title-bar search read from.
 * A tap sets RESULT_OK with the person's name under "mc" and code under "bm" and closes the
 * screen.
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
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
  * 业务员查询
  */
public class CourierActivity extends BaseActivity {

    private BaseQuickAdapter adapter;
    private List<Site> list = new ArrayList<>();
    private List<Site> newList = new ArrayList<>();
    /**
     * Branch code from the launch intent's "cpCode" extra, written by the injector; getSite sends
     * it as brch_id.
     */
    String cpCode;
    RecyclerView rv;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.common_activity_site_list);
        rv = findViewById(R.id.rv);
        initProgressDialog(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.common_layout_site_item) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                // Rows read as name then code in brackets, e.g. name B with code 0501 shows
                // B(0501).
                helper.setText(R.id.tv_site, item.getYwyMc()+"("+item.getYwy()+")");
            }
        };
        adapter.bindToRecyclerView(rv);
        // The result uses the same "mc" and "bm" keys as the company picker, here carrying ywyMc
        // and ywy.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MethodInfo.onClickEventEnter(view, CourierActivity.class);
            Site site = (Site) adapter.getItem(position);
            String siteName = site.getYwyMc();
            String orgCode = site.getYwy();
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
        params.put("action", "bigboss.sign.getEmpInfo");
        params.put("version", "V1.0");
        params.put("url",ConfigReader.getConfig("BsappServerUrl"));
        JSONObject data = new JSONObject();
        data.put("brch_id", cpCode);
        params.put("data", data);
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                // Attached only after the request ends, so it cannot show during loading and
                // appears only for an empty reply.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // Unlike the company call, this endpoint signals success with errorCode 0; any
                    // other value toasts the data field.
                    int code = jsonObject.getIntValue("errorCode");
                    String data = jsonObject.getString("data");
                    if (code==0) {//正确
                        List<Site> siteList = JSONArray.parseArray(data, Site.class);
                        list.addAll(siteList);
                        // The adapter is given list itself, so the first view and the
                        // cleared-query view show the same rows.
                        adapter.setNewData(list);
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
        if (et != null) {
            // The hint tells users both name and code are searched, matching the filter below.
            et.setHint("请输入业务员名称/编码");
            et.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
                @Override
                public void onPhoneChanged(String string) {
                    // A non-empty query keeps each site whose ywyMc or ywy contains it,
                    // case-sensitively; e.g. typing 05 keeps code 0501. The scratch list is
                    // cleared first so earlier results do not linger.
                    if (!StringUtils.isEmpty(string)) {
                        newList.clear();
                            for (Site site : list) {
                                if (site.getYwyMc().contains(string) || site.getYwy().contains(string)) {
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
     * Closes without calling setResult here, so the caller gets no pick.
     */
    @Override
    public void onRightPressed() {
        super.onRightPressed();
        finish();
    }

}
