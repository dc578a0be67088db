/*
 * Loads the current site's unsigned waybills page by page from a backend action and lists them
 * with a checkbox on each row plus a select-all box, then submits the checked ones for batch
 * signing. init reads the logged-in user's site code, builds the adapter and listeners, and calls
 * refreshData, which resets paging and calls queryMailNo. The row listener and the select-all box
 * both work through the checked flag on each MailNo and keep the submit button's enabled state in
 * step. onClick copies the checked rows into chooseList, which toSign reads to build its request;
 * a successful sign reloads from page one.
 */
package com.prisalin.home.activity;

import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.home.R;
import com.prisalin.chqapp.bean.MailNo;
import com.prisalin.chqapp.view.WaybillChooseDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class OneKeySignActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Sent as "size" with each query. It also caps how many waybills one submit may carry, and a
     * page shorter than this is one of the two conditions for ending paging.
     */
    public static final int PAGE_SIZE = 50;
    /**
     * One-based page number sent with each query; refreshData puts it back to 1.
     */
    public int current_page = 1;
    public String companyNo;
    public String companyName;
    public String userId;
    public String name;
    public String isManager;
    /**
     * Tells queryMailNo whether to append the response to the adapter (true) or replace the
     * adapter's data (false); refreshData sets it false.
     */
    public boolean isLoadMore;
    RecyclerView rv;
    CheckBox cb;
    TextView tvSubmit;
    LinearLayout llSubmit;
    private BaseQuickAdapter adapter;
    /**
     * Rebuilt by onClick from the checked rows just before confirmation; toSign reads it, so it
     * must be filled before toSign runs.
     */
    private List<MailNo> chooseList = new ArrayList<>();
    /**
     * Grows with every row received by queryMailNo; its size is compared with the server's total
     * to decide whether more pages remain.
     */
    private List<MailNo> mailNoList = new ArrayList<>();
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_one_key_sign);
        rv = findViewById(R.id.rv);
        cb = findViewById(R.id.cb);
        tvSubmit = findViewById(R.id.tv_submit);
        llSubmit = findViewById(R.id.ll_submit);
        llSubmit.setOnClickListener(this);
        // Site code, sent as brchId when querying and as registration_sit for each signed waybill.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode(); // 站点编码
        companyName = SPController.getInstance().getCurrentUser().getNetworkName(); // 站点名
        userId = SPController.getInstance().getCurrentUser().getEmpCode(); //员工代码
        name = SPController.getInstance().getCurrentUser().getRealName(); // 名字真实名字
        isManager = SPController.getInstance().getCurrentUser().getLb(); // 是否是管理员
        //第一次进入先弹出一个说明框
        if (SPController.getInstance().getBooleanValue("showRuleDialog1", true)) {
            SPController.getInstance().setBooleanValue("showRuleDialog1", false);
            showRuleDialog();
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MailNo, BaseViewHolder>(R.layout.home_layout_waybill_choose_item) {
            @Override
            protected void convert(BaseViewHolder helper, MailNo item) {
                int position = helper.getAdapterPosition();
                // Alternating backgrounds: even adapter positions get the f8f8f8 colour and odd
                // positions white.
                helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(position % 2 == 0?R.color.f8f8f8:R.color.common_white));
                helper.setText(R.id.tv1, StringUtils.dealNull(item.getOrder_no()));
                helper.setText(R.id.tv2, StringUtils.dealNull(item.getRegistration_mc()) + "\n" + "(" + item.getRegistration_site() + ")");
                helper.setChecked(R.id.cb, item.isChecked());
            }
        };
        // After toggling one row, all rows are rescanned. Select-all stays checked only if every
        // row is checked, and submit is enabled when at least one is; with 3 rows and 2 checked,
        // count is 2, select-all is false and submit is enabled.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MailNo mailNo = (MailNo) adapter.getItem(position);
            mailNo.setChecked(!mailNo.isChecked());
            adapter.notifyItemChanged(position);
            boolean isAllCheck = true;
            int count = 0;
            for (MailNo a : (List<MailNo>) adapter.getData()) {
                if (!a.isChecked()) {
                    isAllCheck = false;
                } else {
                    count++;
                }
            }
            cb.setChecked(isAllCheck);
            tvSubmit.setEnabled(count > 0);
        });
        adapter.bindToRecyclerView(rv);
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changes made in code, such as cb.setChecked in the row listener, are ignored here;
            // otherwise toggling one row would check or uncheck every row.
            if (!buttonView.isPressed()) {
                return;
            }
            // Checking select-all enables submit and unchecking it disables submit, since every
            // row then shares that state.
            tvSubmit.setEnabled(isChecked);
            for (MailNo item : (List<MailNo>) adapter.getData()) {
                item.setChecked(isChecked);
            }
            adapter.notifyDataSetChanged();
        });
        refreshData();
    }

    /**
     * Starts a fresh load on page 1 in replace mode.
     */
    private void refreshData() {
        showProgressDialog();
        isLoadMore = false;
        current_page = 1;
        queryMailNo();
    }

    private void queryMailNo() {
        showProgressDialog();
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.urgesign.queryMailNo");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        data.put("brchId", companyNo);
        data.put("page", current_page);
        data.put("size", OneKeySignActivity.PAGE_SIZE);
        json.put("data", data);
        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                // The empty view is set on both success and failure, so the placeholder appears
                // only once a response has arrived.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject result = JSON.parseObject(json);
                    int errorCode = result.getIntValue("errorCode");
                    if (errorCode == 0) {
                        // The response's data object carries total, the server's row count, and
                        // list, the rows of this page.
                        JSONObject object = JSON.parseObject(result.getString("data"));
                        int total = object.getIntValue("total");
                        List<MailNo> modifiedRecords = JSONArray.parseArray(object.getString("list"), MailNo.class);
                        mailNoList.addAll(modifiedRecords);
                        if (isLoadMore) {
                            adapter.addData(modifiedRecords);
                        } else {
                            adapter.setNewData(modifiedRecords);
                        }
                        // Paging ends only when this page is short and the gathered rows reach
                        // total. With total 120, pages of 50 and 50 call loadMoreComplete; a third
                        // page of 20 brings the count to 120 and calls loadMoreEnd.
                        if (modifiedRecords.size() < PAGE_SIZE && mailNoList.size() >= total) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    /**
     * Sends one entry per chooseList item with its id, order_no and delv_emp, plus this site's
     * code.
     */
    private void toSign() {
        showProgressDialog();
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.urgesign.toSign");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONArray data = new JSONArray();
        for (MailNo item : chooseList) {
            JSONObject js = new JSONObject();
            js.put("id", item.getId());
            js.put("order_no", item.getOrder_no());
            js.put("registration_sit", companyNo);
            js.put("delv_emp", item.getDelv_emp());
            data.add(js);
        }
        json.put("data", data);
        KLog.v("zjj", "--------------------------------------------开始打印请求参数----------------------------------------------------");
        KLog.json("zjj", json.toJSONString());
        KLog.i("zjj", json.toJSONString());
        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                try {
                    JSONObject result = JSON.parseObject(json);
                    String msg = result.getString("msg");
                    int errorCode = result.getIntValue("errorCode");
                    // On success the list reloads from page 1 so signed waybills drop out; the
                    // server's msg is shown whatever the error code.
                    if (errorCode == 0) {
                        refreshData();
                    }
                    showToastLong(msg);
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the rules dialog from the fixed rule text, with a single acknowledgement button,
     * left-aligned text and outside touches not cancelling it.
     */
    private void showRuleDialog() {
        Spanned htmlStr;
        htmlStr = Html.fromHtml("同步站点协同系统【催签收统计列表】中条件为「我收到的+仍未签收的」运单，可进行批量签收操作，派件网点补签收此列表内的运单时责任方为发起催签收的网点(即揽件网点)。提交补签收的运单中已分发的运单默认按照分发业务员作为签收业务员。补签收每票0.005元将从您的普通预付款账户中支出。");
        WaybillChooseDialog dialog = new WaybillChooseDialog(mContext);
        dialog.setTitle("规则说明");
        dialog.setContent(htmlStr);
        dialog.setLineSpacing(2, 1.5f);
        dialog.setContentTextGravity(Gravity.LEFT);
        dialog.setSingleButtonTitle("我知道了，去使用");
        dialog.isUseSingleButton(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDonotAutoDismiss(false);
    }

    /**
     * The top bar's right-hand text, set in initActionBar, leads to the same rules dialog builder.
     */
    @Override
    public void onRightPressed() {
        super.onRightPressed();
        showRuleDialog();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("一键补签");
        setTopRightText(Html.fromHtml("<u>规则说明</u>"));
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, OneKeySignActivity.class);
        // Every early return below first calls onClickEventEnd, matching the final call, so each
        // onClickEventEnter gets exactly one end.
        if (v.getId() == R.id.ll_submit) {
            //查询列表中是否有需要的东西
            if (!tvSubmit.isEnabled()) {
                MethodInfo.onClickEventEnd();
                return;
            } else {
                // Cleared first so rows from an earlier submit are not sent again.
                chooseList.clear();
                List<MailNo> dataList = adapter.getData();
                if (dataList == null || dataList.size() == 0) {
                    MethodInfo.onClickEventEnd();
                    return;
                }
                for (MailNo some : dataList) {
                    if (some.isChecked())
                        chooseList.add(some);
                }
                if (chooseList.size() == 0) {
                    showToast("请选择要补签的单号");
                    MethodInfo.onClickEventEnd();
                    return;
                } else if (chooseList.size() > OneKeySignActivity.PAGE_SIZE) {
                    showToast("不能大于" + OneKeySignActivity.PAGE_SIZE + "条");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                WaybillChooseDialog dialog = new WaybillChooseDialog(mContext);
                dialog.setTitle("提示");
                // The confirmation text shows the selected count and the per-waybill fee in red.
                dialog.setContent(Html.fromHtml("补签<font color=\"#FF0000\" size=\"28px\">" + chooseList.size() + "</font>" + "票" +
                        "，每票<font color=\"#FF0000\" size=\"28px\">" + "0.005元" + "</font>" + "操作费" +
                        "，确认提交吗？"));
                dialog.setData(null);
                dialog.setPositionButtonTitle("补签收扫描");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setDonotAutoDismiss(false);
                // Confirming runs toSign with the current chooseList, then dismisses the dialog.
                dialog.setPosionClickListener(view -> {
                    toSign();
                    dialog.dismiss();
                });
            }

        }
        MethodInfo.onClickEventEnd();
    }
}
