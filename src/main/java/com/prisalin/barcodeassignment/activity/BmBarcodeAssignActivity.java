/*
 * Screen for assigning barcode quantities under a chosen barcode type to a site or a customer,
 * with a paged list of assignment records for that type. Startup loads the type list, selects the
 * first type and its first sub-type, then fetches that type's remaining balance and the first page
 * of records. The fields seller_type, sub_platform, type and bm hold the current selection and are
 * read by the requests; the pickers and the radio group write them, and a picker screen returns bm
 * through onActivityResult. The count field is clamped to the last fetched balance, and a
 * successful submit clears the inputs and fetches the balance again. onRefresh and
 * onLoadMoreRequested set the paging state current_page and isLoadMore before each getBarcode
 * call.
 */
package com.prisalin.barcodeassignment.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.barcodeassignment.R;
import com.prisalin.chqapp.base.BaseReqBean;
import com.prisalin.chqapp.base.BaseResBean;
import com.prisalin.chqapp.bean.Bmcode;
import com.prisalin.chqapp.bean.BmcodeType;
import com.prisalin.barcodeassignment.util.CheckUtils;
import com.prisalin.chqapp.view.CustomLoadMoreView;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself as the listener for pull-to-refresh, list load-more and view clicks,
 * so those callbacks all land in the methods below.
 */
