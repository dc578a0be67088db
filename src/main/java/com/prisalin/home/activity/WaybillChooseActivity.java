/*
 * Lists the waybills of one customer, described by the PickWarn passed in, lets the user tick some
 * of them and choose a salesperson (ywy), then posts the ticked waybills with
 * bigboss.pick.complementPickShip. init reads the logged-in user from SPController, fills the
 * header, builds the list adapter, and then calls getData for the waybill rows and getYwy for the
 * salesperson list. A submit click copies the ticked rows into chooseList and sets showDialog. It
 * then builds the WaybillChooseDialog from the cached ywyList, or fetches that list first. The
 * dialog's positive button works in two steps: the first click stores ywy_bm and asks for
 * confirmation, and the second click sends the request. On errorCode 0 the activity returns
 * RESULT_OK and finishes.
 */
package com.prisalin.home.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.advancepay.bean.AccountType;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.home.R;
import com.prisalin.chqapp.bean.PickWarn;
import com.prisalin.chqapp.view.WaybillChooseDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class WaybillChooseActivity extends BaseActivity implements View.OnClickListener {
    // Filled in by WaybillChooseActivity$$ARouter$$Autowired
    PickWarn item;
    String start_tm;
    String end_tm;

    TextView tvDate;
    TextView tvDateRange;

    RecyclerView rv;
    CheckBox cb;
    LinearLayout llSubmit;
    ImageView iv;

    private BaseQuickAdapter adapter;
    private static final int PAGE_SIZE = 20;//每页显示的条数
    /**
     * getData sends this as pageNO, and nothing in this class changes it, so only page 1 is ever
     * requested, with up to PAGE_SIZE rows.
     */
    private int current_page = 1;   // 当前页码 默认是第一页


    private List<PickWarn> pickList = new ArrayList<>();

    /**
     * Holds the rows that were ticked at the last submit click. onClick rebuilds it from scratch,
     * the confirmation text counts it, and complementPickShip sends it as "list".
     */
    private List<PickWarn> chooseList = new ArrayList<>();
    public String companyNo, companyName, userId, isManager, name;
    /**
     * Holds the salespeople for item's org_code. It stays empty until getYwy succeeds, and onClick
     * fetches it again whenever it is null or empty.
     */
    private List<AccountType> ywyList = new ArrayList<>();

    private WaybillChooseDialog dialog;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_waybill_choose);

        tvDate = (TextView) findViewById(R.id.tv_date);
        iv = (ImageView) findViewById(R.id.iv);
        tvDateRange = (TextView) findViewById(R.id.tv_date_range);
        rv = (RecyclerView) findViewById(R.id.rv);
        cb = (CheckBox) findViewById(R.id.cb);
        llSubmit = (LinearLayout) findViewById(R.id.ll_submit);
        llSubmit.setOnClickListener(this);

        // 获取登录用户信息
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();// 公司编码
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();// 公司网点名称
        userId = SPController.getInstance().getCurrentUser().getEmpCode();// 用户工号
        name = SPController.getInstance().getCurrentUser().getRealName();// 用户真实姓名
        isManager = SPController.getInstance().getCurrentUser().getLb();// 用户类别

        // This runs before getData, which calls showProgressDialog.
        initProgressDialog(true);

        // item must already have been injected and must not be null, because it is dereferenced
        // here and in every request.
        tvDate.setText("客户名称：" + StringUtils.dealNull(item.getCust_nm()));
        tvDateRange.setText("订单时间范围：" + StringUtils.dealNull(start_tm) + " 至 " + StringUtils.dealNull(end_tm));

        // A src value that matches no case leaves iv as the layout defines it; a null src makes
        // the String switch throw NullPointerException.
        switch (item.getSrc()) {
            case "cainiao":
                iv.setImageResource(R.mipmap.home_cainiao1);
                break;
            case "jingdong":
                iv.setImageResource(R.mipmap.home_jd1);

                break;
            case "pdd":
                iv.setImageResource(R.mipmap.home_pdd1);

                break;
            case "qrcode":
                iv.setImageResource(R.mipmap.home_ewm);

                break;
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        (adapter = new BaseQuickAdapter<PickWarn, BaseViewHolder>(R.layout.home_layout_waybill_choose_item) {
            @Override
            protected void convert(BaseViewHolder helper, PickWarn item) {
                int position = helper.getAdapterPosition();
                // Rows alternate in colour: position 0 gets f8f8f8, position 1 gets white,
                // position 2 gets f8f8f8 again.
                helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(position % 2 == 0 ? R.color.f8f8f8 : R.color.common_white));
                helper.setText(R.id.tv1, StringUtils.dealNull(item.getShip_id()));
                helper.setText(R.id.tv2, StringUtils.dealNull(item.getOrder_tm()));
                // The row checkbox only mirrors the model; ticking is handled by the item click
                // listener below, which flips isChecked.
                helper.setChecked(R.id.cb, item.isChecked());
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PickWarn pickWarn = (PickWarn) adapter.getItem(position);
                // The model flag is flipped first and then only this row is redrawn.
                pickWarn.setChecked(!pickWarn.isChecked());
                adapter.notifyItemChanged(position);
                List<PickWarn> list = adapter.getData();
                // The header box is checked only if every row is ticked. For example, with 3 rows
                // of which 2 are ticked, ticking the third sets cb to true, and unticking any row
                // sets it back to false.
                boolean isAllChecked = true;
                for (PickWarn item : list) {
                    if (!item.isChecked()) {
                        isAllChecked = false;
                        break;
                    }
                }
                // This programmatic change also fires cb's listener, but the isPressed guard there
                // ignores it, so rows that are already ticked are not rewritten.
                cb.setChecked(isAllChecked);
            }
        });
        adapter.bindToRecyclerView(rv);

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The guard reacts only to a touch on cb itself; changes made from code (as in the
                // item click listener) return here.
                if (!buttonView.isPressed()) {
                    return;
                }
                List<PickWarn> data = adapter.getData();
                // Every row is set to the box's new state, then the whole list is redrawn.
                for (PickWarn item : data) {
                    item.setChecked(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Both requests start here. getYwy's reply does not open the dialog at this point, because
        // showDialog is still false.
        getData();
        getYwy();

    }

    private void getData() {

        // The progress dialog is dismissed in both onResponse and onFailure.
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.pick.getPickWarnDtl");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);

        JSONObject dataJson = new JSONObject();
        // The row query is filtered by the org codes, customer code and src carried in item.
        dataJson.put("sup_org_code", item.getSup_org_code());
        dataJson.put("org_code", item.getOrg_code());
        dataJson.put("cust_bm", item.getCust_bm());
        dataJson.put("src", item.getSrc());
        dataJson.put("pageNO", current_page);
        dataJson.put("pageSize", PAGE_SIZE);

        jsonObject.put("data", dataJson);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {

            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                // The empty view is attached only once a reply or failure arrives, in both
                // callbacks.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject object = JSON.parseObject(json);
                    int errorCode = object.getIntValue("errorCode");
                    // For a nonzero errorCode the list is left as it was and no message is shown.
                    if (errorCode == 0) {
                        String listString = object.getString("data");
                        // "data" is read as a string and parsed again to reach its "list" array.
                        JSONObject listJson = JSON.parseObject(listString);
                        String listJsonString = listJson.getString("list");
                        List<PickWarn> pickList = JSONArray.parseArray(listJsonString, PickWarn.class);
                        // setNewData replaces all rows; each row's checked state comes from the
                        // parsed PickWarn.
                        adapter.setNewData(pickList);
                    }
                } catch (Exception ex) {
                    KLog.i("zjj", "错误信息：" + ex.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    private void getYwy() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.pick.getPickWarnYwy");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);

        JSONObject dataJson = new JSONObject();
        dataJson.put("org_code", item.getOrg_code());
        jsonObject.put("data", dataJson);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject object = JSON.parseObject(json);
                    int errorCode = object.getIntValue("errorCode");
                    if (errorCode == 0) {
                        String dataString = object.getString("data");
                        JSONObject dataJson = JSON.parseObject(dataString);
                        String listString = dataJson.getString("list");
                        ywyList = JSONArray.parseArray(listString, AccountType.class);
                        // After a successful load, showYwyDialog builds the dialog only when a
                        // submit click has already set showDialog.
                        showYwyDialog();
                    }
                } catch (Exception ex) {
                    KLog.i("zjj", "错误信息：" + ex.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
            }
        });

    }

    private void showYwyDialog() {
        // This is false until onClick passes its checks, so the load in init does not build the
        // dialog.
        if (showDialog) {
            dialog = new WaybillChooseDialog(mContext);
            dialog.setTitle("补收件扫描");
            dialog.setData(ywyList);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDonotAutoDismiss(false);
            dialog.setPosionClickListener(new WaybillChooseDialog.PositonButtonOnclickListener() {
                @Override
                public void onClick(String ywy_bm1) {
                    // The first positive click validates the chosen salesperson, stores it in
                    // ywy_bm and switches the same dialog into confirmation mode. The second click
                    // submits.
                    if (!pickAagin) {
                        if (StringUtils.isEmpty(ywy_bm1)) {
                            showToast("请选择客户所属网点的业务员");
                            return;
                        }
                        pickAagin = true;
                        ywy_bm = ywy_bm1;
                        // The count is the size of chooseList; with 3 ticked rows the text offers
                        // to pick up 3 tickets at a fixed fee of 0.005 per ticket.
                        Spanned msg = Html.fromHtml("补揽<font color=\"#FF0000\" size=\"28px\">" + chooseList.size() + "</font>票，每票<font color=\"#FF0000\" size=\"28px\">0.005元</font>操作费，确认提交吗？");
                        dialog.setContent(msg);
                        dialog.setData(null);
                        dialog.setTitle("提交确认");
                        dialog.setPositionButtonTitle("补揽件扫描");
                        hideKeyboard(mContentView);
                    } else {
                        // complementPickShip reads ywy_bm and chooseList, which were set by the
                        // first click and by onClick.
                        complementPickShip();
                        pickAagin = false;
                        dialog.dismiss();
                    }
                }
            });
            dialog.setNegativeClickListener(new WaybillChooseDialog.NegativeButtonOnclickListener() {
                @Override
                public void onClick() {
                    // Cancelling resets the two-step state, so the next positive click asks for a
                    // salesperson again.
                    pickAagin = false;
                }
            });
        }
    }

    /**
     * pickAagin records that the confirmation step is showing; showDialog records that a submit
     * click is waiting for the dialog.
     */
    private boolean pickAagin, showDialog;
    private String ywy_bm;


    /**
     * sup_org_code here comes from the logged-in user (companyNo), while getData uses item's
     * sup_org_code.
     */
    private void complementPickShip() {
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.pick.complementPickShip");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject dataJson = new JSONObject();
        dataJson.put("sup_org_code", companyNo);
        dataJson.put("org_code", item.getOrg_code());
        dataJson.put("user_code", userId);
        dataJson.put("ywy_bm", ywy_bm);
        // chooseList is put into the JSON as is, so each chosen PickWarn goes into the request
        // body.
        dataJson.put("list", chooseList);
        jsonObject.put("data", dataJson);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String json) {
                dismissProgressDialog();
                try {
                    JSONObject object = JSON.parseObject(json);
                    String msg = object.getString("msg");
                    int errorCode = object.getIntValue("errorCode");
                    // On success the activity returns RESULT_OK and finishes. The server's "msg"
                    // is toasted on every parsed reply, whether the request succeeded or not.
                    if (errorCode == 0) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    showToast(msg);
                } catch (Exception ex) {
                    KLog.i("zjj", "错误信息：" + ex.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
                dismissProgressDialog();
            }
        });
    }


    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("补揽单号选择");
    }

    @Override
    public void onBackPressed() {
        // A plain back press also returns RESULT_OK with an empty Intent, the same result as a
        // successful submit.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
        KLog.i("zjj", "onBackPressed");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_submit) {
            // chooseList is cleared first, so rows from an earlier click never remain in it.
            chooseList.clear();
            List<PickWarn> data = adapter.getData();
            // When there are no rows, nothing happens and no message is shown.
            if (data == null || data.size() == 0) {
                return;
            }
            for (PickWarn item : data) {
                if (item.isChecked()) {
                    chooseList.add(item);
                }
            }
            if (chooseList.size() == 0) {
                showToast("请选择要补揽的单号");
                return;
            }
            // The flag is set before getYwy, so that getYwy's reply builds the dialog.
            showDialog = true;

            // A cached, non-empty ywyList builds the dialog at once; otherwise the list is fetched
            // again and the dialog is built when the reply arrives.
            if (ywyList != null && ywyList.size() != 0) {
                showYwyDialog();
            } else {
                getYwy();
            }
        }
    }
}
