/*
 * Drives one application screen in three forms picked by the int extra "type", each made by hiding
 * parts of one shared layout. Loading is a callback chain: getToken stores a token, then
 * processPageData fetches relationId and the prefilled applyObject, then lookups for the type fill
 * the balance, fee ratio, bank account or site details into views and applyObject. Submit routes
 * by type to a checked withdrawal post, an applicant-list post or a site post. Each sends
 * applyObject with relationId and finishes with RESULT_OK on retCode "1". Bank and applicant
 * pickers answer through onActivityResult with request codes 1 and 2.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.ApplyObject;
import com.prisalin.chqapp.bean.Bank;
import com.prisalin.chqapp.bean.Emp1;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.AnimatorUtil;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.CommonDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 流程申请页面
 */
public class ProcessApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These arrive by router injection from the intent extras. init reads topDefName and
     * entityName again from the same extras. getToken later replaces token with a freshly fetched
     * one, and every request after that sends it.
     */
    String token;
    String topDefName;
    String entityName;
    /**
     * Holds the applicants picked on the applicant screen for type 1. onActivityResult merges them
     * without duplicates, the adapter shows them, tapping a row removes one, and imtodb sends them
     * as an array.
     */
    private ArrayList<Emp1> epmList = new ArrayList<>();
    public String companyNo, isManager;
    public String companyName;
    public String userId;
    public String name;
    private BaseQuickAdapter adapter;
    TextView tvType, tvTip, tvTitle;
    LinearLayout llType;
    EditText etMobile;
    LinearLayout llMobile;
    private SimpleDateFormat sdf;
    TextView tvRemark;
    EditText etRemark;
    LinearLayout llApplicant;
    TextView tvUserId, tvName1, tvName2, tvDate1, tvDate2, tvDate3, tvType1, tvBranch1, tvBranch2, tvBranchNo, tvSiteNo, tvSiteName, tvCompany, tvProject;
    LinearLayout llInfo1, llInfo2, llInfo3;
    CheckBox cbInfo1, cbInfo2, cbInfo3;
    View view;
    /**
     * processPageData fills this from the server. The type-2 lookups and the submit methods add to
     * it, and it is then posted whole as the form body. While it is null, every submit path
     * returns without doing anything.
     */
    private ApplyObject applyObject;
    LinearLayout llBusiness;
    EditText etPayeeName, etAccount, etCount;
    TextView tvBalance, tvYue, tvSend;
    TextView tvAccountName, tvSubmit,tvAdd;
    LinearLayout llAccount, llCount, llAccountName, llSubmit, llDetail, llAdd, llList, llPayeeName;
    RecyclerView rv;
    /**
     * The form kind comes from the int extra "type" and defaults to 0. Types 0 and 1 have their
     * own branches. Any other value takes the third layout in init, but only 2 gets lookups, a
     * submit method and a title.
     */
    private int type;
    /**
     * Captured once in init, so the withdrawal month shown and submitted is the month the screen
     * was opened. Calendar.MONTH counts from 0, hence the +1 wherever it is read: March gives 2 +
     * 1 = 3.
     */
    private Calendar calendar;
    /**
     * Set only when the bank picker returns. If the user keeps the prefilled bank name it stays
     * null, and initiateApproval then sends a null status.
     */
    private Bank bank;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Returned by processPageData and echoed as RELATIONID in the oaapplyinfo block of every
     * submit.
     */
    private String relationId;
    /**
     * The prepayment balance, held as text. The "0" default makes initiateApproval refuse
     * withdrawal until querywdinfo has stored a positive value.
     */
    private String yfkBalance = "0";
    /**
     * The percentage of the balance that may be withdrawn. It stays null until queryFeeratio
     * answers, and while it is null initiateApproval refuses to submit.
     */
    private String feeratio;//提现比率

    /**
     * Binds the views and reads the signed-in user from SPController. It then configures one of
     * three layouts by type and starts the request chain with getToken while a progress dialog is
     * showing. The expand and collapse listeners and the applicant list are wired after the
     * branch, so they exist for every type.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_process_apply);
        tvType = findViewById(R.id.tv_type);
        tvTip = findViewById(R.id.tv_tip);
        tvTitle = findViewById(R.id.tv_title);
        llType = findViewById(R.id.ll_type);
        etMobile = findViewById(R.id.et_mobile);
        llMobile = findViewById(R.id.ll_mobile);
        tvRemark = findViewById(R.id.tv_remark);
        etRemark = findViewById(R.id.et_remark);
        etPayeeName = findViewById(R.id.et_payee_name);
        llPayeeName = findViewById(R.id.ll_payee_name);
        etAccount = findViewById(R.id.et_account);
        llAccount = findViewById(R.id.ll_account);
        etCount = findViewById(R.id.et_count);
        llCount = findViewById(R.id.ll_count);
        tvAccountName = findViewById(R.id.tv_account_name);
        llAccountName = findViewById(R.id.ll_account_name);
        llInfo1 = findViewById(R.id.ll_info1);
        llInfo2 = findViewById(R.id.ll_info2);
        llInfo3 = findViewById(R.id.ll_info3);
        cbInfo1 = findViewById(R.id.cb_info1);
        cbInfo2 = findViewById(R.id.cb_info2);
        cbInfo3 = findViewById(R.id.cb_info3);
        tvName1 = findViewById(R.id.tv_name1);
        tvName2 = findViewById(R.id.tv_name2);
        tvDate1 = findViewById(R.id.tv_date1);
        tvDate2 = findViewById(R.id.tv_date2);
        tvDate3 = findViewById(R.id.tv_date3);
        tvUserId = findViewById(R.id.tv_userId);
        tvType1 = findViewById(R.id.tv_type1);
        tvBranch1 = findViewById(R.id.tv_branch1);
        tvCompany = findViewById(R.id.tv_company);
        view = findViewById(R.id.view);
        llApplicant = findViewById(R.id.ll_applicant);
        tvSiteName = findViewById(R.id.tv_site_name);
        tvSiteNo = findViewById(R.id.tv_site_no);
        tvBranch2 = findViewById(R.id.tv_branch2);
        tvProject = findViewById(R.id.tv_project);
        tvBranchNo = findViewById(R.id.tv_branch_no);
        llBusiness = findViewById(R.id.ll_business);
        tvBalance = findViewById(R.id.tv_balance);
        tvYue = findViewById(R.id.tv_yue);
        tvSend = findViewById(R.id.tv_send);
        llDetail = findViewById(R.id.ll_detail);
        tvAdd = findViewById(R.id.tv_add);
        llAdd = findViewById(R.id.ll_add);
        llList = findViewById(R.id.ll_list);
        rv = findViewById(R.id.rv);
        llSubmit = findViewById(R.id.ll_submit);
        tvSubmit = findViewById(R.id.tv_submit);
        llAccountName.setOnClickListener(this);
        llAdd.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // companyNo is sent as wdcode in each site lookup and shown as the site code. userId goes
        // into every request as the caller.
        SPController spController = SPController.getInstance();
        User currentUser = spController.getCurrentUser();
        companyNo = currentUser.getCpCode();
        companyName = currentUser.getNetworkName();
        // Rendered from HTML so that the trailing asterisk appears in red, marking the field as
        // required.
        tvTitle.setText(Html.fromHtml("申请操作<br/>类型<font color=\"#FF0000\">*</font>"));
        userId = currentUser.getEmpCode();
        name = currentUser.getRealName();
        isManager = currentUser.getLb();
        //获取申请必填信息
        type = getIntent().getIntExtra("type", 0);
        topDefName = getIntent().getStringExtra("topDefName");
        entityName = getIntent().getStringExtra("entityName");
        sdf = new SimpleDateFormat("yyyy年MM月dd日");
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendar = Calendar.getInstance();
        // The dialog stays up until the token or page-data callback dismisses it, on success or
        // failure.
        initProgressDialog(true);
        showProgressDialog();
        // Type 0 hides the type selector and the mobile, detail and applicant-list rows. It fills
        // the fee labels with fixed texts, and initiateApproval sends the same department name and
        // code as chargedepname and chargedepid.
        if (type == 0) {//预付款提现流程
            tvTip.setText("提现请务必提交贵司的对公账户信息，网点提交时间为每月20日\n至次月8日；总部流程办理截止时间为每月10号；每月正常20号\n打款。请务必注意提交时间及跟踪审批节点以免错过当月提现！");
            tvRemark.setText("申请理由");
            etRemark.setHint("请输入理由");
            tvType1.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            tvType1.setVisibility(View.GONE);
            llMobile.setVisibility(View.GONE);
            llDetail.setVisibility(View.GONE);
            llList.setVisibility(View.GONE);
            tvDate2.setText("提现月份：" + (calendar.get(Calendar.MONTH) + 1) + "月份");
            tvSiteName.setText("网点名称：" + companyName);
            tvSiteNo.setText("网点编码：" + companyNo);
            tvBranch2.setText("收费部门：到付部");
            tvProject.setText("收费项目：预付款提现");
            tvBranchNo.setText("部门编码：999887");
            getToken();
        } else if (type == 1) {//钉钉申请流程
            tvTip.setText("*操作类型若为注销,流程结束后要联系管理员在钉钉后台\n删除-钉钉群号:30219005* ");
            tvRemark.setText("其他备注");
            etRemark.setHint("请输入备注");
            cbInfo1.setText("申请人基本信息");
            view.setVisibility(View.VISIBLE);
            llMobile.setVisibility(View.GONE);
            tvDate2.setVisibility(View.GONE);
            llPayeeName.setVisibility(View.GONE);
            llAccount.setVisibility(View.GONE);
            llCount.setVisibility(View.GONE);
            llAccountName.setVisibility(View.GONE);
            llBusiness.setVisibility(View.GONE);
            llDetail.setVisibility(View.GONE);
            getToken();
        } else {
            final CommonDialog commonDialog = new CommonDialog(ProcessApplyActivity.this);
            commonDialog.setTitle("提示");
            commonDialog.setContent("17:30到次日5:00可发起此流程");
            commonDialog.isUseEditText(false);
            commonDialog.setSingleButtonTitle("确定");
            commonDialog.isUseSingleButton(true);
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setDonotAutoDismiss(false);
            tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTip.setText("填表时间：" + sdf.format(new Date()));
            tvRemark.setText("申请理由");
            etRemark.setHint("请输入理由");
            cbInfo2.setText("网点基本信息");
            tvDate2.setTextColor(Color.parseColor("#9A9A9A"));
            tvDate2.setText("网点名称：" + companyName);
            tvSiteName.setText("网点编码：" + companyNo);
            tvSiteNo.setText("归属分拨中心：--");
            tvBranch2.setText("归属省公司：--");
            tvProject.setText("负责人：--");
            tvBranchNo.setText("联系方式：--");
            tvType1.setVisibility(View.GONE);
            tvCompany.setVisibility(View.GONE);
            llPayeeName.setVisibility(View.GONE);
            llAccount.setVisibility(View.GONE);
            llCount.setVisibility(View.GONE);
            llAccountName.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            llList.setVisibility(View.GONE);
            getToken();
        }
        // Each checkbox animates only its own info section open or closed, so the three sections
        // toggle independently.
        cbInfo1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                AnimatorUtil.expand(llInfo1);
            } else {
                AnimatorUtil.collapse(llInfo1);
            }
        });
        cbInfo2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                AnimatorUtil.expand(llInfo2);
            } else {
                AnimatorUtil.collapse(llInfo2);
            }
        });
        cbInfo3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                AnimatorUtil.expand(llInfo3);
            } else {
                AnimatorUtil.collapse(llInfo3);
            }
        });
        // Vertical scrolling is turned off in the list's own layout manager, so the rows move only
        // with the page around them.
        rv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                colorResId(R.color.common_transparent).sizeResId(R.dimen.dimen_10).build());
        (adapter = new BaseQuickAdapter<Emp1, BaseViewHolder>(R.layout.home_layout_applicant_item) {
            @Override
            protected void convert(BaseViewHolder helper, Emp1 item) {
                helper.setText(R.id.tv_name, StringUtils.dealNull(item.getQywxname()));
                helper.setText(R.id.tv_userId, StringUtils.dealNull(item.getQywxid()));
                helper.setText(R.id.tv_type, StringUtils.dealNull(item.getXgwname()));
                helper.setText(R.id.tv_mobile, StringUtils.dealNull(item.getQywxphone()));
                helper.setText(R.id.tv_company, StringUtils.dealNull(item.getDrbmname()));
                helper.setBackgroundRes(R.id.cb, R.mipmap.home_sub);
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            epmList.remove(position);
            adapter.notifyItemRemoved(position);
        });
        adapter.bindToRecyclerView(rv);
    }

    /**
     * Posts the getToken action with the app code and the secret chosen by the build environment
     * flag. It stores the returned token and then calls processPageData. A parsing error is only
     * logged, which stops the chain and leaves the form without prefilled data.
     */
    private void getToken() {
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
                    // Every reply wraps its payload in a data field, which is parsed a second time
                    // as JSON. The same two-step unwrap appears in each callback below.
                    JSONObject json = (JSONObject) JSON.parse(response);
                    String data = json.getString("data");
                    JSONObject jsonObject = (JSONObject) JSON.parse(data);
                    token = jsonObject.getString("token");
                    processPageData();
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error2Str) {
                // On a network failure only the dialog closes. Nothing retries, and no page data
                // is requested.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Requests the form's prefilled data for topDefName and entityName with an empty
     * processInstID. It keeps relationId and the parsed ApplyObject, writes the applicant labels
     * for the current type, and starts the lookups that type needs.
     */
    private void processPageData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_ggfqymsjjz");
        pObject.put("userId", userId);
        JSONObject requestParam = new JSONObject();
        requestParam.put("userid", userId);
        requestParam.put("topDefName", topDefName);
        requestParam.put("entityName", entityName);
        requestParam.put("processInstID", "");
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    String data = json.getString("data");
                    JSONObject jsonObject = (JSONObject) JSON.parse(data);
                    relationId = jsonObject.getString("relationId");
                    String object = jsonObject.getString("applyObject");
                    applyObject = JSON.parseObject(object, ApplyObject.class);
                    // Without an applyObject nothing is filled and no lookup runs, so each submit
                    // path later returns silently.
                    if (applyObject != null) {
                        if (type == 0) {
                            cbInfo1.setText("申请人(委托人)基本信息");
                            tvName1.setText("经办人(填表人)：" + StringUtils.dealNull(applyObject.getHandlername()));
                            tvName2.setText("申请人(委托人)：" + StringUtils.dealNull(applyObject.getApplyusername()));
                            tvDate1.setText("申请日期：" + StringUtils.dealNull(applyObject.getAppdate()));
                            tvUserId.setText("申请人工号：" + StringUtils.dealNull(applyObject.getApplyuserid()));
                            tvBranch1.setText("申请人所属部门：" + StringUtils.dealNull(applyObject.getApplyoname()));
                            tvCompany.setText("申请人所属单位：" + StringUtils.dealNull(applyObject.getApplyunit()));
                        } else if (type == 1) {
                            cbInfo1.setText("申请人基本信息");
                            tvName1.setText("经办人(填表人)：" + StringUtils.dealNull(applyObject.getHandlername()));
                            tvName2.setVisibility(View.GONE);
                            tvDate1.setText("申请日期：" + StringUtils.dealNull(applyObject.getAppdate()));
                            tvType1.setText("申请通讯类型：钉钉");
                            tvUserId.setText("申请人工号：" + StringUtils.dealNull(applyObject.getApplyuserid()));
                            tvBranch1.setText("申请人所属部门：" + StringUtils.dealNull(applyObject.getApplyoname()));
                            tvCompany.setText("申请人所属公司：" + StringUtils.dealNull(applyObject.getApplyunit()));
                        } else {
                            cbInfo1.setText("申请人基本信息");
                            tvName1.setText("经办人(填表人)：" + StringUtils.dealNull(applyObject.getHandlername()));
                            tvName2.setText("申请人(委托人)：" + StringUtils.dealNull(applyObject.getApplyusername()));
                            tvUserId.setText("员工编号：" + StringUtils.dealNull(applyObject.getApplyuserid()));
                            tvDate1.setText("申请时间：" + StringUtils.dealNull(applyObject.getAppdate()));
                            tvBranch1.setVisibility(View.GONE);
                            tvCompany.setText("申请人所属单位：" + StringUtils.dealNull(applyObject.getApplyunit()));
                        }
                        // Type 0 needs the balance, the saved bank account and the fee ratio. Type
                        // 2 needs the site owner and the site details. Type 1 starts no lookup.
                        if (type == 0) {
                            querywdinfo();
                            queryBankAccInfo();
                            queryFeeratio();
                        } else if (type == 2) {
                            queryWDFzr();
                            querywdinfo();
                        }
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error2Str) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Looks up the site by wdcode and reads the yufukuans array. Type 0 keeps only element 1, as
     * yfkBalance. Other types display elements 1, 2, 3 and 5, and copy elements 1 to 5 plus the
     * two site names into applyObject. Network failures are ignored.
     */
    private void querywdinfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_wdlskt_cxwd");
        pObject.put("userId", userId);
        JSONObject requestParam = new JSONObject();
        requestParam.put("wdcode", companyNo);
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    String data = json.getString("data");
                    JSONObject jsonObject = (JSONObject) JSON.parse(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("yufukuans");
                    if (type == 0) {
                        // The String cast throws if element 1 is not text. The catch then logs the
                        // error and yfkBalance keeps its previous value, initially "0".
                        yfkBalance = (String) jsonArray.get(1);
                        KLog.i("zjj", "yfkBalance=" + yfkBalance);
                    } else {
                        tvSiteNo.setText("归属分拨中心：" + StringUtils.dealNull(jsonObject.getString("gsfenboname")));
                        tvBranch2.setText("归属省公司：" + StringUtils.dealNull(jsonObject.getString("gsshenggsname")));
                        tvBalance.setText("预付款余额：" + StringUtils.dealNull(jsonArray.get(1)));
                        tvYue.setText("提示额度：" + StringUtils.dealNull(jsonArray.get(2)));
                        tvSend.setText("限定发件额度：" + StringUtils.dealNull(jsonArray.get(3)));
                        tvDate3.setText("上次状态修改时间：" + StringUtils.dealNull(jsonArray.get(5)));
                        // applyObject is non-null here because this method is only called from the
                        // non-null branch of processPageData.
                        applyObject.setWdname(companyName);
                        applyObject.setWdcode(companyNo);
                        applyObject.setGsfbzx(jsonObject.getString("gsfenboname"));
                        applyObject.setGsshengcompany(jsonObject.getString("gsshenggsname"));
                        applyObject.setYfkbalance((String) jsonArray.get(1));
                        applyObject.setTishiedu((String) jsonArray.get(2));
                        applyObject.setXiandifajianedu((String) jsonArray.get(3));
                        applyObject.setFjstatus((String) jsonArray.get(4));
                        applyObject.setShangciupdate((String) jsonArray.get(5));
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error2Str) {
            }
        });
    }

    /**
     * Fetches the site owner. The wdinfo field is itself a JSON string, so it is parsed again to
     * read empname and mobileno. These are shown and stored in applyObject as the owner and the
     * phone.
     */
    private void queryWDFzr() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_wdlskt_wdfzr");
        pObject.put("userId", userId);
        JSONObject requestParam = new JSONObject();
        requestParam.put("wdcode", companyNo);
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    String data = json.getString("data");
                    JSONObject jsonObject = (JSONObject) JSON.parse(data);
                    String wdfzsr = jsonObject.getString("wdinfo");
                    jsonObject = (JSONObject) JSON.parse(wdfzsr);
                    tvProject.setText("负责人：" + StringUtils.dealNull(jsonObject.getString("empname")));
                    tvBranchNo.setText("联系方式：" + StringUtils.dealNull(jsonObject.getString("mobileno")));
                    applyObject.setWdfzr(jsonObject.getString("empname"));
                    applyObject.setApplyphone(jsonObject.getString("mobileno"));
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error2Str) {
            }
        });
    }

    /**
     * Prefills payee name, account and bank name from the site's saved account, each passed
     * through checkString. If the reply arrives late, setText overwrites whatever the user has
     * typed. The bank field stays unset, so the status comes only from the picker.
     */
    private void queryBankAccInfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_wdlskt_bankAccInfo");
        pObject.put("userId", userId);
        JSONObject requestParam = new JSONObject();
        requestParam.put("wdcode", companyNo);
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    String data = json.getString("data");
                    JSONObject jsonObject = (JSONObject) JSON.parse(data);
                    etPayeeName.setText(StringUtils.checkString(jsonObject.getString("payeename")));
                    etAccount.setText(StringUtils.checkString(jsonObject.getString("payeeaccount")));
                    tvAccountName.setText(StringUtils.checkString(jsonObject.getString("bankname")));
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error2Str) {
            }
        });
    }

    /**
     * Sets feeratio from the reply when result is "0", and to "70" for any other result. On a
     * network failure or parsing error it stays null.
     */
    private void queryFeeratio() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_yfktk_txfl");
        pObject.put("userId", userId);
        JSONObject requestParam = new JSONObject();
        requestParam.put("wdcode", companyNo);
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    String data = json.getString("data");
                    JSONObject jsonObject = (JSONObject) JSON.parse(data);
                    String result = jsonObject.getString("result");
                    if ("0".equals(result)) {
                        feeratio = jsonObject.getString("feeratio");
                        KLog.i("zjj", "feeratio=" + feeratio);
                    } else {
                        // With "70", a balance of 1000 allows at most 1000 * 70 / 100 = 700 to be
                        // withdrawn.
                        feeratio = "70";
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error2Str) {
            }
        });
    }

    /**
     * The bank row opens the bank picker with request code 1, and the add row opens the applicant
     * picker with request code 2. Both codes are matched in onActivityResult. Submit dispatches by
     * type.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_account_name) {
            ARouter.getInstance().build("/home/ChooseBankActivity")
                    .withString("token", token)
                    .navigation(this, 1);
        } else if (v.getId() == R.id.ll_add) {
            // applyoid is sent as an empty string while applyObject has not loaded.
            ARouter.getInstance().build("/home/ApplicantActivity")
                    .withString("token", token)
                    .withString("applyoid", applyObject == null ? "" : applyObject.getApplyoid())
                    .navigation(this, 2);
        } else if (v.getId() == R.id.tv_submit) {
            // A type without a branch here submits nothing.
            if (type == 0) {
                yfkTiXianPowerCheck();
            } else if (type == 1) {
                imtodb();
            } else if (type == 2) {
                yufukuankaitong();
            }
        }
    }

    /**
     * Asks the server whether userId may withdraw. Only a result that Boolean.parseBoolean reads
     * as true, such as "true" or "TRUE", continues to initiateApproval. Any other value, including
     * a missing result, shows the server's msg instead.
     */
    private void yfkTiXianPowerCheck() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_yfktk_checkqx");
        pObject.put("userId", userId);
        JSONObject requestParam = new JSONObject();
        requestParam.put("userId", userId);
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    String data = json.getString("data");
                    JSONObject jsonObject = (JSONObject) JSON.parse(data);
                    String msg = jsonObject.getString("msg");
                    String result = jsonObject.getString("result");
                    boolean success = Boolean.parseBoolean(result);
                    if (success) {
                        initiateApproval();
                    } else {
                        showToastLong(msg);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error2Str) {

            }
        });
    }

    /**
     * Validates locally before posting, in this order: fee ratio known, balance positive, four
     * payee fields filled, amount within the allowed share. The first failing check shows a toast
     * and returns, with the button still enabled.
     */
    private void initiateApproval() {
        try {
            if (UIUtils.isFastDoubleClick(2000)) {
                return;
            }
            if (applyObject == null) {
                return;
            }
            if (StringUtils.isEmpty(feeratio)) {
                showToastLong("未获取提现费率");
                return;
            }
            // Float.valueOf throws on non-numeric text. The outer catch logs the error, and
            // because this comes before setEnabled(false), the button stays usable.
            float f = Float.valueOf(yfkBalance);
            if (f <= 0) {
                showToastLong("预付款余额不能提现");
                return;
            }
            if (StringUtils.isEmpty(etPayeeName.getText().toString())) {
                showToastLong("请输入收款方名称");
                return;
            } else if (StringUtils.isEmpty(etAccount.getText().toString())) {
                showToastLong("请输入收款方账号");
                return;
            } else if (StringUtils.isEmpty(etCount.getText().toString())) {
                showToastLong("请输入金额");
                return;
            } else if (StringUtils.isEmpty(tvAccountName.getText().toString())) {
                showToastLong("请输入开户行名称");
                return;
            }
            // The headroom is the balance times feeratio percent, minus the amount. Balance 1000,
            // ratio 70 and amount 700 give 700 - 700 = 0, which passes. Amount 701 gives -1 and is
            // refused.
            float balance = f * Float.valueOf(feeratio) / 100 - Float.valueOf(etCount.getText().toString());
            if (balance < 0) {
                showToastLong("提现金额异常不能提现");
                return;
            }
            // The button is disabled while a submission is in flight and re-enabled in both
            // callbacks, so this stops a second post from the same screen.
            if (!tvSubmit.isEnabled()) {
                return;
            }
            tvSubmit.setEnabled(false);
            showProgressDialog();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "bigboss.soa.commApiGetWay");
            jsonObject.put("version", "V1.0");
            jsonObject.put("isEncrypt", false);
            JSONObject pObject = new JSONObject();
            pObject.put("appCode", "yzg");
            pObject.put("token", token);
            pObject.put("apiCode", "oa_yfktk_fq");
            pObject.put("userId", userId);
            JSONObject requestParam = new JSONObject();
            // The charge department name and id repeat the fixed labels shown in init. appdate is
            // overwritten with the current time in yyyy-MM-dd HH:mm:ss, replacing the server value
            // shown on screen.
            applyObject.setWangdianname(companyName);
            applyObject.setWangdiancode(companyNo);
            applyObject.setChargedepname("到付部");
            applyObject.setChargedepid("999887");
            applyObject.setChargeitem("2");
            applyObject.setTxmonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            applyObject.setAppreason(etRemark.getText().toString());
            applyObject.setPayeename(etPayeeName.getText().toString());
            applyObject.setPayeeaccount(etAccount.getText().toString());
            applyObject.setChargemoney(etCount.getText().toString());
            applyObject.setBankname(tvAccountName.getText().toString());
            applyObject.setStatus(bank == null ? null : bank.getStatus());
            applyObject.setAppdate(simpleDateFormat.format(new Date()));
            requestParam.put("ydfinanceyufukuantk", applyObject);
            // All three submit methods build this block the same way: relationId plus fixed
            // deletion, query and source flags.
            JSONObject oaApplyInfo = new JSONObject();
            oaApplyInfo.put("RELATIONID", relationId);
            oaApplyInfo.put("IFDELETED", "0");
            oaApplyInfo.put("separateQueryFlag", "0");
            oaApplyInfo.put("faqiSource", "yunzhanggui");
            requestParam.put("oaapplyinfo", oaApplyInfo);
            requestParam.put("files", "");
            requestParam.put("processInstID", "");
            requestParam.put("workItemID", "");
            pObject.put("requestParam", requestParam);
            jsonObject.put("data", pObject);
            HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
                @Override
                public void onResponse(String response) {
                    dismissProgressDialog();
                    tvSubmit.setEnabled(true);
                    try {
                        JSONObject json = (JSONObject) JSON.parse(response);
                        String data = json.getString("data");
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        String retMsg = jsonObject.getString("retMsg");
                        String resultCode = jsonObject.getString("retCode");
                        // On retCode "1" the screen returns RESULT_OK and finishes. The retMsg
                        // toast is shown for success and failure alike.
                        if ("1".equals(resultCode)) {
                            Intent back = new Intent();
                            setResult(RESULT_OK, back);
                            finish();
                        }
                        showToastLong(retMsg);
                    } catch (Exception e) {
                        KLog.i("zjj", "错误信息：" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(String error2Str) {
                    dismissProgressDialog();
                    tvSubmit.setEnabled(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            KLog.i("zjj", "错误信息：" + e.getMessage());
        }
    }


    /**
     * Submits the type-1 form. It requires a loaded applyObject and at least one applicant. It
     * stamps the remark, the fixed type codes "2" and "1" and the creation time, then posts the
     * applicants as an array next to the form.
     */
    private void imtodb() {
        if (UIUtils.isFastDoubleClick(2000)) {
            return;
        }
        if (applyObject == null) {
            return;
        }
        if (epmList.size() == 0) {
            showToastLong("请添加申请人");
            return;
        }
        // The button stays disabled until a callback, or the catch in onResponse, enables it
        // again.
        tvSubmit.setEnabled(false);
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_imjstxtjsj");
        pObject.put("userId", userId);
        JSONObject requestParam = new JSONObject();
        applyObject.setRemark(etRemark.getText().toString());
        applyObject.setImtype("2");
        applyObject.setWeixintype("1");
        applyObject.setCreatetime(simpleDateFormat.format(new Date()));
        requestParam.put("yditbqq", applyObject);
        JSONObject oaApplyInfo = new JSONObject();
        oaApplyInfo.put("RELATIONID", relationId);
        oaApplyInfo.put("IFDELETED", "0");
        oaApplyInfo.put("separateQueryFlag", "0");
        oaApplyInfo.put("faqiSource", "yunzhanggui");
        requestParam.put("oaapplyinfo", oaApplyInfo);
        // The array reflects epmList at submit time: applicants in the order they were added,
        // minus any removed by tapping.
        requestParam.put("ydCwZichanList", epmList.toArray());
        requestParam.put("files", "");
        requestParam.put("processInstID", "");
        requestParam.put("workItemID", "");
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                tvSubmit.setEnabled(true);
                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    String data = json.getString("data");
                    JSONObject jsonObject = (JSONObject) JSON.parse(data);
                    String retMsg = jsonObject.getString("retMsg");
                    String resultCode = jsonObject.getString("retCode");
                    if ("1".equals(resultCode)) {
                        Intent back = new Intent();
                        setResult(RESULT_OK, back);
                        finish();
                    }
                    showToastLong(retMsg);
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    tvSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailure(String error2Str) {
                dismissProgressDialog();
                tvSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Submits the type-2 form after checking that applyObject has loaded and that the handler
     * mobile is filled. It adds that mobile and the remark to applyObject, which carries whatever
     * site and owner data the lookups stored.
     */
    private void yufukuankaitong() {
        if (UIUtils.isFastDoubleClick(2000)) {
            return;
        }
        if (applyObject == null) {
            return;
        }
        if (StringUtils.isEmpty(etMobile.getText().toString())) {
            showToastLong("请输入经办人手机");
            return;
        }
        // Prevents a second post while one is in flight. Both callbacks re-enable the button.
        if (!tvSubmit.isEnabled()) {
            return;
        }
        tvSubmit.setEnabled(false);
        showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.soa.commApiGetWay");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject pObject = new JSONObject();
        pObject.put("appCode", "yzg");
        pObject.put("token", token);
        pObject.put("apiCode", "oa_wdlskt_fq");
        pObject.put("userId", userId);
        JSONObject requestParam = new JSONObject();
        applyObject.setHandlerphone(etMobile.getText().toString());
        applyObject.setRemark(etRemark.getText().toString());
        requestParam.put("YdYwWdlinshiktfj", applyObject);
        JSONObject oaApplyInfo = new JSONObject();
        oaApplyInfo.put("RELATIONID", relationId);
        oaApplyInfo.put("IFDELETED", "0");
        oaApplyInfo.put("separateQueryFlag", "0");
        oaApplyInfo.put("faqiSource", "yunzhanggui");
        requestParam.put("oaapplyinfo", oaApplyInfo);
        requestParam.put("files", "");
        requestParam.put("processInstID", "");
        requestParam.put("workItemID", "");
        pObject.put("requestParam", requestParam);
        jsonObject.put("data", pObject);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                tvSubmit.setEnabled(true);
                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    String data = json.getString("data");
                    JSONObject jsonObject = (JSONObject) JSON.parse(data);
                    String retMsg = jsonObject.getString("retMsg");
                    String resultCode = jsonObject.getString("retCode");
                    if ("1".equals(resultCode)) {
                        Intent back = new Intent();
                        setResult(RESULT_OK, back);
                        finish();
                    }
                    showToastLong(retMsg);
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error2Str) {
                dismissProgressDialog();
                tvSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Request 1 returns the chosen Bank, kept for its status and shown by its name. Request 2
     * returns a serialized applicant list that is merged into epmList. Other codes and cancelled
     * results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            bank = (Bank) data.getSerializableExtra("item");
            tvAccountName.setText(bank.getBankname());
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            ArrayList<Emp1> list = (ArrayList<Emp1>) data.getSerializableExtra("epmList");
            // An empty or missing list leaves epmList and the adapter unchanged.
            if (list != null && list.size() != 0) {
                for (Emp1 emp1 : list) {
                    // contains relies on Emp1.equals, so an applicant picked twice is added only
                    // once.
                    if (!epmList.contains(emp1)) {
                        epmList.add(emp1);
                    }
                }
                // Handing epmList itself to the adapter is what lets the row-click handler remove
                // entries from the list on screen.
                adapter.setNewData(epmList);
            }
        }
    }

    /**
     * Sets the top bar title from type. A type other than 0, 1 or 2 gets no title, only the close
     * text on the left.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        if (type == 0) {
            setTopTitleAndLeft("预付款提现流程");
        } else if (type == 1) {
            setTopTitleAndLeft("钉钉申请流程");
        } else if (type == 2) {
            setTopTitleAndLeft("临时开通发件申请流程");
        }
        setTopLeftText("关闭");
    }
}
