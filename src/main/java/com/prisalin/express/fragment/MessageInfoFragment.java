/*
 * Shows the details of the problem records for one order inside an OrderQueryActivity, where the
 * user can switch between records through a bottom popup. onCreateView builds the list, its header
 * and the popup; onResume calls lazyLoad, which posts a request and fills dataList. refreshData
 * then copies the record at lastIndex into the header fields and the message list. Picking an
 * entry in the popup changes lastIndex and calls refreshData again. The closed-loop toggle
 * (cbOpen, ll_open) switches one header row between the publisher and the receiving site.
 */
package com.prisalin.express.fragment;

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
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.express.R;
import com.prisalin.express.activity.OrderQueryActivity;
import com.prisalin.express.bean.CoMessage;
import com.prisalin.express.utils.SystemUtils;
import com.prisalin.express.view.LogisticsLayout;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Function: 消息详情
 */
public class MessageInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only after a successful, non-empty response, so a failed, empty or unparsable load is
     * retried on the next onResume.
     */
    protected boolean hasLoaded;

    /**
     * Root view of the fragment, also used as the parent view for showing the popup.
     */
    private View view;

    /**
     * 问题件描述选择
     */
    CheckBox cbDescription;

    /**
     * 闭环信息展开
     */
    CheckBox cbOpen;

    /**
     * Extra header section shown only while cbOpen is checked.
     */
    LinearLayout llSpan;

    /**
     * 打开
     */
    LinearLayout llOpen;

    /**
     * Shown when records exist; emptyView is shown in its place otherwise.
     */
    public NestedScrollView scrollView;

    /**
     * 空视图
     */
    public View emptyView;

    /**
     * Message list; its header view holds all the top-structure TextViews bound in initView.
     */
    RecyclerView rv;

    /**
     * 顶部结构
     */
    TextView tvOrder;
    TextView tvReason;
    TextView tvSendSite;
    TextView tvSend;
    TextView tvSendTag;
    TextView tvSendTime;
    TextView tvType;
    TextView tvReceiveSite;
    TextView tvFrom;
    TextView tvStatus;
    TextView tvTransmitSite;
    TextView tvTransmitTime;
    TextView tvSender;
    TextView tvReceiver;

    /**
     * Host activity cast in onCreateView, so this fragment requires an OrderQueryActivity; it
     * supplies progressBar and the order code.
     */
    private OrderQueryActivity activity;

    /**
     * 问题件描述列表
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Adapter over list; each row also shows the order type of the selected record.
     */
    private BaseQuickAdapter adapter;
    /**
     * All problem records from the last successful response, indexed by popup position.
     */
    private List<CoMessage> dataList = new ArrayList<>();
    private List<CoMessage.MessagesBean> list = new ArrayList<>();

    /**
     * 选择框
     */
    private PopupWindow selectPopup;
    /**
     * Popup adapter over typeList; it has no header, so its positions match dataList indices.
     */
    private BaseQuickAdapter popAdapter;
    /**
     * Popup position to tick visibility; getMessage fills one false entry per record, and a
     * selection sets exactly one entry true.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();
    /**
     * Index of the selected record in dataList and popup; starts at 0, so the first record is
     * shown before any selection.
     */
    private int lastIndex;

    /**
     * 数据源
     */
    private static String registration_user = "";
    private static String deal_mc = "";
    private static String deal_site = "";

    private String order_no = "";
    private String order_state = "";
    private String registration_mc = "";
    private String registration_site = "";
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OrderQueryActivity) getActivity();

        view = UIUtils.inflate(R.layout.express_fragment_message_info);

        rv = bindView(view, R.id.rv);
        scrollView = bindView(view, R.id.scrollView);
        emptyView = bindView(view, R.id.empty_view);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Lets the list scroll together with the enclosing NestedScrollView instead of on its own.
        rv.setNestedScrollingEnabled(false);
        adapter = new BaseQuickAdapter<CoMessage.MessagesBean, BaseViewHolder>(R.layout.express_layout_message_info_item, list) {
            @Override protected void convert(BaseViewHolder helper, CoMessage.MessagesBean item) {
                int position = helper.getAdapterPosition();
                // Adapter positions count the header added below, so position 1 is the first
                // message row.
                if (position == 0 || position == 1) {
                    ((LogisticsLayout) helper.getView(R.id.root)).state = 0;
                }
                helper.setText(R.id.tv_time, item.getCreate_time());
                helper.setText(R.id.tv_send_site, item.getSite_name() + "(" + item.getSite_bm() + ")");
                helper.setText(R.id.tv_receive_site, item.getRecv_name() + "(" + item.getRecv_bm() + ")");
                helper.setText(R.id.tv_reason, htmlDecode(item.getMessage()));
                // Every row shows the order type of the currently selected record, not a
                // per-message value.
                helper.setText(R.id.tv_type, dataList.get(lastIndex).getOrder_type());
            }
        };
        View headerView = UIUtils.inflate(R.layout.express_layout_message_info_header);
        adapter.addHeaderView(headerView);
        // Binds header views from headerView, not from the fragment root.
        initView(headerView);

        View footerView = UIUtils.inflate(R.layout.express_listview_footer);
        adapter.addFooterView(footerView);

        // Attaches the adapter so the header and footer are laid out with the rows.
        adapter.bindToRecyclerView(rv);

        adapter.setEnableLoadMore(false);
        // Must run after initView because the popup click handlers write to cbDescription.
        initSelectPopup();

        // 弹窗事件
        cbDescription.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isShowing check keeps a repeated check event from opening the popup twice;
                // the popup is raised by the navigation-bar height so it sits above it.
                if (isChecked && selectPopup != null && !selectPopup.isShowing()) {
                    //防止重复按按钮
                    selectPopup.showAtLocation(view, Gravity.BOTTOM, 0, SystemUtils.getNavigationBarHeight(activity));
                }
            }
        });

        // 闭环信息展开事件
        cbOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // setChecked also fires this listener, so programmatic changes in onClick pass through
            // here and apply the same label and text.
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbOpen.setChecked(isChecked);
                llSpan.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    tvSendTag.setText("发布人：");
                    tvSend.setText(registration_user);
                } else {
                    tvSendTag.setText("接收站点：");
                    tvSend.setText(deal_mc + "(" + deal_site + ")");
                }
            }
        });
        return view;
    }


    /**
     * Binds the header's TextViews and checkboxes, and routes ll_open clicks to onClick.
     */
    private void initView(View view) {
        llSpan = bindView(view, R.id.ll_span);
        cbDescription = bindView(view, R.id.cb_description);
        cbOpen = bindView(view, R.id.cb_open);
        tvOrder = bindView(view, R.id.tv_order);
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
    }

    /**
     * Builds the full-screen record picker; tapping the mask closes it and unchecks cbDescription
     * so the next check opens it again.
     */
    private void initSelectPopup() {
        View viewPop = UIUtils.inflate(activity, R.layout.express_layout_problem_package_pop);
        viewPop.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Paired Enter/End calls wrap each click handler body.
                MethodInfo.onClickEventEnter(view, MessageInfoFragment.class);
                selectPopup.dismiss();
                cbDescription.setChecked(false);
                MethodInfo.onClickEventEnd();
            }
        });
        RecyclerView rv = viewPop.findViewById(R.id.pop_rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(R.color.express_line)
                .sizeResId(R.dimen.express_dimen_1)
                .build());
        rv.setAdapter(popAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.express_pop_problem_package_item) {
            @Override protected void convert(BaseViewHolder helper, final String item) {
                final int position = helper.getAdapterPosition();
                helper.setText(R.id.tv_reason, item);
                // Shows the tick only for the entry whose checkStatus value is true.
                helper.setVisible(R.id.iv_reason, checkStatus.get(position));
                helper.getView(R.id.ll_description).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, MessageInfoFragment.class);
                        selectPopup.dismiss();
                        cbDescription.setText(item);
                        cbDescription.setChecked(false);
                        // Example: lastIndex 0 and a tap on position 2 give checkStatus {0:false,
                        // 2:true} and lastIndex 2, and the header then shows record 2.
                        checkStatus.put(lastIndex, false);
                        checkStatus.put(position, true);
                        lastIndex = position;
                        notifyDataSetChanged();

                        //刷新数据
                        refreshData();
                        MethodInfo.onClickEventEnd();
                    }
                });
            }
        });
        selectPopup = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ColorDrawable takes an ARGB value; here it gives a translucent dark backdrop behind the
        // popup.
        selectPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Focusable with outside touch enabled lets a tap outside the popup or the back key
        // dismiss it.
        selectPopup.setFocusable(true);
        selectPopup.setOutsideTouchable(true);
        selectPopup.setClippingEnabled(false);
        selectPopup.setAnimationStyle(R.style.express_pop_anim_style);
        selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                selectPopup.dismiss();
            }
        });
    }

    /**
     * Takes no arguments; the order number is read from the host activity when loading.
     */
    public static MessageInfoFragment newInstance() {
        MessageInfoFragment fragment = new MessageInfoFragment();
        return fragment;
    }

    @Override public void onResume() {
        super.onResume();
        // Loads only until a load succeeds with data, so returning to the fragment does not repeat
        // the request.
        if (!hasLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        getMessage();
    }

    /**
     * Shows the activity's progress bar, posts the request and fills the fragment from the reply;
     * the progress bar is hidden on both success and failure.
     */
    private void getMessage() {
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.problem.getmessage");
        json.put("version", "V1.0");
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("from", "bsapp");
        jsonParam.put("order_no", activity.code);
        // validation is the MD5 of order_no, then from, then a fixed suffix, in that order.
        String secretStr = jsonParam.get("order_no").toString() + jsonParam.get("from").toString() + "123456";
        jsonParam.put("validation", StringUtils.md5Decode(secretStr));
        // Company code of the current user stored in SPController.
        jsonParam.put("gs_bm", SPController.getInstance().getCurrentUser().getCpCode());
        json.put("data", jsonParam);
        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override public void onResponse(String response) {
                activity.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonResult = JSON.parseObject(response);
                    // Any code other than 200 shows the empty view; an exception while parsing is
                    // only logged, leaving the views as they were.
                    if (jsonResult.getIntValue("code") == 200) {
                        String data = jsonResult.getString("data");
                        dataList = JSONArray.parseArray(data, CoMessage.class);
                        if (dataList == null || dataList.size() == 0) {
                            scrollView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            // Example: three records give labels "问题件(1)描述" to "问题件(3)描述" and
                            // checkStatus {0:false, 1:false, 2:false}.
                            typeList = new ArrayList<>();
                            for (int i = 0; i < dataList.size(); i++) {
                                checkStatus.put(i, false);
                                typeList.add("问题件(" + (i + 1) + ")描述");
                            }
                            popAdapter.setNewData(typeList);

                            // Fills the header with the record at lastIndex before the scroll view
                            // is shown.
                            refreshData();

                            scrollView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            hasLoaded = true;
                        }
                    } else {
                        scrollView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    KLog.i("dev", "MessageInfoFragment e=" + e.getMessage());
                }
            }

            // Only hides progress; hasLoaded stays false, so the next onResume retries.
            @Override public void onFailure(String erroString) {
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies the selected record into the fields, maps status codes to labels and updates the
     * header and message list; it does nothing when dataList is null or empty.
     */
    private void refreshData() {
        if (dataList != null && !dataList.isEmpty()) {
            CoMessage coMessage = dataList.get(lastIndex);
            order_no = coMessage.getOrder_no();
            order_state = coMessage.getOrder_state();
            registration_mc = coMessage.getRegistration_mc();
            registration_site = coMessage.getRegistration_site();
            registration_user = coMessage.getRegistration_user();
            deal_mc = coMessage.getDeal_mc();
            deal_site = coMessage.getDeal_site();
            create_time = coMessage.getCreate_time();
            detail_type = coMessage.getDetail_type();
            order_resource = coMessage.getOrder_resource();
            // Known source codes become display labels; any other value is shown unchanged, and
            // the same holds for order_status below.
            if ("scanning".equals(order_resource)) {
                order_resource = "巴枪扫描";
            } else if ("entering".equals(order_resource)) {
                order_resource = "人工录入";
            }
            order_status = coMessage.getOrder_status();
            if ("process".equals(order_status)) {
                order_status = "处理中";
            } else if ("reply".equals(order_status)) {
                order_status = "待回复";
            } else if ("settled".equals(order_status)) {
                order_status = "已结案";
            }
            convert_station = coMessage.getConvert_station();
            convert_time = coMessage.getConvert_time();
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

            tvOrder.setText("订单号: " + order_no);
            tvReason.setText(htmlDecode(order_state));
            tvSendSite.setText(registration_mc + "(" + registration_site + ")");
            // Follows the current cbOpen state so a record switch keeps the toggle's choice of
            // publisher or receiving site.
            if (cbOpen.isChecked()) {
                tvSendTag.setText("发布人：");
                tvSend.setText(registration_user);
            } else {
                tvSendTag.setText("接收站点：");
                tvSend.setText(deal_mc + "(" + deal_site + ")");
            }
            tvSendTime.setText(create_time);
            tvType.setText(detail_type);
            tvReceiveSite.setText(deal_mc + "(" + deal_site + ")");
            tvFrom.setText(order_resource);
            tvStatus.setText(order_status);
            tvTransmitSite.setText(convert_station);
            tvTransmitTime.setText(convert_time);
            // Example: name "A", phone "1", province "P", city "C", area "D", detail "X" give
            // "A/1" on the first line and "P-C-DX" on the second.
            tvSender.setText(send_name + "/" + send_phone + "\n" + send_prov + "-" + send_city + "-" + send_area + send_detail);
            tvReceiver.setText(rece_name + "/" + rece_phone + "\n" + rece_prov + "-" + rece_city + "-" + rece_area + rece_detail);
            List<CoMessage.MessagesBean> messages = coMessage.getMessages();
            // The message list is replaced only when the selected record has messages.
            if (messages != null && !messages.isEmpty()) {
                list.clear();
                list.addAll(messages);
                adapter.setNewData(messages);
            }
        }
    }

    /**
     * 解码html转字符串.
     *
     * @param htmlstr 需要解码的html字符串
     * @return str 返回解码后的字符串
     */
    private String htmlDecode(String htmlstr) {
        // Null or empty input gives an empty string, so callers never pass null to setText.
        if (StringUtils.isEmpty(htmlstr)) {
            return "";
        }
        // Plain string replacements applied in this order; "<br/>" becomes a line break.
        String str = htmlstr.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "")
                .replace("&quot;", "\"")
                .replace("nbsp;", " ")
                .replace("<br/>", "\n")
                .replace("width", "wid");
        return str;
    }

    /**
     * Handles ll_open taps by flipping cbOpen, showing or hiding llSpan and switching the row
     * between publisher and receiving site.
     */
    @Override public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, MessageInfoFragment.class);
        if (R.id.ll_open == v.getId()) {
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
        }
        MethodInfo.onClickEventEnd();
    }


}
