package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.widget.CheckBox;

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
import com.prisalin.chqapp.bean.Emp1;
import com.prisalin.chqapp.databinding.HomeActivityApplicantBinding;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择流程的申请人员：列出申请单（applyoid）可选的人员，勾选后确定，
 * 以 RESULT_OK 返回 "epmList"（ArrayList&lt;Emp1&gt;）。
 */
public class ApplicantActivity extends BaseActivity {

    @Autowired
    public String token;
    @Autowired
    public String applyoid;

    private HomeActivityApplicantBinding binding;
    private BaseQuickAdapter<Emp1, BaseViewHolder> adapter;

    @Override
    protected void init() {
        super.init();
        ARouter.getInstance().inject(this);
        if (token == null) {
            token = getIntent().getStringExtra("token");
        }
        if (applyoid == null) {
            applyoid = getIntent().getStringExtra("applyoid");
        }
        // 经由 BaseActivity 的外壳布局加载（顶部条在外壳里），再绑定其中的页面
        setContentView(R.layout.home_activity_applicant);
        binding = HomeActivityApplicantBinding.bind(mContentView.getChildAt(0));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Emp1, BaseViewHolder>(R.layout.home_layout_applicant_item) {
            @Override
            protected void convert(BaseViewHolder helper, Emp1 item) {
                helper.setText(R.id.tv_name, StringUtils.dealNull(item.getEmpname()));
                helper.setText(R.id.tv_userId, StringUtils.dealNull(item.getEmpid()));
                helper.setText(R.id.tv_company, StringUtils.dealNull(item.getOrgname()));
                helper.setText(R.id.tv_mobile, StringUtils.dealNull(item.getPhoneno()));
                helper.setText(R.id.tv_type, StringUtils.dealNull(item.getXgwname()));
                ((CheckBox) helper.getView(R.id.cb)).setChecked(item.isChecked());
            }
        };
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnItemClickListener((a, view, position) -> {
            Emp1 emp = adapter.getData().get(position);
            emp.setChecked(!emp.isChecked());
            adapter.notifyItemChanged(position);
        });
        binding.tvSubmit.setOnClickListener(v -> {
            ArrayList<Emp1> checked = new ArrayList<>();
            for (Emp1 emp : adapter.getData()) {
                if (emp.isChecked()) {
                    checked.add(emp);
                }
            }
            if (checked.isEmpty()) {
                showToast("请选择申请人员");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("epmList", checked);
            setResult(RESULT_OK, intent);
            finish();
        });
        getApplicants();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("选择人员");
    }

    private void getApplicants() {
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_wdlskt_sqry");
        pObject.put("userId", SPController.getInstance().getCurrentUser().getEmpCode());
        JSONObject requestParam = new JSONObject();
        requestParam.put("applyoid", applyoid);
        requestParam.put("wdcode", SPController.getInstance().getCurrentUser().getCpCode());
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
                    List<Emp1> list = JSON.parseArray(data.getString("list"), Emp1.class);
                    adapter.setNewData(list);
                } catch (Exception e) {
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
}
