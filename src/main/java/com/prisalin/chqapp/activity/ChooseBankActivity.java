package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Bank;
import com.prisalin.chqapp.databinding.HomeActivityChooseBankBinding;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * 选择开户行：按开户行名称、联行号、省、市、区县查询，点选一行后确定，
 * 以 RESULT_OK 返回 "item"（Bank）。
 */
public class ChooseBankActivity extends BaseActivity {

    /** 流程网关的 token，由流程申请页传入 */
    @Autowired
    public String token;

    private HomeActivityChooseBankBinding binding;
    private BaseQuickAdapter<Bank, BaseViewHolder> adapter;
    private int selected = -1;

    @Override
    protected void init() {
        super.init();
        ARouter.getInstance().inject(this);
        if (token == null) {
            token = getIntent().getStringExtra("token");
        }
        // 经由 BaseActivity 的外壳布局加载（顶部条在外壳里），再绑定其中的页面
        setContentView(R.layout.home_activity_choose_bank);
        binding = HomeActivityChooseBankBinding.bind(mContentView.getChildAt(0));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Bank, BaseViewHolder>(R.layout.home_layout_bank_item) {
            @Override
            protected void convert(BaseViewHolder helper, Bank item) {
                helper.setText(R.id.tv_name, StringUtils.dealNull(item.getBankname()));
                helper.setText(R.id.tv_no, "联行号：" + StringUtils.dealNull(item.getBankaccount()));
                helper.setText(R.id.tv_province, StringUtils.dealNull(item.getProvince()));
                helper.setText(R.id.tv_city, StringUtils.dealNull(item.getCity()));
                helper.setText(R.id.tv_country, StringUtils.dealNull(item.getCountry()));
                helper.getView(R.id.llItem).setBackgroundColor(
                        helper.getAdapterPosition() == selected ? Color.parseColor("#FFF3D9") : Color.TRANSPARENT);
            }
        };
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            adapter.notifyDataSetChanged();
        });
        binding.tvQuery.setOnClickListener(v -> query());
        binding.tvSubmit.setOnClickListener(v -> {
            if (selected < 0 || selected >= adapter.getData().size()) {
                showToast("请选择开户行");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("item", adapter.getData().get(selected));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("选择开户行");
    }

    private void query() {
        String bank = binding.etBank.getText().toString().trim();
        String account = binding.etAccount.getText().toString().trim();
        String province = binding.etProvince.getText().toString().trim();
        String city = binding.etCity.getText().toString().trim();
        String country = binding.etCountry.getText().toString().trim();
        if (StringUtils.isEmpty(bank) && StringUtils.isEmpty(account)) {
            showToast("请输入开户行名称或联行号");
            return;
        }
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_wdlskt_bankList");
        pObject.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
        JSONObject requestParam = new JSONObject();
        requestParam.put("bankname", bank);
        requestParam.put("bankaccount", account);
        requestParam.put("province", province);
        requestParam.put("city", city);
        requestParam.put("country", country);
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject json = JSON.parseObject(response);
                    JSONObject data = JSON.parseObject(json.getString("data"));
                    List<Bank> list = JSON.parseArray(data.getString("list"), Bank.class);
                    selected = -1;
                    adapter.setNewData(list);
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    selected = -1;
                    adapter.setNewData(null);
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }
}