public class BmBarcodeAssignActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Sent as "size" with each page request and compared with the returned page length to decide
     * whether more pages remain.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMoreRequested advances it, and a
     * failed load-more steps it back.
     */
    private int current_page = 1;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True while the pending getBarcode call is for an extra page, so its rows are appended
     * instead of replacing the list.
     */
    private boolean isLoadMore;

    RadioGroup dateGroup;
    EditText tvType, tvSubType, tvDot, tvCount;
    TextView tvNum;
    Button btnSearch;
    RecyclerView rv;
    private BaseQuickAdapter adapter, typeAdapter, subTypeAdapter;
    /**
     * Company code of the current user, sent as "gs" with every request; it is read once in init.
     */
    private String gs;
    /**
     * Id of the selected barcode type, sent as the seller of each request; it stays empty until
     * the type list loads.
     */
    private String seller_type = "";
    /**
     * Id of the selected sub-type sent with a submit; it is kept null in site mode and set from a
     * child type in customer mode.
     */
    private String sub_platform = null;
    private String userId;
    /**
     * Code of the site or customer returned by the picker screen; it stays null until a pick comes
     * back.
     */
    private String bm;//网点bm码
    /**
     * Balance text from the last balance response; while it is null or empty the count clamp does
     * nothing.
     */
    private String remainNum;//当前最大可分配数量
    TextInputLayout textInput, textInput1, textInput2;
    private int type = 1;//1 站点，2 客户
    /**
     * typeSelectPopup is shared by the type and sub-type pickers, so opening either one replaces
     * the other; typeSelectPopup1 backs the top-bar menu.
     */
    private PopupWindow typeSelectPopup, typeSelectPopup1;
    private String orderType = "";
    private String subType = "";
    /**
     * Backing lists for the popup adapters; they are cleared and refilled in place, and each popup
     * is rebuilt from their current contents when it opens.
     */
    private List<BmcodeType> types = new ArrayList<>();
    private List<BmcodeType.ChildrenBean> sub_types = new ArrayList<>();

    private SimpleDateFormat sdf;


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_bm_barcode_assign);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The user's company code and employee code are fixed for the life of the screen and
        // reused by every request.
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        // Runs after setContentView because it looks up the views of that layout.
        initView();
    }

    protected void initView() {
        dateGroup = findViewById(R.id.date_group);
        tvType = findViewById(R.id.tv_type);
        tvSubType = findViewById(R.id.tv_sub_type);
        tvDot = findViewById(R.id.tv_dot);
        tvCount = findViewById(R.id.tv_count);
        tvNum = findViewById(R.id.tv_num);
        btnSearch = findViewById(R.id.btn_search);

        rv = findViewById(R.id.rv);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        textInput = findViewById(R.id.textInput);
        textInput1 = findViewById(R.id.textInput1);
        textInput2 = findViewById(R.id.textInput2);
        tvType.setOnClickListener(this);
        tvSubType.setOnClickListener(this);
        tvDot.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_main_bg)
                .sizeResId(R.dimen.ba_dimen_10)
                .build();
        // The divider uses the page background colour, so record cards appear separated by a gap.
        rv.addItemDecoration(itemDecoration);

        // Row adapter for assignment records: branch code with a label, waybill count and creation
        // time.
        adapter = new BaseQuickAdapter<Bmcode, BaseViewHolder>(R.layout.layout_barcode_item) {
            @Override
            protected void convert(BaseViewHolder helper, Bmcode item) {
                helper.setText(R.id.tv_dot_code, "网点编码：" + item.getBranch_code());
                helper.setText(R.id.tv_count, item.getWaybill_num());
                helper.setText(R.id.tv_time, item.getCreated_time());
            }
        };
        // The adapter is bound before load-more is enabled; passing rv lets the adapter call
        // onLoadMoreRequested when the end of the list is reached.
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.ba_status_bar_color));


        // Switches between site mode (1) and customer mode (2). Each switch clears the shown site
        // or customer and the count, so a new pick for the new mode is needed before submitting.
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tv_date1) {
                    type = 1;
                    tvDot.setText("");
                    textInput.setHint("请选择站点");
                    // In site mode the sub-type field is hidden and sub_platform is dropped, so a
                    // submit sends it as null.
                    textInput2.setVisibility(View.GONE);
                    sub_platform = null;

                } else if (checkedId == R.id.tv_date2) {
                    type = 2;
                    tvDot.setText("");
                    textInput.setHint("请选择客户");
                    textInput2.setVisibility(View.VISIBLE);
                    // Customer mode sends the sub-platform the field shows, the type's first child.
                    if (sub_types.size() != 0) {
                        tvSubType.setText(sub_types.get(0).getType_name());
                        sub_platform = sub_types.get(0).getId();
                    }
                }
                // The count is cleared on either switch, whatever the mode.
                tvCount.setText("");
            }
        });
        // Keeps the typed count from exceeding the last fetched balance.
        tvCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with remainNum "500", typing "800" gives 800 > 500, so the text becomes
                // "500" and the cursor moves to position 3. The re-entrant change finds 500 not
                // greater than 500 and stops.
                if (CheckUtils.isNumeric(s.toString())) {
                    if (!StringUtils.isEmpty(s.toString()) && !StringUtils.isEmpty(remainNum)) {
                        if (Long.valueOf(s.toString()) > Long.valueOf(remainNum)) {
                            tvCount.setText(remainNum);
                            tvCount.setSelection(remainNum.length());
                        }
                    }
                }
            }
        });
        // Starts the chain of requests: the type list first, then the balance and the records that
        // depend on it.
        getTmType();

    }

    /**
     * Fetches the barcode types. A null or empty result returns early, which leaves seller_type
     * empty and loads neither the balance nor the records.
     */
    private void getTmType() {
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.bm.type.interface");
        HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String s) {
                new BaseResBean(s, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String jsonObj) {
                        List<BmcodeType> temp = JSON.parseArray(jsonObj, BmcodeType.class);
                        if (temp == null || temp.size() == 0) {
                            return;
                        }
                        // The first type becomes the initial selection, both in the field and in
                        // seller_type.
                        seller_type = temp.get(0).getId();
                        tvType.setText(temp.get(0).getType_name());
                        types.clear();
                        types.addAll(temp);
                        // The first child is shown in the sub-type field, but it becomes
                        // sub_platform only when customer mode is already active.
                        if (temp.get(0).getChildren() != null && temp.get(0).getChildren().size() != 0) {
                            sub_types.clear();
                            sub_types.addAll(temp.get(0).getChildren());
                            tvSubType.setText(temp.get(0).getChildren().get(0).getType_name());
                            sub_platform = type == 2 ? temp.get(0).getChildren().get(0).getId() : null;
                        } else {
                            // With no children the sub-type list is emptied, while the sub-type
                            // field keeps whatever text it had.
                            sub_types.clear();
                        }

                        // Both requests start only after seller_type is set, because each request
                        // sends it; they run independently of each other.
                        getBarcodeNum();
                        getBarcode();
                    }
                });
            }

            // A failure only shows the server message or a generic failure text, and nothing is
            // selected.
            @Override
            public void onFailure(String msg) {
                if (StringUtils.notNull(msg)) {
                    UIUtils.showToastSafe(msg);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    /**
     * 获取条码数量
     */
    private void getBarcodeNum() {
        // Asks for the remaining balance of the selected type for the company; the body carries
        // only gs and the seller.
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.bm.balance.interface")
                .setSeller(seller_type)
                .putBody("gs", gs);
        HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String s) {
                new BaseResBean(s, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String jsonObj) {
                        JSONObject result = JSON.parseObject(jsonObj);
                        // The balance is kept as text, so the label and the count clamp use the
                        // same value.
                        remainNum = result.getString("balance");
                        tvNum.setText("当前最大可分配数量: " + remainNum);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                if (StringUtils.notNull(msg)) {
                    UIUtils.showToastSafe(msg);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    /**
     * 获取条码信息
     */
    private void getBarcode() {
        // Requests page current_page of records for the selected type, PAGE_SIZE rows per page.
        BaseReqBean baseReqBean = new BaseReqBean();
        baseReqBean.setMethod("prisalin.txm.elec.bm.total.interface")
                .setSeller(seller_type)
                .putBody("gs", gs)
                .putBody("page", current_page)
                .putBody("size", PAGE_SIZE);

        HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {
            @Override
            public void onResponse(String s) {
                new BaseResBean(s, new BaseResBean.OnRes() {
                    @Override
                    public void onSuccess(String jsonObj) {
                        // The refresh spinner is stopped on success and on failure alike, so a
                        // pull always ends.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // The empty view is attached only once a response arrives, so it is not
                        // shown before the first load finishes.
                        adapter.setEmptyView(R.layout.ba_empty_barcode_view);
                        List<Bmcode> temp = JSON.parseArray(jsonObj, Bmcode.class);
                        // Example: on load-more, page 2 with 20 rows is appended after page 1; on
                        // refresh, the rows replace the list.
                        if (isLoadMore) {
                            adapter.addData(temp);
                        } else {
                            adapter.setNewData(temp);
                        }
                        // A short page, such as 7 rows, means the last page, so load-more ends; a
                        // full page of 20 allows one more request, which may come back short or
                        // empty.
                        if (temp.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Only a failed load-more moves the page back, so a retry asks for the same page
                // again; a failed refresh stays at page 1.
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
                if (StringUtils.notNull(msg)) {
                    UIUtils.showToastSafe(msg);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // The title is set, and the right-side text opens the type menu handled in onRightPressed.
        setTopTitleAndLeftAndRight("白马条码分配");
        setTopRightText("审核/修改");

    }

    @Override
    public void onRightPressed() {
        // The menu is rebuilt on each press, so it lists the types as they are now.
        initSelectPopup1();
        if (typeSelectPopup1 != null && !typeSelectPopup1.isShowing()) {
            // Drops below the right-side text, aligned to its end edge.
            typeSelectPopup1.showAsDropDown(mTopRightText, 15, 0, Gravity.END);
        }
    }


    @Override
    public void onClick(View v) {
        // Every branch of the handler runs between this enter call and the end call at the bottom.
        MethodInfo.onClickEventEnter(v, BmBarcodeAssignActivity.class);
        int id = v.getId();
        if (id == R.id.tv_type) {
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(tvType, 0, 10);
            }
        } else if (id == R.id.tv_sub_type) {
            initSelectPopup2();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(tvSubType, 0, 10);
            }
        } else if (id == R.id.tv_dot) {
            // Opens the site or customer list with request code 1 and passes the current mode; the
            // pick comes back through onActivityResult.
            ARouter.getInstance()
                    .build("/barcodeassignment/BmSiteListActivity")
                    .withInt("type", type)
                    .navigation(BmBarcodeAssignActivity.this, 1);
        } else if (id == R.id.btn_search) {
            // Both a picked site or customer and a count are required, and the prompt wording
            // follows the mode.
            if (StringUtils.isEmpty(tvDot.getText().toString()) || StringUtils.isEmpty(tvCount.getText().toString())) {
                showToast(type == 1 ? "请选择站点并输入分配数量" : "请选择客户并输入分配数量");
            } else if (tvCount.getText().toString().startsWith("0") || tvCount.getText().toString().equals("-")) {
                showToast("分配数量仅可为正整数或负整数");
            } else {
                // The submit sends the count as typed text, the user's employee code as fpry, the
                // picked bm and sub_platform, which is null in site mode.
                BaseReqBean baseReqBean = new BaseReqBean();
                baseReqBean.setMethod("prisalin.txm.elec.assign.bm.interface")
                        .setSeller(seller_type)
                        .putBody("gs", gs)
                        .putBody("type", type)
                        .putBody("bm", bm)
                        .putBody("page", current_page)
                        .putBody("num", tvCount.getText().toString())
                        .putBody("fpry", userId)
                        .putBody("sub_platform", sub_platform)
                        .putBody("size", PAGE_SIZE);
                HttpManager.getInstance().postRequest(baseReqBean.build(), new HttpCallback() {
                    @Override
                    public void onResponse(String s) {
                        new BaseResBean(s, new BaseResBean.OnRes() {
                            @Override
                            public void onSuccess(String jsonObj) {
                                // Shows the response text and resets the form so the next
                                // assignment needs a new pick. The balance is fetched again so the
                                // clamp uses the new limit; the record list is not reloaded here.
                                showToastLong(jsonObj);
                                KeyBoardUtils.hideKeyboard(tvCount);
                                tvDot.setText("");
                                tvCount.setText("");
                                getBarcodeNum();

                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (StringUtils.notNull(msg)) {
                            UIUtils.showToastSafe(msg);
                        } else {
                            UIUtils.showToastSafe("请求失败");
                        }
                    }
                });
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Builds the type picker from scratch over the current types each time it opens.
     */
    private void initSelectPopup() {
        RecyclerView contentView = new RecyclerView(this);
        contentView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build();
        contentView.addItemDecoration(itemDecoration);
        typeAdapter = new BaseQuickAdapter<BmcodeType, BaseViewHolder>(R.layout.popup_order_type_item1, types) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BmcodeType item) {
                baseViewHolder.setText(R.id.tv, item.getType_name());
            }
        };
        typeAdapter.bindToRecyclerView(contentView);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter dataAdapter, View view, int position) {
                // Picking a type updates the field and seller_type, then replaces the sub-type
                // list with that type's children.
                BmcodeType bmcode_type = (BmcodeType) dataAdapter.getItem(position);
                orderType = bmcode_type.getType_name();
                tvType.setText(orderType);
                seller_type = bmcode_type.getId();

                typeSelectPopup.dismiss();
                if (bmcode_type.getChildren() != null && bmcode_type.getChildren().size() != 0) {
                    sub_types.clear();
                    sub_types.addAll(bmcode_type.getChildren());
                    tvSubType.setText(bmcode_type.getChildren().get(0).getType_name());
                    // The first child becomes sub_platform only in customer mode; in site mode it
                    // is shown but not sent.
                    sub_platform = type == 2 ? bmcode_type.getChildren().get(0).getId() : null;
                } else {
                    // For a type with no children, the sub-type field shows the type's own name
                    // and nothing is sent as sub_platform.
                    tvSubType.setText(orderType);
                    sub_platform = null;
                    sub_types.clear();
                    dataAdapter.notifyDataSetChanged();
                }
                // The balance is fetched again for the new type, and the record list restarts at
                // page 1.
                getBarcodeNum();
                onRefresh();
            }
        });

        int count = types.size();
        // The width matches the type field and the height is 40dp per item: 3 types give 120dp in
        // pixels, and no types give a popup of zero height.
        typeSelectPopup = new PopupWindow(contentView, tvType.getWidth(), UIUtils.dip2px(40) * count, true);
        Drawable bgDrawable = ContextCompat.getDrawable(this, R.drawable.shape_item_text);
        typeSelectPopup.setBackgroundDrawable(bgDrawable);
        // Focusable and outside-touchable, so a tap outside closes the popup.
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });

    }

    /**
     * Sub-type picker over the current children of the selected type; it reuses typeSelectPopup.
     */
    private void initSelectPopup2() {
        RecyclerView contentView = new RecyclerView(this);
        contentView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build();
        contentView.addItemDecoration(itemDecoration);
        subTypeAdapter = new BaseQuickAdapter<BmcodeType.ChildrenBean, BaseViewHolder>(R.layout.popup_order_type_item1, sub_types) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BmcodeType.ChildrenBean item) {
                baseViewHolder.setText(R.id.tv, item.getType_name());
            }
        };
        subTypeAdapter.bindToRecyclerView(contentView);

        subTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter dataAdapter, View view, int position) {
                BmcodeType.ChildrenBean bmcode_type = (BmcodeType.ChildrenBean) dataAdapter.getItem(position);
                subType = bmcode_type.getType_name();
                tvSubType.setText(subType);
                // The picked child becomes sub_platform directly; the field that opens this picker
                // is hidden in site mode.
                sub_platform = bmcode_type.getId();
                typeSelectPopup.dismiss();
                // As with a type pick, the balance is fetched again and the list restarts at page
                // 1.
                getBarcodeNum();
                onRefresh();
            }
        });

        int count = sub_types.size();
        // Width taken from the type field, and height at 40dp per child.
        typeSelectPopup = new PopupWindow(contentView, tvType.getWidth(), UIUtils.dip2px(40) * count, true);
        Drawable bgDrawable = ContextCompat.getDrawable(this, R.drawable.shape_item_text);
        typeSelectPopup.setBackgroundDrawable(bgDrawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });

    }

    /**
     * Top-bar menu listing the same types; a pick opens the verify screen for that type.
     */
    private void initSelectPopup1() {
        RecyclerView contentView = new RecyclerView(this);
        contentView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line)
                .sizeResId(R.dimen.ba_dimen_05)
                .build();
        contentView.addItemDecoration(itemDecoration);

        typeAdapter = new BaseQuickAdapter<BmcodeType, BaseViewHolder>(R.layout.popup_order_type_item1, types) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BmcodeType item) {
                baseViewHolder.setText(R.id.tv, item.getType_name());
            }
        };
        typeAdapter.bindToRecyclerView(contentView);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter dataAdapter, View view, int position) {
                BmcodeType bmcode_type = (BmcodeType) dataAdapter.getItem(position);

                typeSelectPopup1.dismiss();

                // The whole type object is handed over as the serializable extra "bmcodeType".
                ARouter.getInstance()
                        .build("/barcodeassignment/BmBarcodeVerifyActivity")
                        .withSerializable("bmcodeType", bmcode_type)
                        .navigation();

            }
        });

        int count = types.size();
        // A fixed width of 150dp, with the height at 40dp per type.
        typeSelectPopup1 = new PopupWindow(contentView, UIUtils.dip2px(150), UIUtils.dip2px(40) * count, true);
        Drawable bgDrawable = ContextCompat.getDrawable(this, R.drawable.shape_white1);
        typeSelectPopup1.setBackgroundDrawable(bgDrawable);
        typeSelectPopup1.setFocusable(true);
        typeSelectPopup1.setOutsideTouchable(true);
        typeSelectPopup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup1.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the navigation from the site field. The pick is shown as
        // name(bm): a name "North" with bm "B01" shows "North(B01)".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            bm = data.getStringExtra("bm");
            tvDot.setText(name + "(" + bm + ")");
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the flag and going back to page 1 makes getBarcode replace the list instead of
        // appending to it.
        isLoadMore = false;
        current_page = 1;
        getBarcode();
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is set before the page advances, for example from 1 to 2; a failure in
        // getBarcode moves the page back.
        isLoadMore = true;
        current_page = ++current_page;
        getBarcode();
    }
}
