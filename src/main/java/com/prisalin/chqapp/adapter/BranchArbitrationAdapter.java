/*
 * Renders one card per Arbitration organisation in a RecyclerView. Each card has a collapsible
 * body holding totals and a nested list of districts, and each district holds a further nested
 * list of per-node rate rows. The adapter only supplies data and positions: KeepOneVH finds its
 * views once in its constructor and does all per-row work in bind, reading pc, pcMap, startDate,
 * endDate and type directly from the owning ArbitrationReceiptActivity. bind turns the
 * organisation's dbctData map into the district list and each district's signDataMap into its rate
 * rows, building new BaseQuickAdapters on every bind. Tapping a rate row opens a detail screen
 * through ARouter with a Bundle describing that row.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.prisalin.chqapp.bean.Arbitration;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分部仲裁签收
 */
public class BranchArbitrationAdapter extends RecyclerView.Adapter<BranchArbitrationAdapter.KeepOneVH> {

    private final LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount works before any data arrives. setNewData may replace it with
     * the caller's own list.
     */
    private List<Arbitration> data = new ArrayList<>();
    /**
     * Typed as the concrete activity because the holders read its public fields pc, pcMap,
     * startDate, endDate and type.
     */
    private ArbitrationReceiptActivity mContext;

    public BranchArbitrationAdapter(ArbitrationReceiptActivity context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public KeepOneVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is only one view type, so every row is this card layout. It is inflated against
        // the parent to get matching layout params but is not attached.
        return new KeepOneVH<>(mContext, XMLParseInstrumentation.inflate(mInflater, R.layout.arbitration_layout_arbitration_receipt_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(KeepOneVH vh, int position) {
        // Passes the whole list so the holder picks out its own entry by position.
        vh.bind(vh, position, data);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setNewData(List<Arbitration> list) {
        // Null becomes an empty list. Otherwise the caller's list is kept by reference, so later
        // addData calls append into that same list.
        data = list == null ? new ArrayList<Arbitration>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<Arbitration> list) {
        // Appends in place and redraws everything. The argument must not be null, and the current
        // list must accept additions.
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the RecyclerView only after
     * a notify call.
     */
    public List<Arbitration> getData() {
        return data;
    }


    /**
     * Holds one organisation card. The VH type parameter only types the holder argument of bind.
     */
    public static class KeepOneVH<VH extends RecyclerView.ViewHolder> extends RecyclerView.ViewHolder {
        public CheckBox cb;
        private TextView tv1, tv2, tv3, tv4, tv5, tv6;
        private LinearLayout content;
        private RelativeLayout expandView;
        private TextView tvEmpty;
        private View emptyView;
        private RecyclerView rv1, rv2;

        private ArbitrationReceiptActivity activity;

        public KeepOneVH(ArbitrationReceiptActivity context, View itemView) {
            super(itemView);
            activity = context;
            cb = itemView.findViewById(R.id.cb);
            tv1 = itemView.findViewById(R.id.tv21);
            tv2 = itemView.findViewById(R.id.tv22);
            tv3 = itemView.findViewById(R.id.tv23);
            tv4 = itemView.findViewById(R.id.tv24);
            tv5 = itemView.findViewById(R.id.tv25);
            tv6 = itemView.findViewById(R.id.tv26);
            // Styling that does not depend on data is applied once here. The header row reuses the
            // rate-row ids tv21 to tv26, with its icon hidden and the same colours the nested
            // adapter gives a row whose pcCd is "合计".
            cb.setBackgroundColor(UIUtils.getColor(R.color.common_white));
            itemView.findViewById(R.id.iv21).setVisibility(View.GONE);
            tv1.setTextColor(UIUtils.getColor(R.color.common_gray_2));
            tv6.setTextColor(Color.parseColor("#1EC143"));

            content = itemView.findViewById(R.id.ll_content);
            expandView = itemView.findViewById(R.id.rl_expand);
            emptyView = itemView.findViewById(R.id.empty_view);
            tvEmpty = itemView.findViewById(R.id.tv_empty);
            // ll_content is forced visible and rv1 hidden, so this card shows its districts only
            // through rv2.
            content.setVisibility(View.VISIBLE);
            rv1 = itemView.findViewById(R.id.rv1);
            rv1.setVisibility(View.GONE);
            rv2 = itemView.findViewById(R.id.rv2);
            rv2.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.arbitration_line).sizeResId(R.dimen.dimen_0_5).marginResId(R.dimen.dimen_15, R.dimen.dimen_15).build());
            // With vertical scrolling disabled, the nested list does not take vertical scroll
            // gestures and leaves them to the outer list.
            rv2.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }

        /**
         * Expansion is reset on every bind. When activity.pc is "0", only the first card starts
         * open: position 0 is expanded and position 3 collapsed. For any other pc value, every
         * card starts open. A user's toggle lasts until the card is rebound.
         */
        public void bind(final VH holder, int position, final List<Arbitration> data) {
            if ((position == 0 && "0".equals(activity.pc)) || !"0".equals(activity.pc)) {
                cb.setChecked(true);
                setVisibility(expandView, true);
            } else {
                cb.setChecked(false);
                setVisibility(expandView, false);
            }

            cb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BranchArbitrationAdapter.class);
                    // The current visibility of expandView, not the checkbox, decides the toggle.
                    // The checkbox is then set to match so the two stay in step.
                    if (expandView.getVisibility() == View.VISIBLE) {
                        cb.setChecked(false);
                        setVisibility(expandView, false);
                    } else {
                        cb.setChecked(true);
                        setVisibility(expandView, true);
                    }
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            final Arbitration arbitration = data.get(position);
            cb.setText(StringUtils.dealNull(arbitration.getOrgName()) + "(" + StringUtils.dealNull(arbitration.getOrgCode()) + ")");
            // Districts follow the iteration order of the dbctData map; the keys are not used.
            final List<Arbitration.DbctDataBean> list = new ArrayList<>();
            for (Map.Entry<String, Arbitration.DbctDataBean> entry : arbitration.getDbctData().entrySet()) {
                String key = entry.getKey();
                Arbitration.DbctDataBean value = entry.getValue();
                list.add(value);
            }
            tv1.setText("合计");
            tv2.setText(arbitration.getTotTotalNm() + "");
            tv3.setText(arbitration.getTotNm() + "");
            tv4.setText(arbitration.getTotNotSent() + "");
            tv5.setText(arbitration.getTotRealNotSent() + "");
            tv4.setTextColor(UIUtils.getColor(R.color.arbitration_ff4040));
            tv5.setTextColor(UIUtils.getColor(R.color.arbitration_ff4040));
            // The rate string is a fraction, so "0.8534" becomes 85.34 and shows as "85.34%",
            // formatted in the default locale. A value StringUtils.isEmpty accepts shows "--", and
            // a non-numeric string makes Double.valueOf throw NumberFormatException.
            String realSentRt = arbitration.getTotRealSentRt();
            if (StringUtils.isEmpty(realSentRt)) {
                tv6.setText("--");
            } else {
                double realSentResult = Double.valueOf(realSentRt) * 100;
                tv6.setText(String.format("%.2f", realSentResult) + "%");
            }

            // Built anew on each bind and captures arbitration, so each district's rate rows can
            // put this organisation's code and name into the detail Bundle.
            final BaseQuickAdapter<Arbitration.DbctDataBean, BaseViewHolder> adapter = new BaseQuickAdapter<Arbitration.DbctDataBean, BaseViewHolder>(R.layout.arbitration_layout_branch_arbitration_receipt_item) {
                @Override
                protected void convert(final BaseViewHolder helper, final Arbitration.DbctDataBean item) {
                    // Each district row gets its own nested list of rate rows, set up like rv2
                    // with a divider and no vertical scrolling.
                    helper.setText(R.id.tv, "取件地：" + item.getDbctName());
                    RecyclerView rv = helper.getView(R.id.rv);
                    rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.arbitration_line).sizeResId(R.dimen.dimen_0_5).marginResId(R.dimen.dimen_15, R.dimen.dimen_15).build());
                    rv.setLayoutManager(new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    final BaseQuickAdapter<Arbitration.DbctDataBean.DataBean, BaseViewHolder> adapter1 = new BaseQuickAdapter<Arbitration.DbctDataBean.DataBean, BaseViewHolder>(R.layout.arbitration_layout_arbitration_receipt_number_item) {
                        @Override
                        protected void convert(BaseViewHolder helper, Arbitration.DbctDataBean.DataBean item) {
                            // A row whose pcCd is "合计" is the total line: it has no icon and uses
                            // the card header's colours. Other rows show the icon, an orange node
                            // label and a gray rate.
                            if ("合计".equals(item.getPcCd())) {
                                helper.setVisible(R.id.iv21, false);
                                helper.setTextColor(R.id.tv21, UIUtils.getColor(R.color.common_gray_2));
                                helper.setTextColor(R.id.tv26, Color.parseColor("#1EC143"));
                            } else {
                                helper.setVisible(R.id.iv21, true);
                                helper.setTextColor(R.id.tv21, Color.parseColor("#FA8100"));
                                helper.setTextColor(R.id.tv26, UIUtils.getColor(R.color.common_gray_2));
                            }
                            helper.setTextColor(R.id.tv24, UIUtils.getColor(R.color.arbitration_ff4040));
                            helper.setTextColor(R.id.tv25, UIUtils.getColor(R.color.arbitration_ff4040));
                            // The node label is looked up in activity.pcMap by pcCd; a code with
                            // no entry yields a null label.
                            String pcType = activity.pcMap.get(item.getPcCd());
                            helper.setText(R.id.tv21, pcType);
                            helper.setText(R.id.tv22, item.getRateTotalNm() + "");
                            helper.setText(R.id.tv23, item.getRateNm() + "");
                            helper.setText(R.id.tv24, item.getRateNotSent() + "");
                            helper.setText(R.id.tv25, item.getRateRealNotSent() + "");
                            String realSentRt = item.getRateRealSentRt();
                            if (StringUtils.isEmpty(realSentRt)) {
                                helper.setText(R.id.tv26, "--");
                            } else {
                                double realSentResult = Double.valueOf(realSentRt) * 100;
                                helper.setText(R.id.tv26, String.format("%.2f", realSentResult) + "%");
                            }
                        }
                    };
                    // The position here is within this district's rate list. The Bundle combines
                    // that row's counts, the district, the organisation and the activity's date
                    // and type filters, and ARouter opens the detail screen with it under the key
                    // "bundle".
                    adapter1.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // This adapter parameter shadows the outer district adapter; it is
                            // adapter1 passed in by the callback, so the item is a DataBean.
                            Arbitration.DbctDataBean.DataBean item2 = (Arbitration.DbctDataBean.DataBean) adapter.getData().get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("nodeCode", item2.getPcCd());
                            bundle.putString("pcType", activity.pcMap.get(item2.getPcCd()));
                            bundle.putString("startDate", activity.startDate);
                            bundle.putString("endDate", activity.endDate);
                            bundle.putString("dbctCode", item.getDbctCode());
                            bundle.putString("dbctName", item.getDbctName());
                            bundle.putString("empCode", arbitration.getOrgCode());
                            bundle.putString("empName", arbitration.getOrgName());
                            bundle.putString("type", activity.type);
                            bundle.putInt("rateTotalNm", item2.getRateTotalNm());
                            bundle.putInt("rateNm", item2.getRateNm());
                            bundle.putInt("rateNotSent", item2.getRateNotSent());
                            bundle.putInt("rateRealNotSent", item2.getRateRealNotSent());
                            bundle.putString("rateRealSentRt", item2.getRateRealSentRt());
                            ARouter.getInstance().build("/arbitration/ArbitrationReceiptDetailActivity").withBundle("bundle", bundle).navigation();
                        }
                    });
                    rv.setAdapter(adapter1);

                    // Rate rows follow the iteration order of signDataMap.
                    List<Arbitration.DbctDataBean.DataBean> list = new ArrayList<>();
                    for (Map.Entry<String, Arbitration.DbctDataBean.DataBean> entry : item.getSignDataMap().entrySet()) {
                        String key = entry.getKey();
                        Arbitration.DbctDataBean.DataBean v = entry.getValue();
                        list.add(v);
                    }
                    adapter1.setNewData(list);

                }
            };
            // An organisation with no districts shows the empty-state text in place of rv2. Both
            // branches set rv2 and the empty view, because the holder may previously have shown
            // either state.
            if (list.size() == 0) {
                rv2.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvEmpty.setTextColor(UIUtils.getColor(R.color.common_gray_9));
                tvEmpty.setText("该分部未设置频次及考核节点");
            } else {
                rv2.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                rv2.setAdapter(adapter);
                adapter.setNewData(list);
            }
        }

        /**
         * Hidden views get a 0x0 size and GONE, and shown views fill the parent's width and wrap
         * their content's height. The params are always new LinearLayout.LayoutParams, which
         * replace whatever the view had, margins included.
         */
        public void setVisibility(View v, boolean isShow) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isShow) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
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
