/*
 * Shows the order-entry records for the code held by the hosting OrderQueryActivity, and lets the
 * user reveal full sender or receiver contact details for each record. onCreateView builds the
 * list and the header, and onResume starts a fetch through lazyLoad and getRecord whose response
 * fills the adapter. Tapping a show button calls show, which fetches and decrypts one contact,
 * stores it in the position-keyed maps and refreshes that row; convert then prefers the stored
 * values over the record's own fields. Every request reads the host activity's code and toggles
 * its shared progress bar.
 */
package com.prisalin.chqapp.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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
import com.prisalin.chqapp.bean.RecordInfo;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.ThreeDESUtil;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SensorsDataFragmentTitle(title = "录单信息")
public class RecordInfoFragment extends BaseFragment implements View.OnClickListener {
    RecyclerView rv;
    TextView tv_copy;
    RelativeLayout rl_order;
    TextView tv_order;

    /**
     * Cleared each time the view is created and set only after a response with code 200, so a
     * failed load leaves it false and the next onResume tries again.
     */
    protected boolean hasLoaded;
    private BaseQuickAdapter adapter;
    /**
     * Host activity, cast in onCreateView; it supplies the queried code and the shared progress
     * bar used by both requests.
     */
    private OrderQueryActivity activity;

    // Decrypted contact details per list position, filled after the user requests them
    private Map<Integer, String> senderNameMap = new HashMap<>();
    /**
     * Keys are the layout positions captured when a row is bound, so stored values belong to a row
     * position rather than to a record object.
     */
    private Map<Integer, String> senderMobileMap = new HashMap<>();
    private Map<Integer, String> receiverNameMap = new HashMap<>();
    private Map<Integer, String> receiverMobileMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity = (OrderQueryActivity) getActivity();
        View root = UIUtils.inflate(R.layout.express_fragment_record_info);

