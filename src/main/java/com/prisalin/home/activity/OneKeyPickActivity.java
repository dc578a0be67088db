/*
 * Shows a paged list of customer pick-warning rows fetched with the "bigboss.pick.getPickWarnTot"
 * action, filtered by org, source, customer name and customer number set in a drop-down popup.
 * init reads the logged-in user, builds the list adapter and starts three requests: the first
 * page, the company list that feeds the org suggestions, and the source list that fills srcMap
 * from display name to code. Paging state (current_page, isLoadMore) is shared by refresh,
 * load-more and the response callback. The update_tm of the last accepted response is compared
 * with each new one so that pages from different data snapshots are not mixed. Tapping a row with
 * flag 1 opens a waybill-choosing screen with request code 1, and a RESULT_OK result refetches
 * that single row and replaces it in place.
 */
package com.prisalin.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.advancepay.bean.AccountType;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.common.view.ClearEditText;
import com.prisalin.home.R;
import com.prisalin.chqapp.bean.PickWarn;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.view.WaybillChooseDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：一键补揽
 */
public class OneKeyPickActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Identity of the logged-in user, read once in init. companyNo is sent as sup_org_code and as
     * orgCode for the company list, and isManager equal to "2" switches orgType to 3.
     */
    public String companyNo, companyName, userId, name, isManager;
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page number sent as pageNO. It is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int current_page = 1;
    RecyclerView rv;
    private BaseQuickAdapter adapter;
    TextView tvDate;
    TextView tvDateRange;
    TextView tvRule;
    /**
     * True while the request in flight appends a page. It decides between addData and setNewData
     * and what is passed to showProgressDialog.
     */
    private boolean isLoadMore;
    /**
     * Batch number of the first row of the last successful list response, or null when that page
     * was empty.
     */
    private String batch_no;
    private String start_tm;
    private String end_tm;
    /**
     * Update time of the last list response. A later response with a different non-empty value
     * raises the expiry dialog instead of showing its rows.
     */
    private String update_tm;
    private PopupWindow typeSelectPopup;//多条件筛选项
    private List<AccountType> srcList;
    /**
     * Maps a source display name to its code, filled by getCustomerSrc. If two entries share a
     * name, the code added last wins.
     */
    private Map<String, String> srcMap = new HashMap<>();
    private PopupWindow srcSelectPopup; //下拉来源
    /**
     * Filter fields, null until the filter popup is first built, so getData sends empty filters
     * before then. et1 holds "name(code)" text, et2 a source display name, et3 a customer name and
     * et4 a customer number.
     */
    private ClearEditText et1, et2, et3, et4;
    /**
     * cb1 is checked while the org suggestion list is visible, and cb2 while the source drop-down
     * is open.
     */
    private CheckBox cb1, cb2;
    private RecyclerView comRv;
    private List<Site> companyList;
    /**
     * Reused buffer for org suggestions that match the typed text. It is cleared and refilled on
     * every non-empty edit.
     */
    private List<Site> newList = new ArrayList<>();
    private BaseQuickAdapter comAdapter;
    /**
     * pickWarn is the row whose submit button was tapped; it is passed to the next screen and used
     * to refetch that row. newItem holds the refetched row.
     */
    private PickWarn pickWarn, newItem;
    /**
     * Set by the ARouter injector from the "warning_value" extra and shown as a percentage
     * threshold in the rule text.
     */
    double warning_value;
    /**
     * Adapter position of pickWarn, captured at tap time; the refetched row is put back at this
     * index.
     */
    private int mPosition; //标记补揽的位置
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.home_activity_one_key_pick);
        rv = (RecyclerView) findViewById(R.id.rv);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDateRange = (TextView) findViewById(R.id.tv_date_range);
        tvRule = (TextView) findViewById(R.id.tv_rule);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        tvRule.setOnClickListener(this);

        // These user fields must be set before getData runs at the end of init, because the
        // request sends companyNo and derives orgType from isManager.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();
        isManager = SPController.getInstance().getCurrentUser().getLb();

        tvDate.setText("数据更新时间：--");
        tvDateRange.setText("订单时间范围：-- 至 --");

        // The flag defaults to true and is stored as false before the dialog code runs, so this
        // path is taken only on the first launch.
        if (SPController.getInstance().getBooleanValue("showRuleDialog", true)) {
            SPController.getInstance().setBooleanValue("showRuleDialog", false);
            showRuleDialog();
        }

        initProgressDialog(true);
        tvRule.setText(Html.fromHtml("<u>操作说明</u>"));

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.common_transparent).
                        sizeResId(R.dimen.common_dimen_15).
                        build());
        // Each row shows the org name and code, the VIP customer number, the order and unpicked
        // counts and the proportion. The submit background is yellow when flag is 1 and gray
        // otherwise.
        adapter = new BaseQuickAdapter<PickWarn, BaseViewHolder>(R.layout.home_layout_onekey_pick_item) {
            @Override
            protected void convert(final BaseViewHolder holder, final PickWarn item) {
                final TextView tvName = holder.getView(R.id.tv_name);
                final ImageView iv = holder.getView(R.id.iv);
                holder.setText(R.id.tv_company, StringUtils.dealNull(item.getOrg_nm()) + "(" + item.getOrg_code() + ")");
                holder.setText(R.id.tv_no, "VIP客户号：" + item.getCust_bm());
                holder.setText(R.id.tv1, item.getOrder_cnt() + "");
                holder.setText(R.id.tv2, item.getUnpick_cnt() + "");
                holder.setText(R.id.tv3, StringUtils.dealNull(item.getProportion()));

                holder.setBackgroundRes(R.id.tv_submit, item.getFlag() == 1 ? R.drawable.home_shape_yellow_solid4 : R.drawable.home_shape_gray_solid3);

                //来源分类 cainiao、jingdong、pdd、qrcode来源
                switch (item.getSrc()) {
                    //菜鸟
                    case "cainiao":
                        // The icon is chosen by src: cainiao, jingdong, pdd or qrcode. Any other
                        // value sets no image here.
                        holder.setImageResource(R.id.iv, R.mipmap.home_cainiao1);
                        break;
                    //京东
                    case "jingdong":
                        holder.setImageResource(R.id.iv, R.mipmap.home_jd1);
                        break;
                    //拼多多
                    case "pdd":
                        holder.setImageResource(R.id.iv, R.mipmap.home_pdd1);
                        break;
                    //二维码
                    case "qrcode":
                        holder.setImageResource(R.id.iv, R.mipmap.home_ewm);
                        break;
                }

                // Posting waits until iv is laid out, so getWidth returns its real width. The
                // name's max width is the screen width minus the icon width, minus 30dp on each
                // side, minus 10dp. For example, with a 1080px screen, a 144px icon and density 3:
                // 1080 - 144 - 180 - 30 = 726px.
                iv.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = iv.getWidth();

                        WindowManager wm2 = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        int w_screen = wm2.getDefaultDisplay().getWidth();
                        tvName.setMaxWidth(w_screen - width - UIUtils.dp2px(30) * 2 - UIUtils.dp2px(10));
                        tvName.setText(StringUtils.dealNull(item.getCust_nm()));
                    }
                });

                // Taps on rows whose flag is not 1 do nothing. For flag 1, the row and its adapter
                // position are stored for use when the chosen screen returns.
                holder.getView(R.id.ll_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //VIP补揽标志 1	有补揽权限 2	无补揽权限
                        if (item.getFlag() == 1) {
                            pickWarn = item;
                            mPosition = holder.getAdapterPosition();
                            showAlertDialog();
                        }
                    }
                });
            }
        };
        // Binding to rv and registering this activity makes scrolling to the end call
        // onLoadMoreRequested, and a swipe call onRefresh.
        adapter.bindToRecyclerView(rv);
        adapter.setOnLoadMoreListener(this, rv);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.status_bar_color));

        // The three requests run concurrently. A list request sent before the source list arrives
        // has an empty src, because srcMap is still empty.
        getData();
        getCompany();
        getCustomerSrc();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resets to page one in replace mode. The filter values are read again from the edit texts
        // inside getData.
        current_page = 1;
        isLoadMore = false;
        getData();
    }

    /**
     * 获取一级公司或者二级公司的Id
     *
     * @param text  选中的一级公司或者二级公司的名称
     * @return 一级公司或者二级公司的Id
     */
    private  String getCode(String text){
        // Returns the text between the last "(" and the last ")" when the text ends with ")":
        // "Depot A(1234)" gives "1234". Otherwise it returns an empty string. Without a "(",
        // lastIndexOf gives -1 and the substring starts at 0, so "abc)" gives "abc".
        if(!StringUtils.isEmpty(text) && text.endsWith(")")){
            return text.substring(text.lastIndexOf("(")+1, text.lastIndexOf(")"));
        }else{
            return "";
        }
    }

    /**
     * 获取补揽列表数据
     *
     * 网点类型 1	网点 3	二级公司
     *
     */
    private void getData() {
        // Passes true for first-page loads and false for load-more requests, where the adapter's
        // footer shows progress.
        showProgressDialog(!isLoadMore);
        JSONObject request = new JSONObject();
        request.put("action", "bigboss.pick.getPickWarnTot");
        request.put("version", "V1.0");
        request.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        // orgType is 3 when isManager is "2", otherwise 1.
        data.put("orgType", "2".equals(isManager) ? 3 : 1);
        data.put("sup_org_code", companyNo);
        data.put("org_code", et1 == null ? "" : getCode(et1.getText().toString()));
        // src is empty when the popup was never built, when et2 is blank or when no sources have
        // loaded. Otherwise it is the code mapped from the displayed name.
        data.put("src", et2 == null || StringUtils.isEmpty(et2.getText().toString()) || srcMap.size() == 0 ? "" : srcMap.get(et2.getText().toString()));
        data.put("cust_nm", et3 == null ? "" : et3.getText().toString());
        data.put("cust_bm", et4 == null ? "" : et4.getText().toString());
        data.put("pageNO", current_page);
        data.put("pageSize", PAGE_SIZE);
        request.put("data", data);

        HttpManager.getInstance().postRequest(request, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // Every response, successful or not, stops both the progress dialog and the swipe
                // spinner.
                dismissProgressDialog();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The empty view is set only once a response has arrived, so the list does not
                // show it before the first load.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject json = JSON.parseObject(response);
                    // A non-zero errorCode leaves the rows, update_tm, batch_no and the load-more
                    // footer unchanged.
                    if (json.getIntValue("errorCode") == 0) {
                        json = JSON.parseObject(json.getString("data"));
                        //起始日期
                        start_tm = json.getString("start_tm");
                        //截止日期
                        end_tm = json.getString("end_tm");
                        //数据更新时间
                        String update_tm = json.getString("update_tm");
                        tvDate.setText("数据更新时间：" + StringUtils.dealNull(update_tm));
                        tvDateRange.setText("订单时间范围：" + StringUtils.dealNull(start_tm) + " 至 " + StringUtils.dealNull(end_tm));
                        List<PickWarn> list = JSONArray.parseArray(json.getString("list"), PickWarn.class);

                        // This local variable shadows the field, which is assigned after the rows
                        // are handled.
                        String batch_no = null;
                        if (list != null && list.size() != 0) {
                            batch_no = list.get(0).getBatch_no();
                        }

                        //判断时间是否一致，同一页数据要保持一致
                        if (!StringUtils.isEmpty(OneKeyPickActivity.this.update_tm) && !StringUtils.isEmpty(update_tm) && !OneKeyPickActivity.this.update_tm.equals(update_tm)) {
                            //数据时间不一致，显示数据过期提醒-----点击确定重新获取数据并置回1页更新Batch_no
                            showExpireDialog();
                        } else {
                            // Reached when either update time is empty or both match; the first
                            // response always lands here, because update_tm starts null. update_tm
                            // and batch_no are overwritten even when the expiry dialog was chosen,
                            // so the reload it triggers compares against the new time.
                            if (isLoadMore) {
                                adapter.addData(list);
                            } else {
                                adapter.setNewData(list);
                            }

                            // A page with fewer than 20 rows ends paging. A full page allows one
                            // more request, even if that request then returns nothing. With 45
                            // rows, the pages are 20, 20 and 5, and the third page ends paging.
                            if (list.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }

                        //重置请求数据接口中的batch_no
                        OneKeyPickActivity.this.batch_no = batch_no;
                        //重置update_tm
                        OneKeyPickActivity.this.update_tm = update_tm;
                    }
                } catch (Exception e) {
                    // Any exception during parsing or list updates completes the load-more footer
                    // and shows a toast.
                    KLog.i("abc", "错误信息：" + e.getMessage());
                    adapter.loadMoreComplete();
                    showToast("数据请求异常");
                }
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                adapter.setEmptyView(R.layout.common_empty_view);
                // A failed load-more undoes the page increment, so a retry asks for the same page,
                // and loadMoreFail lets the footer offer that retry. A failed first-page load
                // leaves the page at 1.
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
                showToast(message);
            }
        });
    }

    /**
     * 获取公司列表
     */
    private void getCompany() {

        JSONObject request = new JSONObject();
        request.put("action", "bigboss.order.getCompany");
        request.put("version", "V1.0");
        request.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        // companyList stays null if this request fails or returns a non-zero errorCode. Typed org
        // text then matches nothing.
        data.put("orgCode", companyNo);
        request.put("data", data);
        HttpManager.getInstance().postRequest(request, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = JSON.parseObject(response);
                    if (json.getIntValue("errorCode") == 0) {
                        String data = json.getString("data");
                        // The filter popup reads companyList when it is built. A list that arrives
                        // later reaches the suggestions through the text-change handler, which
                        // reads companyList again.
                        companyList = JSONArray.parseArray(data, Site.class);
                    }
                } catch (Exception e) {
                    KLog.i("abc", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    /**
     * 获取客户来源列表
     */
    private void getCustomerSrc() {

        JSONObject request = new JSONObject();
        request.put("action", "bigboss.pick.getCustomerSrc");
        request.put("version", "V1.0");
        request.put("isEncrypt", false);
        request.put("data", new JSONObject());
        HttpManager.getInstance().postRequest(request, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = JSON.parseObject(response);
                    if (json.getIntValue("errorCode") == 0) {
                        String data = json.getString("data");
                        srcList = JSONArray.parseArray(data, AccountType.class);
                        if (srcList != null && srcList.size() != 0) {
                            for (AccountType type : srcList) {
                                // Each source is keyed by its display name, because et2 shows
                                // names and getData translates the name back to a code.
                                srcMap.put(type.getName(), type.getCode());
                            }
                        }
                    }
                } catch (Exception e) {
                    KLog.i("abc", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();

        // The right text toggles between "筛选" and "取消". The popup is rebuilt every time it opens,
        // so et1–et4 become new, empty fields and earlier filter text no longer feeds getData.
        if (mTopRightText.getText().toString().equals("筛选")) {
            mTopRightText.setText("取消");
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(mActionBar);
            }
        } else {
            mTopRightText.setText("筛选");
            if (typeSelectPopup != null) {
                typeSelectPopup.dismiss();
            }
        }
    }

    /**
     * 初始化筛选弹窗
     */
    private void initSelectPopup() {
        View v = LayoutInflater.from(this).inflate(R.layout.home_layout_onekey_pick_pop, null, false);
        et1 = (ClearEditText) v.findViewById(R.id.et_site);
        et2 = (ClearEditText) v.findViewById(R.id.et_platform);
        et3 = (ClearEditText) v.findViewById(R.id.et_name);
        et4 = (ClearEditText) v.findViewById(R.id.et_code);
        cb1 = (CheckBox) v.findViewById(R.id.cb1);
        cb2 = (CheckBox) v.findViewById(R.id.cb2);
        comRv = (RecyclerView) v.findViewById(R.id.rv);

        comRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Suggestions are shown as "name(code)", the same format that getCode parses.
        comAdapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.popup_order_type_item1, companyList) {
            @Override
            protected void convert(BaseViewHolder holder, Site site) {
                holder.setText(R.id.tv, site.getMc() + "(" + site.getOrgCode() + ")");
            }
        };

        comAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Site site = (Site) adapter.getItem(position);
                // Choosing a suggestion writes "name(code)" into et1, so getCode can recover the
                // code, and then hides the list.
                et1.setText(site.getMc() + "(" + site.getOrgCode() + ")");
                comRv.setVisibility(View.GONE);
                cb1.setChecked(false);
            }
        });
        comRv.setAdapter(comAdapter);

        // Org suggestions are visible only while et1 has focus.
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    comRv.setVisibility(View.VISIBLE);
                    cb1.setChecked(true);

                } else {
                    comRv.setVisibility(View.GONE);
                    cb1.setChecked(false);
                }
            }
        });
        // On each edit, sites are kept when their name or code contains the typed text: typing
        // "12" keeps every site whose name or code includes "12". Empty text restores the full
        // list. The cursor is moved to the end of the text.
        et1.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
            @Override
            public void onPhoneChanged(String phone) {
                comRv.setVisibility(View.VISIBLE);
                cb1.setChecked(true);

                if (!StringUtils.isEmpty(phone.toString())) {
                    et1.setSelection(phone.toString().length());
                    newList.clear();
                    for (Site site : companyList == null ? new ArrayList<Site>() : companyList) {
                        if (site.getMc().contains(phone) || site.getOrgCode().contains(phone)) {
                            newList.add(site);
                        }
                    }
                    comAdapter.setNewData(newList);
                } else {
                    comAdapter.setNewData(companyList);
                }
            }

            @Override
            public void onTouched() {

            }
        });

        // Each click builds a new source drop-down and anchors it under et2.
        et2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSrcPopup();
                if (srcSelectPopup != null && !srcSelectPopup.isShowing()) {
                    srcSelectPopup.showAsDropDown(et2);
                }
            }
        });

        // A tap on the mask first closes an open suggestion list; only a tap while the list is
        // hidden closes the whole popup.
        v.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comRv.getVisibility() == View.VISIBLE) {
                    comRv.setVisibility(View.GONE);
                    cb1.setChecked(false);
                    et1.clearFocus();
                } else {
                    typeSelectPopup.dismiss();
                    mTopRightText.setText("筛选");
                }

            }
        });

        //确定按钮
        v.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //筛选
                typeSelectPopup.dismiss();
                // Resets the toggle text so that the next right-button press opens the popup
                // again, then reloads from page one with the current filter fields.
                mTopRightText.setText("筛选");
                refreshData();
            }
        });

        //重置按钮
        v.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears the fields and does not reload. The next refresh or submit
                // sends empty filters.
                et1.setText("");
                et2.setText("");
                et3.setText("");
                et4.setText("");
                comRv.setVisibility(View.GONE);
                cb1.setChecked(false);
                et1.clearFocus();
            }
        });

        // The popup is full width. It is focusable so its edit texts can take keyboard input, and
        // an outside touch dismisses it. The dismiss listener restores "筛选" so the toggle matches
        // the closed state.
        typeSelectPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
                mTopRightText.setText("筛选");
            }
        });
    }

    /**
     * 初始化客户来源弹窗
     */
    private void initSrcPopup() {
        // cb2 stays checked while the drop-down is open and is cleared when an item is picked or
        // the drop-down is dismissed.
        cb2.setChecked(true);
        RecyclerView v = new RecyclerView(mContext);
        v.setVerticalScrollBarEnabled(true);
        v.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<AccountType, BaseViewHolder> adapter = new BaseQuickAdapter<AccountType, BaseViewHolder>(R.layout.popup_order_type_item1, srcList) {
            @Override
            protected void convert(BaseViewHolder holder, AccountType item) {
                holder.setText(R.id.tv, item.getName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AccountType item = (AccountType) adapter.getItem(position);
                et2.setText(item.getName());
                srcSelectPopup.dismiss();
                cb2.setChecked(false);
            }
        });
        v.setAdapter(adapter);

        // et2 is already laid out because it was just clicked, so the drop-down matches its width.
        // The height is fixed at five rows of 50dp, which is 750px at density 3.
        int w = et2.getWidth();

        srcSelectPopup = new PopupWindow(v, w, UIUtils.dip2px(50) * 5, true);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_white1);
        srcSelectPopup.setBackgroundDrawable(drawable);
        srcSelectPopup.setFocusable(true);
        srcSelectPopup.setOutsideTouchable(true);
        // With clipping disabled, the drop-down may extend past the screen edges instead of being
        // moved to fit.
        srcSelectPopup.setClippingEnabled(false);
        srcSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                srcSelectPopup.dismiss();
                cb2.setChecked(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        //操作说明
        if (v.getId() == R.id.tv_rule) {
            // tv_rule is the only view that registers this activity as its click listener.
            showRuleDialog();
        }
    }

    /**
     * 弹出补揽确认弹窗
     */
    private void showAlertDialog() {
        Spanned content = Html.fromHtml(" 1、使用此功能进行批量揽收，每票" +
                "<font color=\"#FF0000\" size=\"28px\">0.005元</font>操作费<br/><br/>" +
                "2、使用此功能补揽的票件揽件重量为" +
                "<font color=\"#FF0000\" size=\"28px\">0kg</font>。");

        WaybillChooseDialog commonDialog = new WaybillChooseDialog(mContext);
        commonDialog.setTitle("提醒");
        commonDialog.setContent(content);
        commonDialog.setContentTextGravity(Gravity.LEFT);
        commonDialog.setPositionButtonTitle("去选择单号");
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDonotAutoDismiss(false);

        commonDialog.setPosionClickListener(new WaybillChooseDialog.PositonButtonOnclickListener() {
            @Override
            public void onClick(String name) {
                // Opens WaybillChooseActivity with the chosen row and the current order time
                // range. Request code 1 is what onActivityResult checks before refetching the row.
                commonDialog.dismiss();
                //进入选择单号页面
                ARouter.getInstance().build("/home/WaybillChooseActivity")
                        .withSerializable("item", pickWarn)
                        .withString("start_tm",start_tm)
                        .withString("end_tm",end_tm)
                        .navigation(mContext, 1);
            }
        });
    }

    /**
     * 弹出说明弹窗
     */
    private void showRuleDialog() {
        // warning_value is inserted with Java's default double formatting, so 30 is shown as
        // "30.0%".
        Spanned content = Html.fromHtml("1、所展示的数据根据一级公司设置的时间范围查询（存在30~60分钟延迟）；<br/><br/>" +
                "2、你可以对设置时间对应的未揽量小于等于" +
                "<font color=\"#FF0000\" size=\"28px\">" + warning_value + "%</font>的客户订单进行补揽；<br/><br/>" +
                "3、补揽一票收费" +
                "<font color=\"#FF0000\" size=\"28px\">0.005元</font>，将从" +
                "<font color=\"#FF0000\" size=\"28px\">普通预付款</font>账户支出；<br/><br/>" +
                "4、使用此功能补揽的票件揽件重量为" +
                "<font color=\"#FF0000\" size=\"28px\">0kg</font>，请谨慎操作。");

        WaybillChooseDialog commonDialog = new WaybillChooseDialog(mContext);
        commonDialog.setTitle("操作说明");
        commonDialog.setContent(content);
        commonDialog.setContentTextGravity(Gravity.LEFT);
        commonDialog.setSingleButtonTitle("确定");
        commonDialog.isUseSingleButton(true);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDonotAutoDismiss(false);
    }

    /**
     * 弹出数据过期提醒弹窗
     */
    private void showExpireDialog() {
        WaybillChooseDialog commonDialog = new WaybillChooseDialog(mContext);
        commonDialog.setTitle("提示");
        commonDialog.setContent("当前数据已过期，自动为您获取最新数据");
        commonDialog.setContentTextGravity(Gravity.LEFT);
        commonDialog.isUseSingleButton(true);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setDonotAutoDismiss(false);

        commonDialog.setSingleClickListener(new WaybillChooseDialog.SingleButtonOnclickListener() {
            @Override
            public void onClick() {
                //重置当前页为1页，重新获取清空list
                current_page = 1;
                // update_tm already holds the newer time, so the page-one reload that follows
                // passes the comparison and replaces the cleared list.
                isLoadMore = false;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    /**
     * 选择单号回调接口（获取单个补揽数据）
     *
     * 请求获取最新单条数据，并且更新返回的数据
     */
    private void getPickWarnSingleTol() {
        showProgressDialog();
        JSONObject request = new JSONObject();
        request.put("action", "bigboss.pick.getPickWarnSingleTol");
        request.put("version", "V1.0");
        request.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        // The org codes and the customer number are sent as Integers parsed from the row's
        // strings, so these must be numeric. batch_no ties the request to the row's data snapshot.
        data.put("sup_org_code", Integer.valueOf(pickWarn.getSup_org_code()));
        data.put("org_code", Integer.valueOf(pickWarn.getOrg_code()));
        data.put("src", pickWarn.getSrc());
        data.put("cust_bm", Integer.valueOf(pickWarn.getCust_bm()));
        data.put("batch_no", pickWarn.getBatch_no());
        request.put("data", data);

        HttpManager.getInstance().postRequest(request, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();

                try {
                    JSONObject json = JSON.parseObject(response);
                    if (json.getIntValue("errorCode") == 0) {
                        String data = json.getString("data");
                        newItem = JSON.parseObject(data, PickWarn.class);
                        if(newItem == null){
                            // A null row opens the expiry dialog, and confirming it reloads from
                            // page one.
                            showExpireDialog();
                        }else{
                            // The row is replaced at the position captured when it was tapped,
                            // keeping its place in the list.
                            adapter.remove(mPosition);
                            adapter.addData(mPosition,newItem);
                        }
                    }
                } catch (Exception e) {
                    KLog.i("abc", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in showAlertDialog; any other result leaves the list
        // unchanged.
        if(requestCode == 1 && resultCode == RESULT_OK){
            //刷新当前条目
            getPickWarnSingleTol();
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("补揽报表");
        // onRightPressed compares against this exact text to decide whether to open or close the
        // filter popup.
        setTopRightText("筛选");
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request and lowered again in onFailure.
        isLoadMore = true;
        current_page++;
        getData();
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // A swipe always goes back to page one and replaces the list.
        refreshData();
    }
}
