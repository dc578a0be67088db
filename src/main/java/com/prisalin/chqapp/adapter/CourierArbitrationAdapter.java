/*
 * Shows one expandable row per courier on the arbitration receipt screen, with the courier's
 * totals and a nested list of per-node rate breakdowns. The outer adapter only holds the list, and
 * the view holder does all binding, reading filter state (pc, pcMap, dates, org, type) from the
 * owning activity. Tapping a row opens or closes its nested section. Tapping a nested entry packs
 * the courier and node figures into a Bundle and navigates through ARouter to the detail route.
 * setNewData replaces the list and addData appends to it, and both refresh the whole list.
 */
package com.prisalin.chqapp.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.ArbitrationReceiptActivity;
import com.prisalin.chqapp.bean.Courier;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourierArbitrationAdapter extends RecyclerView.Adapter<CourierArbitrationAdapter.KeepOneVH>  {

    /**
     * Holds the list reference as given by setNewData, not a copy, so later addData calls append
     * to the caller's list.
     */
    private List<Courier> data = new ArrayList<>();
    private final LayoutInflater mInflater;
    /**
     * The concrete activity type is needed because the view holders read its public filter fields.
     */
    private ArbitrationReceiptActivity mContext;

    public CourierArbitrationAdapter(ArbitrationReceiptActivity context) {
        this.mContext=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public KeepOneVH onCreateViewHolder(ViewGroup parent, int i) {

        // Inflated with attachToRoot false so RecyclerView attaches the row itself; each holder
        // also gets the activity.
        return new KeepOneVH<>(mContext, XMLParseInstrumentation.inflate(mInflater, R.layout.arbitration_layout_courier_arbitration_receipt_item, parent, false));
    }

    @Override
    public void onBindViewHolder(KeepOneVH holder, int position) {
        // The holder reads the row from data by position, so data must be the list last reported
        // through notifyDataSetChanged.
        holder.bind(holder, position, data);
    }

    /**
     * 设置数据
     */
    public void setNewData(List<Courier> list) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<Courier> list) {
        // Collection.addAll throws NullPointerException on a null argument, unlike setNewData,
        // which accepts null.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public List<Courier> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    public static class KeepOneVH<VH extends RecyclerView.ViewHolder> extends RecyclerView.ViewHolder {

        private ArbitrationReceiptActivity activity;
        private CheckBox cb;
        private TextView tv1, tv2, tv3, tv4, tv5;
        private LinearLayout llItem;
        private LinearLayout content;
        private View emptyView;
        private TextView tvEmpty;
        private RecyclerView rv;

        public KeepOneVH(ArbitrationReceiptActivity context,View view) {
            super(view);

            this.activity = context;

            cb = (CheckBox) view.findViewById(R.id.cb3);
            tv1 = (TextView) view.findViewById(R.id.tv31);
            tv2 = (TextView) view.findViewById(R.id.tv32);
            tv3 = (TextView) view.findViewById(R.id.tv33);
            tv4 = (TextView) view.findViewById(R.id.tv34);
            tv5 = (TextView) view.findViewById(R.id.tv35);

            // The layout's icon is hidden and its checkbox shown, because in outer rows the
            // checkbox mirrors whether the nested section is open.
            ImageView iv31 = (ImageView) view.findViewById(R.id.iv31);
            iv31.setVisibility(View.GONE);
            cb.setVisibility(View.VISIBLE);

            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            tv1.setTextColor(UIUtils.getColor(R.color.common_gray_2));

            tv4.setTextColor(UIUtils.getColor(R.color.arbitration_ff4040));
            tv5.setTextColor(Color.parseColor("#1EC143"));
            llItem = (LinearLayout) view.findViewById(R.id.ll_courier_item);
            content = view.findViewById(R.id.ll_content);
            emptyView = view.findViewById(R.id.empty_view);
            tvEmpty = view.findViewById(R.id.tv_empty);

            rv = view.findViewById(R.id.rv);
            // The nested list cannot scroll vertically, so all its entries are laid out at full
            // height inside the outer row.
            rv.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // Thin dividers between nested entries, inset 15 units on each side through dimen
            // resources.
            rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(R.color.arbitration_line)
                    .sizeResId(R.dimen.dimen_0_5)
                    .marginResId(R.dimen.dimen_15, R.dimen.dimen_15)
                    .build());

        }

        public void bind(VH holder, int position, List<Courier> data) {

            final Courier item;

            // && binds tighter than ||, so a row starts open when pc is anything but "0", or when
            // pc is "0" and this is the first row. For example, pc "0" opens only position 0, and
            // pc "1" opens every row. The state is recomputed on every bind, so a manual toggle is
            // lost when the row is rebound.
            if (position == 0 && "0".equals(activity.pc) || !"0".equals(activity.pc)) {
                cb.setChecked(true);
                setVisibility(content, true);
            } else {
                cb.setChecked(false);
                setVisibility(content, false);
            }

            item = data.get(position);

            // Two-line label: the name, then the code in parentheses, with nulls passed through
            // dealNull.
            tv1.setText(StringUtils.dealNull(item.getEmpName()) + "\n(" + StringUtils.dealNull(item.getEmpCd()) + ")");
            // Concatenating with "" gives setText text, never an int, which it would read as a
            // resource id.
            tv2.setText("" + item.getTotalNm());
            tv3.setText("" + item.getNm());
            tv4.setText("" + item.getNotSent());

            // The rate is a fraction in a string: "0.9534" becomes 95.34 and then "95.34%". An
            // empty value shows "--", and a non-numeric string makes Double.valueOf throw
            // NumberFormatException.
            if (StringUtils.isEmpty(item.getRealSentRt())) {
                tv5.setText("--");
            } else {
                tv5.setText(String.format("%.2f", Double.valueOf(item.getRealSentRt()) * 100) + "%");
            }

            // The toggle reads the section's current visibility, not the checkbox, and then sets
            // both together. The MethodInfo and SensorsData calls wrap the handler for click
            // tracking.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, CourierArbitrationAdapter.class);
                    if (content.getVisibility() == View.VISIBLE) {
                        cb.setChecked(false);
                        setVisibility(content, false);
                    } else {
                        cb.setChecked(true);
                        setVisibility(content, true);
                    }
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Nested entries are the map's values in its iteration order; the keys are not used
            // for display.
            List<Courier.DataBean> list = new ArrayList<>();

            Map<String, Courier.DataBean> pcMap = item.getPcMap();
            if (pcMap != null && pcMap.size() != 0) {

                for (Map.Entry<String, Courier.DataBean> entry : pcMap.entrySet()) {
                    String key = entry.getKey();
                    Courier.DataBean pcItem = entry.getValue();

                    list.add(pcItem);
                }
            }

            // A new nested adapter is built on every bind. It labels each entry by looking up its
            // node code in the activity's pcMap.
            BaseQuickAdapter<Courier.DataBean,BaseViewHolder> adapter = new BaseQuickAdapter<Courier.DataBean,BaseViewHolder>(R.layout.arbitration_layout_courier_arbitration_receipt_number_item){
                @Override
                protected void convert(BaseViewHolder helper, Courier.DataBean bean) {
                    helper.setVisible(R.id.iv31, true);

                    helper.setTextColor(R.id.tv31, Color.parseColor("#FA8100"));
                    helper.setTextColor(R.id.tv34, UIUtils.getColor(R.color.arbitration_ff4040));
                    helper.setTextColor(R.id.tv35, UIUtils.getColor(R.color.common_gray_2));

                    // A code missing from the activity's pcMap gives null, which leaves the label
                    // empty.
                    helper.setText(R.id.tv31, activity.pcMap.get(bean.getPcCd()));
                    helper.setText(R.id.tv32, "" + bean.getRateTotalNm());
                    helper.setText(R.id.tv33, "" + bean.getRateNm());
                    helper.setText(R.id.tv34, "" + bean.getRateNotSent());
                    if (StringUtils.isEmpty(bean.getRateRealSentRt())) {
                        helper.setText(R.id.tv35, "--");
                    } else {
                        helper.setText(R.id.tv35, String.format("%.2f", Double.valueOf(bean.getRateRealSentRt()) * 100) + "%");
                    }
                }
            };

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                    // The tapped entry is read from the nested adapter's own data at the clicked
                    // index.
                    Courier.DataBean pcItem = (Courier.DataBean) baseQuickAdapter.getData().get(i);

                    Bundle bundle = new Bundle();
                    bundle.putString("nodeCode", pcItem.getPcCd());
                    bundle.putString("pcType", activity.pcMap.get(pcItem.getPcCd()));
                    bundle.putString("startDate", activity.startDate);
                    bundle.putString("endDate", activity.endDate);
                    bundle.putString("dbctCode", activity.orgCode);
                    bundle.putString("dbctName", activity.orgName);
                    // item is the final Courier captured by bind, so the detail screen gets the
                    // employee of the outer row.
                    bundle.putString("empCode", item.getEmpCd());
                    bundle.putString("empName", item.getEmpName());
                    bundle.putString("type", activity.type);
                    bundle.putString("unsendType", "未派");
                    bundle.putInt("rateTotalNm", pcItem.getRateTotalNm());
                    bundle.putInt("rateNm", pcItem.getRateNm());
                    bundle.putInt("rateNotSent", pcItem.getRateNotSent());
                    bundle.putInt("rateRealNotSent", pcItem.getRateRealNotSent());
                    bundle.putString("rateRealSentRt", pcItem.getRateRealSentRt());

                    // The route string must match the detail activity's route registration, and
                    // the extras travel under the key "bundle".
                    ARouter.getInstance().build("/arbitration/ArbitrationReceiptDetailActivity").withBundle("bundle", bundle).navigation();

                }
            });

            // A courier with no node entries shows a 12sp gray placeholder instead of the list.
            // Otherwise the new adapter is attached first and then filled.
            if (list.size() == 0) {
                rv.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                tvEmpty.setTextColor(UIUtils.getColor(R.color.common_gray_9));
                tvEmpty.setText("未给业务员设置频次及考核节点");
            } else {
                rv.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                rv.setAdapter(adapter);
                adapter.setNewData(list);
            }
        }

        /**
         * Hides or shows v and also replaces its layout params: 0 by 0 when hidden, MATCH_PARENT
         * by WRAP_CONTENT when shown. The fresh LinearLayout.LayoutParams takes the place of any
         * params the view had from its layout.
         */
        public void setVisibility(View v, boolean visibility) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (visibility) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                v.setVisibility(View.VISIBLE);
            } else {
                params.height = 0;
                params.width = 0;

                v.setVisibility(View.GONE);
            }
            v.setLayoutParams(params);
        }
    }

}
