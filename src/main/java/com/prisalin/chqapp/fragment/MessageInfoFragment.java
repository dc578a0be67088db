/*
 * Shows the collaboration records for the waybill or package code held by the host
 * OrderQueryActivity. onResume calls lazyLoad and then getMessage, which posts a request and
 * stores the parsed records in dataList, with one label per record in typeList and one false flag
 * per record in checkStatus. refreshData then copies the record at lastIndex into fields, the
 * header views and the message list. Picking a label in the bottom popup moves lastIndex and calls
 * refreshData again. The views must be built in onCreateView before any response arrives, because
 * the callbacks write to them directly.
 */
package com.prisalin.chqapp.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.OrderQueryActivity;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.bean.CoMessage;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.SystemUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.LogisticsLayout;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotation sets the page title that the analytics SDK records for this fragment; the class
 * also handles clicks for the header's expand row and copy button.
 */
@SensorsDataFragmentTitle(title = "协同留言")
public class MessageInfoFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Root layout returned from onCreateView; the selection popup is also anchored to it.
     */
    private View view;
    RecyclerView rv;
    public NestedScrollView scrollView;
    public View emptyView;
    /**
     * Host activity, cast without a check, so hosting the fragment in any other activity throws
     * ClassCastException; it supplies code and progressBar.
     */
    private OrderQueryActivity activity;
    /**
     * Lists the messages of the selected record, with the header views above them and a fixed
     * footer below.
     */
    private BaseQuickAdapter adapter;

    // 标题描述列表
    private List<String> typeList = new ArrayList<>();
    // 问题件数据列表（包含全部信息）
    private List<CoMessage> dataList = new ArrayList<>();

    /**
     * Backing list handed to the message adapter; refreshData refills it when a record has
     * messages.
     */
    private List<CoMessage.MessagesBean> list = new ArrayList<>();

    // 问题件标题描述选择弹窗
    private PopupWindow selectPopup;

    CheckBox cbDescription, cbOpen;
    RelativeLayout rlOrder;
    TextView tvOrder, tvCopy, tvReason, tvSendSite, tvSendTag, tvSend, tvSendTime, tvType;
    TextView tvReceiveSite, tvFrom, tvStatus, tvTransmitSite, tvTransmitTime, tvSender, tvReceiver;
    LinearLayout llOpen, llSpan;

    /**
     * Holds the popup's record labels; it starts empty and getMessage fills it from typeList.
     */
    private BaseQuickAdapter popAdapter;
    // 问题件描述弹窗选中的状态
    private Map<Integer, Boolean> checkStatus = new HashMap<>();

    // 上一个选中的问题件状态
    private int lastIndex;

    /**
     * The header must be inflated and bound through initView before the two checkbox listeners are
     * set, because cbDescription and cbOpen live in the header.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OrderQueryActivity) getActivity();
        view = UIUtils.inflate(R.layout.express_fragment_message_info);
        rv = bindView(view, R.id.rv);
        scrollView = bindView(view, R.id.scrollView);
        emptyView = bindView(view, R.id.empty_view);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        //解决自带滑动效果
        rv.setNestedScrollingEnabled(false);
        // Each row shows one message, but its type text comes from the currently selected record,
        // so every row shows the same type.
        adapter = new BaseQuickAdapter<CoMessage.MessagesBean, BaseViewHolder>(R.layout.express_layout_message_info_item, list) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, CoMessage.MessagesBean item) {
                // The header takes adapter position 0, so position 1 is the first message row;
                // only these positions get LogisticsLayout state 0.
                int position = helper.getAdapterPosition();
                if (position == 0 || position == 1) {
                    LogisticsLayout layout = helper.getView(R.id.root);
                    layout.state = 0;
                }
                helper.setText(R.id.tv_time, item.getCreate_time());
                helper.setText(R.id.tv_send_site, item.getSite_name() + "(" + item.getSite_bm() + ")");
                helper.setText(R.id.tv_receive_site, item.getRecv_name() + "(" + item.getRecv_bm() + ")");
                helper.setText(R.id.tv_reason, htmlDecode(item.getMessage()));
                helper.setText(R.id.tv_type, dataList.get(lastIndex).getOrder_type());
            }
        };
        // The header carries all the record detail views bound in initView.
        View topView = UIUtils.inflate(R.layout.express_layout_message_info_header);

        adapter.addHeaderView(topView);
        initView(topView);

        View footer = UIUtils.inflate(R.layout.express_listview_footer);
        adapter.addFooterView(footer);

        // Attaching through bindToRecyclerView lets the adapter manage its header and footer in
        // this RecyclerView.
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(false);

        initSelectPopup();

        cbDescription.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 展示问题件标题描述选择弹窗
                if (isChecked && selectPopup != null && !selectPopup.isShowing()) {
                    // The popup opens at the bottom of the root view, raised by the navigation bar
                    // height so it sits above that bar.
                    selectPopup.showAtLocation(view, Gravity.BOTTOM, 0,
                            SystemUtils.getNavigationBarHeight(activity));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        cbOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbOpen.setChecked(isChecked);
                // Checking shows the extra span and switches the shared line to the publisher;
                // unchecking hides it and shows the receiving site.
                llSpan.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    tvSendTag.setText("发布人：");
                    tvSend.setText(registration_user);
                } else {
                    tvSendTag.setText("接收站点：");
                    tvSend.setText(deal_mc + "(" + deal_site + ")");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        return view;
    }

    /**
     * Binds the header views and wires the expand row and copy button to onClick. A code that
     * starts with "9" is labelled as a large-package barcode, any other as a waybill number, and
     * activity.code must be non-null here.
     */
    private void initView(View view) {
        llSpan = bindView(view, R.id.ll_span);
        cbDescription = bindView(view, R.id.cb_description);
        cbOpen = bindView(view, R.id.cb_open);
        rlOrder = bindView(view, R.id.rl_order);
        tvOrder = bindView(view, R.id.tv_order);
        tvCopy = bindView(view, R.id.tv_copy);
        tvReason = bindView(view, R.id.tv_reason);

        tvSendSite = bindView(view, R.id.tv_send_site);
        tvSend = bindView(view, R.id.tv_send);
        tvSendTag = bindView(view, R.id.tv_send_tag);
        tvSendTime = bindView(view, R.id.tv_send_time);
        tvType = bindView(view, R.id.tv_type);
        tvReceiveSite = bindView(view, R.id.tv_receive_site);
        tvFrom = bindView(view, R.id.tv_from);
        tvStatus = bindView(view, R.id.tv_status);
        tvTransmitSite = bindView(view, R.id.tv_transmit_site);
        tvTransmitTime = bindView(view, R.id.tv_transmit_time);
        tvSender = bindView(view, R.id.tv_sender);
        tvReceiver = bindView(view, R.id.tv_receiver);
        llOpen = bindView(view, R.id.ll_open);

        llOpen.setOnClickListener(this);
        tvCopy.setOnClickListener(this);

        rlOrder.setVisibility(View.VISIBLE);
        // 大包条
        if (activity.code.startsWith("9")) {
            tvOrder.setText("大包条形码: " + activity.code);
        } else {
            tvOrder.setText("运单号: " + activity.code);
        }
    }

    /**
     * Builds a full-screen popup whose list holds one entry per record. Tapping the dim mask
     * closes it and unchecks cbDescription so the toggle can open it again.
     */
    private void initSelectPopup() {
        View contentView = UIUtils.inflate(activity, R.layout.express_layout_problem_package_pop);

        View pop_mask = contentView.findViewById(R.id.pop_mask);
        pop_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MessageInfoFragment.class);
                selectPopup.dismiss();
                cbDescription.setChecked(false);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RecyclerView pop_rv = contentView.findViewById(R.id.pop_rv);
        pop_rv.setLayoutManager(new LinearLayoutManager(activity));
        pop_rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.express_line)
                .sizeResId(R.dimen.dimen_1)
                .build());
        // Popup positions have no header offset, so a position is also the index into dataList and
        // checkStatus.
        pop_rv.setAdapter(popAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.express_pop_problem_package_item) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                final int position = helper.getAdapterPosition();
                helper.setText(R.id.tv_reason, item);
                // checkStatus needs an entry for this position, because the Boolean is unboxed;
                // getMessage adds one for each label before the labels reach this adapter.
                helper.setVisible(R.id.iv_reason, checkStatus.get(position));
                View ll_description = helper.getView(R.id.ll_description);
                ll_description.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, MessageInfoFragment.class);
                        // Selecting a record closes the popup, puts its label on cbDescription,
                        // moves the single check mark and reloads the header. For example, with
                        // lastIndex 0 and a tap on the third entry, flag 0 becomes false, flag 2
                        // becomes true, lastIndex becomes 2, and refreshData shows
                        // dataList.get(2).
                        selectPopup.dismiss();
                        cbDescription.setText(item);
                        cbDescription.setChecked(false);
                        checkStatus.put(lastIndex, false);
                        checkStatus.put(position, true);
                        lastIndex = position;
                        notifyDataSetChanged();
                        refreshData();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        // The -1 arguments are MATCH_PARENT for width and height; the background is a
        // semi-transparent black.
        selectPopup = new PopupWindow(contentView, -1, -1);
        selectPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        selectPopup.setFocusable(true);
        // Focus together with outside touch lets the back key or a touch outside close the popup.
        selectPopup.setOutsideTouchable(true);
        selectPopup.setClippingEnabled(false);
        selectPopup.setAnimationStyle(R.style.express_pop_anim_style);
        selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectPopup.dismiss();
            }
        });
    }

    /**
     * Factory with no arguments; the fragment reads everything it needs from the host activity.
     */
    public static MessageInfoFragment newInstance() {
        return new MessageInfoFragment();
    }

    /**
     * Set only after a successful response with at least one record, so an error, an empty result
     * or a failure makes the next onResume request again.
     */
    protected boolean hasLoaded;

    @Override
    public void onResume() {
        super.onResume();
        // 当前页面可见且尚未加载时加载数据
        if (!hasLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        getMessage();
    }

    /**
     * 获取协同记录
     */
    private void getMessage() {
        // The request has an envelope with action, version and server URL, and a data object
        // holding the order number, source tag, validation hash and company code.
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.problem.getmessage");
        jsonObject.put("version", "V1.0");
        jsonObject.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("from", "bsapp");
        jsonObject1.put("order_no", activity.code);
        // The hash covers order_no and from as already put into the object, followed by a fixed
        // suffix, so those two puts must come first.
        jsonObject1.put("validation", StringUtils.md5Decode(jsonObject1.get("order_no").toString() + jsonObject1.get("from").toString() + "123456"));
        // Company code of the logged-in user from SPController.
        jsonObject1.put("gs_bm", SPController.getInstance().getCurrentUser().getCpCode());
        jsonObject.put("data", jsonObject1);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The progress bar is hidden before parsing, so it also disappears when parsing
                // throws.
                activity.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = JSON.parseObject(response);
                    int code = json.getIntValue("code");
                    if (code == 200) {
                        String data = json.getString("data");
                        // Replaces the record list; lastIndex is not reset here.
                        dataList = JSONArray.parseArray(data, CoMessage.class);
                        if (dataList != null && dataList.size() != 0) {
                            typeList = new ArrayList<>();
                            for (int i = 0; i < dataList.size(); i++) {
                                // Resets the flag for every index to unchecked and builds 1-based
                                // labels; three records give "问题件(1)描述" to "问题件(3)描述".
                                checkStatus.put(i, false);
                                typeList.add("问题件" + "(" + (i + 1) + ")" + "描述");
                            }
                            popAdapter.setNewData(typeList);
                            refreshData();
                            scrollView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);

                            hasLoaded = true;
                        } else {
                            scrollView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        scrollView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "MessageInfoFragment e=" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    // 问题件状态
    private String order_no = "";
    /**
     * These fields cache the selected record's values for refreshData. The three static ones are
     * also read by the cbOpen listener and onClick, and static fields are shared by every instance
     * of this fragment.
     */
    private String order_state = "";
    private String registration_mc = "";
    private String registration_site = "";
    private static String registration_user = "";
    private static String deal_mc = "";
    private static String deal_site = "";
    private String create_time = "";
    private String detail_type = "";
    private String order_resource = "";
    private String order_status = "";
    private String convert_station = "";
    private String convert_time = "";

    private String send_name = "";
    private String send_prov = "";
    private String send_city = "";
    private String send_area = "";
    private String send_detail = "";
    private String send_phone = "";

    private String rece_name = "";
    private String rece_prov = "";
    private String rece_city = "";
    private String rece_area = "";
    private String rece_detail = "";
    private String rece_phone = "";

    /**
     * 数据刷新
     */
    private void refreshData() {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        CoMessage coMessage = dataList.get(lastIndex);
        order_no = coMessage.getOrder_no();// 运单号
        order_state = coMessage.getOrder_state();// 问题件类型名称
        registration_mc = coMessage.getRegistration_mc();// 登记站点名称
        registration_site = coMessage.getRegistration_site();// 登记站点编码
        registration_user = coMessage.getRegistration_user();// 登记站点处理人名称
        deal_mc = coMessage.getDeal_mc();// 接收站点名称
        deal_site = coMessage.getDeal_site();// 接收站点编码
        create_time = coMessage.getCreate_time();// 时间
        detail_type = coMessage.getDetail_type();// 问题件类型
        order_resource = coMessage.getOrder_resource();// 问题件标志
        // Known source codes become Chinese labels; any other value is shown unchanged.
        if ("scanning".equals(order_resource)) {
            order_resource = "巴枪扫描";
        } else if ("entering".equals(order_resource)) {
            order_resource = "人工录入";
        }
        order_status = coMessage.getOrder_status();// 当前状态
        // Status codes map to "in process", "awaiting reply" and "closed"; unknown codes pass
        // through unchanged.
        if ("process".equals(order_status)) {
            order_status = "处理中";
        } else if ("reply".equals(order_status)) {
            order_status = "待回复";
        } else if ("settled".equals(order_status)) {
            order_status = "已结案";
        }
        convert_station = coMessage.getConvert_station();// 中转站点
        convert_time = coMessage.getConvert_time();// 转交时间

        send_name = coMessage.getSend_name();
        send_phone = coMessage.getSend_phone();
        send_prov = coMessage.getSend_prov();
        send_city = coMessage.getSend_city();
        send_area = coMessage.getSend_area();
        send_detail = coMessage.getSend_detail();

        rece_name = coMessage.getRece_name();
        rece_phone = coMessage.getRece_phone();
        rece_prov = coMessage.getRece_prov();
        rece_city = coMessage.getRece_city();
        rece_area = coMessage.getRece_area();
        rece_detail = coMessage.getRece_detail();

        // 数据赋值
        tvReason.setText(htmlDecode(order_state));// 问题件类型
        tvSendSite.setText(registration_mc + "(" + registration_site + ")");// 登记站点
        // Matches the shared line to the current expand state, as the cbOpen listener and onClick
        // also do.
        if (cbOpen.isChecked()) {
            tvSendTag.setText("发布人：");
            tvSend.setText(registration_user);// 登记站点处理人(发布人)
        } else {
            tvSendTag.setText("接收站点：");
            tvSend.setText(deal_mc + "(" + deal_site + ")");// 接收站点
        }
        tvSendTime.setText(create_time);// 时间
        tvType.setText(detail_type);// 问题件类型
        tvReceiveSite.setText(deal_mc + "(" + deal_site + ")");// 接收站点
        tvFrom.setText(order_resource);// 问题件标志
        tvStatus.setText(order_status);// 当前状态
        tvTransmitSite.setText(convert_station);// 中转站点
        tvTransmitTime.setText(convert_time);// 转交时间
        // Format is name/phone, then a new line with province-city-area, where area and detail are
        // joined with no separator, for example "Li/138\nA-B-CRoad 1".
        tvSender.setText(send_name + "/" + send_phone + "\n" + send_prov + "-" + send_city + "-" + send_area + send_detail);
        tvReceiver.setText(rece_name + "/" + rece_phone + "\n" + rece_prov + "-" + rece_city + "-" + rece_area + rece_detail);

        List<CoMessage.MessagesBean> tmpDataList = coMessage.getMessages();
        // A record with no messages returns here, so the list keeps the messages of the previously
        // shown record.
        if (tmpDataList == null || tmpDataList.isEmpty()) {
            return;
        }
        list.clear();
        list.addAll(tmpDataList);
        // The list field is refilled first, then the adapter is handed the record's own message
        // list.
        adapter.setNewData(tmpDataList);
    }

    /**
     * Null or empty input gives "". Replacements run in a fixed order, so an encoded break such as
     * "x&lt;br/&gt;y" first becomes "x<br/>y" and then "x\ny".
     */
    private String htmlDecode(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        str = str.replace("&lt;", "<");
        str = str.replace("&gt;", ">");
        str = str.replace("&amp;", "");
        str = str.replace("&quot;", "\"");
        str = str.replace("nbsp;", " ");
        str = str.replace("<br/>", "\n");
        str = str.replace("width", "wid");
        return str;
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, MessageInfoFragment.class);
        if (v.getId() == R.id.ll_open) {
            if (cbOpen.isChecked()) {
                cbOpen.setChecked(false);
                llSpan.setVisibility(View.GONE);
                tvSendTag.setText("接收站点：");
                tvSend.setText(deal_mc + "(" + deal_site + ")");
            } else {
                cbOpen.setChecked(true);
                llSpan.setVisibility(View.VISIBLE);
                tvSendTag.setText("发布人：");
                tvSend.setText(registration_user);
            }
        } else if (v.getId() == R.id.tv_copy) {
            // 获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
            ClipData clipData = ClipData.newPlainText("Label", activity.code);
            // 把数据集设置（复制）到剪贴板
            clipboard.setPrimaryClip(clipData);
            // The toast wording follows the same "9" prefix rule as the header label.
            if (activity.code.startsWith("9")) {
                UIUtils.showToastSafe("大包条形码复制成功");
            } else {
                UIUtils.showToastSafe("运单号复制成功");
            }
        }
        // Closes the click-tracking session opened at the start of this method, on every branch.
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