        rl_order = (RelativeLayout) bindView(root, R.id.rl_order);
        tv_order = (TextView) bindView(root, R.id.tv_order);
        tv_copy = (TextView) bindView(root, R.id.tv_copy);
        rv = (RecyclerView) bindView(root, R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Reset here so a recreated view loads its data again in onResume.
        hasLoaded = false;
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.common_gray_9).sizeResId(R.dimen.dimen_1).build());
        (adapter = new BaseQuickAdapter<RecordInfo, BaseViewHolder>(R.layout.express_record_info_item) {
            @Override
            protected void convert(BaseViewHolder helper, RecordInfo item) {
                // Captured once per bind; the map lookups below and both click listeners use this
                // same position.
                int position = helper.getLayoutPosition();
                helper.setText(R.id.tv_orderTime, "下单时间：" + item.getOrderCreateTimeDesc());
                helper.setText(R.id.tv_storeTime, "录单时间：" + item.getSystemTimeDesc());
                helper.setText(R.id.tv_entryComp, "录单网点：" + item.getSenderBranchName());
                helper.setText(R.id.tv_sendCity, "发件城市：" + item.getSenderCityName());
                // Falls back to the record's own value when no decrypted value is stored or the
                // stored one is empty, for example before the user has tapped show.
                helper.setText(R.id.tv_sendName, "发件人姓名：" + (!StringUtils.isEmpty(senderNameMap.get(position)) ? senderNameMap.get(position) : item.getSenderName()));
                helper.setText(R.id.tv_sendMobile, "发件人电话：" + (!StringUtils.isEmpty(senderMobileMap.get(position)) ? senderMobileMap.get(position) : item.getSenderMobile()));
                helper.setText(R.id.tv_sendAddress, "发件人地址：" + item.getSenderDetailAddress());
                helper.setText(R.id.tv_recvCity, "收件城市：" + item.getReceiverCityName());
                helper.setText(R.id.tv_recvName, "收件人姓名：" + (!StringUtils.isEmpty(receiverNameMap.get(position)) ? receiverNameMap.get(position) : item.getReceiverName()));
                helper.setText(R.id.tv_recvMobile, "收件人电话：" + (!StringUtils.isEmpty(receiverMobileMap.get(position)) ? receiverMobileMap.get(position) : item.getReceiverMobile()));
                helper.setText(R.id.tv_recvAddress, "收件人地址：" + item.getReceiverDetailAddress());
                helper.setText(R.id.tv_weight, "物品重(kg)：" + item.getGoodsWeight());
                helper.setText(R.id.tv_resource, "订单来源：" + item.getOrderSourceDesc());
                helper.setText(R.id.tv_type, "产品类型：" + item.getOrderTypeDesc());

                // The sender button passes ident 0 and the receiver button passes 1; show treats
                // any non-zero ident as the receiver.
                helper.getView(R.id.showSend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, RecordInfoFragment.class);
                        show(0, position);
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                helper.getView(R.id.showRecv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, RecordInfoFragment.class);
                        show(1, position);
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).bindToRecyclerView(rv);
        tv_copy.setOnClickListener(this);

        rl_order.setVisibility(View.VISIBLE);
        // Codes beginning with "9" get the alternate label and every other code is labelled as a
        // waybill number; onClick uses the same test to pick its toast.
        if (activity.code.startsWith("9")) {
            tv_order.setText("大包条形码: " + activity.code);
        } else {
            tv_order.setText("运单号: " + activity.code);
        }

        return root;
    }

    public static RecordInfoFragment newInstance() {
        return new RecordInfoFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads once per fragment view. After a successful load, returning to the screen does
        // not reload.
        if (!hasLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        getRecord();
    }

    private void getRecord() {
        // Both callbacks hide the bar before parsing anything, so it is hidden even when the
        // response cannot be parsed.
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        // The endpoint depends on the environment flag and is sent inside the params object
        // alongside billNo.
        String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-app/dzg/app/express/getOrderInfo" : "https://test-api.example:31155/dzg-app/dzg/app/express/getOrderInfo";
        params.put("url", url);
        params.put("billNo", activity.code);
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject result = JSON.parseObject(response);
                    int code = result.getIntValue("code");
                    if (code == 200) {
                        // "data" is parsed as a JSON array of RecordInfo, and setNewData replaces
                        // the whole list.
                        List<RecordInfo> data = JSON.parseArray(result.getString("data"), RecordInfo.class);
                        adapter.setNewData(data);
                        hasLoaded = true;
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "RecordInfoFragment e=" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * ident selects which party to fetch (0 sender, anything else receiver) and is sent to the
     * server; position is the row refreshed when the details arrive.
     */
    private void show(int ident, int position) {
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        String url = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-app/dzg/app/express/show" : "https://test-api.example:31155/dzg-app/dzg/app/express/show";
        params.put("url", url);
        params.put("billNo", activity.code);
        params.put("ident", ident);
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
                    @Override
                    public void onResponse(String response) {
                        activity.progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject result = JSON.parseObject(response);
                            String msg = result.getString("msg");
                            int code = result.getIntValue("code");
                            if (code == 200) {
                                // The response data is decrypted with the key stored in
                                // preferences under "random-pass", then parsed as a JSON object
                                // with name and phone fields.
                                String tmpStr = ThreeDESUtil.decode(result.getString("data"), SPController.getInstance().getValue("random-pass", ""));
                                JSONObject obj = JSON.parseObject(tmpStr);
                                String name = obj.getString("name");
                                String mobile = obj.getString("phone");
                                // Both maps for the chosen party are overwritten, so tapping the
                                // button again replaces the earlier values.
                                if (ident == 0) {
                                    senderNameMap.put(position, name);
                                    senderMobileMap.put(position, mobile);
                                } else {
                                    receiverNameMap.put(position, name);
                                    receiverMobileMap.put(position, mobile);
                                }
                                // Rebinds only this row, so convert picks up the values just
                                // stored.
                                adapter.notifyItemChanged(position);
                            } else {
                                // Any code other than 200 shows the server's msg as a long toast;
                                // decryption or parse errors go to the catch below and are only
                                // logged.
                                UIUtils.showToastSafeLong(msg);
                            }
                        } catch (Exception e) {
                            KLog.i("zjj", "RecordInfoFragment e=" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        activity.progressBar.setVisibility(View.GONE);
                    }
                }
        );
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, RecordInfoFragment.class);
        // Only the copy view is handled; any other id skips straight to the tracking calls.
        switch (view.getId()) {
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the bare code without the label prefix shown in the header.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", activity.code));
                if (activity.code.startsWith("9")) {
                    UIUtils.showToastSafe("大包条形码复制成功");
                } else {
                    UIUtils.showToastSafe("运单号复制成功");
                }
                break;
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
