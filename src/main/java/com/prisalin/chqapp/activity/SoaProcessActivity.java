package com.prisalin.chqapp.activity;

import android.app.AlertDialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.SoaProcess;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.databinding.HomeActivitySoaProcessBinding;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * 流程中心：上方为可发起的流程（点选进入 /home/ProcessApplyActivity），
 * 下方为本人的流程列表，可切换 待办 / 已办。
 */
public class SoaProcessActivity extends BaseActivity {

    private static final String[] LIST_NAMES = {"待办", "已办"};
    private static final String[] LIST_API_CODES = {"oa_process_todo", "oa_process_done"};

    private HomeActivitySoaProcessBinding binding;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> processAdapter;
    private BaseQuickAdapter<SoaProcess, BaseViewHolder> listAdapter;
    /**
     * Set only by getToken's reply and read by soaParams for each later request.
     */
    private String token;
    private String userId;
    private int listIndex = 0;

    @Override
    protected void init() {
        super.init();
        // 经由 BaseActivity 的外壳布局加载（顶部条在外壳里），再绑定其中的页面
        setContentView(R.layout.home_activity_soa_process);
        binding = HomeActivitySoaProcessBinding.bind(mContentView.getChildAt(0));
        userId = SPController.getInstance().getCurrentUser().getEmpCode();

        // Four columns for the startable processes.
        binding.rv1.setLayoutManager(new GridLayoutManager(this, 4));
        processAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.home_layout_soa_process_grid_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv, StringUtils.dealNull(item.getString("name")));
            }
        };
        processAdapter.bindToRecyclerView(binding.rv1);
        // Each grid item's type, topDefName and entityName go to the apply screen as extras; a
        // missing type reads as 0 through getIntValue.
        processAdapter.setOnItemClickListener((a, view, position) -> {
            JSONObject item = processAdapter.getData().get(position);
            ARouter.getInstance().build("/home/ProcessApplyActivity")
                    .withInt("type", item.getIntValue("type"))
                    .withString("topDefName", item.getString("topDefName"))
                    .withString("entityName", item.getString("entityName"))
                    .navigation();
        });

        binding.rv2.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new BaseQuickAdapter<SoaProcess, BaseViewHolder>(R.layout.home_layout_soa_process_item) {
            @Override
            protected void convert(BaseViewHolder helper, SoaProcess item) {
                helper.setText(R.id.tv_process, StringUtils.dealNull(item.getProcesschname()));
                helper.setText(R.id.tv_status, StringUtils.dealNull(item.getActivityinstname()));
                helper.setText(R.id.tv1, "申请人：" + StringUtils.dealNull(item.getAppler()));
                helper.setText(R.id.tv2, "申请日期：" + StringUtils.dealNull(item.getAppdate()));
                helper.setText(R.id.tv3, "当前审批人：" + StringUtils.dealNull(item.getApprover()));
                helper.setText(R.id.tv4, "到达时间：" + StringUtils.dealNull(item.getCreatetime()));
                helper.setText(R.id.tv5, "流程主题：" + StringUtils.dealNull(item.getProcessinstname()));
            }
        };
        listAdapter.bindToRecyclerView(binding.rv2);

        binding.tvType.setText(LIST_NAMES[listIndex]);
        // A choice reloads the list with the new listIndex; the process grid is not reloaded.
        binding.llType.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(LIST_NAMES, (dialog, which) -> {
                    listIndex = which;
                    binding.tvType.setText(LIST_NAMES[which]);
                    getList();
                })
                .show());
        // Loading starts with the token, and the grid and list stay empty until it arrives.
        getToken();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("流程中心");
    }

    /**
     * 流程网关的 token，取到后再加载可发起流程与流程列表
     */
    private void getToken() {
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.getToken");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("applyCode", "yzg");
        pObject.put("applySecret", ConfigReader.envFlag == ConfigReader.environment.PRO ? "YOUR_PRO_APPLY_SECRET" : "YOUR_TEST_APPLY_SECRET");
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    JSONObject json = JSON.parseObject(response);
                    // The reply's data field is parsed again as JSON to reach token. A missing
                    // level throws and is logged, and neither loader is called.
                    token = JSON.parseObject(json.getString("data")).getString("token");
                    // Both loaders run only after token is set, because soaParams reads it.
                    getProcesses();
                    getList();
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Built fresh for each request, so it uses the token and userId held at that moment. The user
     * id appears both under data and as userid inside requestParam.
     */
    private JSONObject soaParams(String apiCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", apiCode);
        pObject.put("userId", userId);
        JSONObject requestParam = new JSONObject();
        requestParam.put("userid", userId);
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        return jsonObject;
    }

    private void getProcesses() {
        HttpManager.getInstance().postRequest(soaParams("oa_process_list"), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply is read as data, then list, each taken as a string and parsed
                    // again. A failure is logged, and the grid keeps its previous items.
                    JSONObject data = JSON.parseObject(JSON.parseObject(response).getString("data"));
                    List<JSONObject> list = JSON.parseArray(data.getString("list"), JSONObject.class);
                    processAdapter.setNewData(list);
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            // A network failure leaves the grid unchanged.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void getList() {
        HttpManager.getInstance().postRequest(soaParams(LIST_API_CODES[listIndex]), new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The empty view is set on each reply, so an empty or unparsable load shows it
                // instead of a blank list.
                listAdapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject data = JSON.parseObject(JSON.parseObject(response).getString("data"));
                    List<SoaProcess> list = JSON.parseArray(data.getString("list"), SoaProcess.class);
                    listAdapter.setNewData(list);
                } catch (Exception e) {
                    // Clearing with null drops the previous list type's items, so a failed switch
                    // does not show stale entries.
                    listAdapter.setNewData(null);
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the previous items are kept, and only the empty view is set.
                listAdapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }
}
