/*
 * Binds one pickup location row per item in a recycler list, each row holding a collapsible block
 * with two nested vertical lists built from the same rows: one shows a rate with a progress bar,
 * the other shows counts and the rate as text. When the activity's isManager is "2", a synthetic
 * total row is put first and both nested adapters treat index 0 as that total. Expand state,
 * labels and the screens opened on click all come from public fields read straight off the owning
 * ArbitrationReceiptActivity at bind or click time. Clicks route to other screens by path with a
 * Bundle, wrapped in click tracking calls.
 */
package com.prisalin.chqapp.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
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

public class ArbitrationAdapter extends BaseQuickAdapter<Arbitration.DbctDataBean, BaseViewHolder> {

    /**
     * Owning screen; its public fields (pc, isManager, type, pcMap, dates, codes, tvType) drive
     * every bind and click, so they must be set before the list is filled.
     */
    private ArbitrationReceiptActivity activity;

    public ArbitrationAdapter(ArbitrationReceiptActivity activity) {
        super(R.layout.arbitration_layout_arbitration_receipt_item);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Arbitration.DbctDataBean item) {
        // Adapter position of this row; it is used only to decide whether the row starts expanded.
        int position = helper.getAdapterPosition();
        final View llContent = helper.getView(R.id.ll_content);
        // Parsed as (first row AND pc is "0") OR pc is not "0": with pc "0" only the first row
        // opens, and with any other pc value, including null, every row opens. A holder reused
        // after a user toggle is reset by this rule.
        if (position == 0 && "0".equals(activity.pc) || !"0".equals(activity.pc)) {
            //复选框设置选中状态
            helper.setChecked(R.id.cb, true);
            //数据展开
            setVisibility(llContent, true);
        } else {
            //复选框设置未选中状态
            helper.setChecked(R.id.cb, false);
            //数据收起
            setVisibility(llContent, false);
        }
        // Label prefix is "取件分拨：" only when isManager is "2" and type is "1", otherwise "取件地：";
        // the name goes through StringUtils.dealNull.
        helper.setText(R.id.cb, ("2".equals(activity.isManager) && "1".equals(activity.type) ? "取件分拨：" : "取件地：") + StringUtils.dealNull(item.getDbctName()));
        helper.setVisible(R.id.tv21, false);
        helper.setVisible(R.id.iv21, false);
        helper.setVisible(R.id.rl_expand, true);
        helper.setTypeface(R.id.tv22, Typeface.defaultFromStyle(Typeface.BOLD));
        helper.setTypeface(R.id.tv23, Typeface.defaultFromStyle(Typeface.BOLD));
        helper.setTypeface(R.id.tv24, Typeface.defaultFromStyle(Typeface.BOLD));
        helper.setTypeface(R.id.tv25, Typeface.defaultFromStyle(Typeface.BOLD));
        helper.setTypeface(R.id.tv26, Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView) helper.getView(R.id.tv22)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ((TextView) helper.getView(R.id.tv23)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ((TextView) helper.getView(R.id.tv24)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ((TextView) helper.getView(R.id.tv25)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ((TextView) helper.getView(R.id.tv26)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Toggles by reading the current visibility of the content block rather than any stored
        // flag, so the checkbox and the block are always set together.
        helper.getView(R.id.cb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ArbitrationAdapter.class);
                if (llContent.getVisibility() == View.VISIBLE) {
                    helper.setChecked(R.id.cb, false);
                    setVisibility(llContent, false);
                } else {
                    helper.setChecked(R.id.cb, true);
                    setVisibility(llContent, true);
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RecyclerView rv1 = helper.getView(R.id.rv1);
        RecyclerView rv2 = helper.getView(R.id.rv2);
        // Vertical scrolling is turned off so the nested lists do not scroll on their own. A new
        // layout manager is set on every bind.
        rv1.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv2.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The holder is recycled across rows, so the divider is added only the first time; without
        // the check each rebind would stack another divider.
        if (rv2.getItemDecorationCount() == 0) {
            rv2.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.arbitration_line).sizeResId(R.dimen.dimen_0_5).marginResId(R.dimen.dimen_15, R.dimen.dimen_15).build());
        }

        // Rate list: one row per DataBean, with a label, the real-sent rate as a percentage, and a
        // progress bar set to that rate.
        BaseQuickAdapter percentAdapter = new BaseQuickAdapter<Arbitration.DbctDataBean.DataBean, BaseViewHolder>(R.layout.arbitration_layout_arbitration_receipt_percent_item) {

            @Override
            protected void convert(BaseViewHolder helper, Arbitration.DbctDataBean.DataBean item) {
                // Index 0 is the synthetic total row only when isManager is "2", because only then
                // is that row inserted into datas below.
                if (helper.getAdapterPosition() == 0 && "2".equals(activity.isManager)) {
                    helper.setText(R.id.tv1, "合计");
                } else {
                    helper.setText(R.id.tv1, activity.pcMap.get(item.getPcCd()));
                }
                if (StringUtils.isEmpty(item.getRateRealSentRt())) {
                    helper.setText(R.id.tv2, "--");
                } else {
                    // The rate string is a fraction scaled by 100 with two decimals, e.g. "0.9534"
                    // becomes "实际:95.34%". Double.valueOf throws if the string is not numeric.
                    helper.setText(R.id.tv2, "实际:" + String.format("%.2f", Double.valueOf(item.getRateRealSentRt()) * 100) + "%");
                }
                ((ProgressBar) helper.getView(R.id.progressbar)).setProgress(StringUtils.isEmpty(item.getRateRealSentRt()) ? 0 : (int) (Double.valueOf(item.getRateRealSentRt()) * 100));
            }
        };
        List<Arbitration.DbctDataBean.DataBean> datas = new ArrayList<>();
        Arbitration.DbctDataBean.DataBean dataBean;
        // For managers a total row is built from the item's own aggregate fields and placed first,
        // copying them into the same rate* fields the per-node rows use.
        if ("2".equals(activity.isManager)) {
            dataBean = new Arbitration.DbctDataBean.DataBean();
            dataBean.setRateTotalNm(item.getTotalNm());
            dataBean.setRateNm(item.getNm());
            dataBean.setRateNotSent(item.getNotSent());
            dataBean.setRateRealNotSent(item.getRealNotSent());
            dataBean.setRateRealSentRt(item.getRealsentrt());
            datas.add(dataBean);
        }
        // Per-node rows follow the sign-data map's own iteration order. The key is read but not
        // used.
        for (Map.Entry<String, Arbitration.DbctDataBean.DataBean> entry : item.getSignDataMap().entrySet()) {
            String key = entry.getKey();
            dataBean = entry.getValue();
            datas.add(dataBean);

        }
        // Both nested adapters get the same datas list, so their row indexes line up.
        percentAdapter.setNewData(datas);
        rv1.setAdapter(percentAdapter);

        // Count list: the total row shows underlined, clickable not-sent counts. Every other row
        // shows plain counts with the node label from pcMap, and opens the detail screen through
        // the item click listener below.
        final BaseQuickAdapter numberAdapter = new BaseQuickAdapter<Arbitration.DbctDataBean.DataBean, BaseViewHolder>(R.layout.arbitration_layout_arbitration_receipt_number_item) {
            @Override
            protected void convert(final BaseViewHolder helper, final Arbitration.DbctDataBean.DataBean bean) {
                // Colours and visibility are set in both branches because holders are reused
                // between the total row and node rows.
                if (helper.getAdapterPosition() == 0 && "2".equals(activity.isManager)) {
                    helper.setVisible(R.id.iv21, false);
                    helper.setTextColor(R.id.tv21, UIUtils.getColor(R.color.common_gray_2));
                    helper.setTextColor(R.id.tv24, Color.parseColor("#2389FF"));
                    helper.setTextColor(R.id.tv25, Color.parseColor("#2389FF"));
                    helper.setTextColor(R.id.tv26, Color.parseColor("#1EC143"));
                    helper.setText(R.id.tv21, "合计");
                    helper.setText(R.id.tv22, bean.getRateTotalNm() + "");
                    helper.setText(R.id.tv23, bean.getRateNm() + "");
                    // Html.fromHtml is used here only to underline the count, marking it as a
                    // link.
                    helper.setText(R.id.tv24, Html.fromHtml("<u>" + bean.getRateNotSent() + "</u>"));
                    helper.setText(R.id.tv25, Html.fromHtml("<u>" + bean.getRateRealNotSent() + "</u>"));
                    if (StringUtils.isEmpty(bean.getRateRealSentRt())) {
                        helper.setText(R.id.tv26, "--");
                    } else {
                        helper.setText(R.id.tv26, String.format("%.2f", Double.valueOf(bean.getRateRealSentRt()) * 100) + "%");
                    }
                    ((TextView) helper.getView(R.id.tv26)).setGravity(Gravity.CENTER);
                    // class of this adapter, reported to the click tracking
                    final Class<?> adapterClass = getClass();
                    // Opens the unsent-waybill screen for the whole location ("total" true),
                    // passing the total not-sent count. The tv25 handler differs only in
                    // unsendType "实际未派" and the real-not-sent count.
                    helper.getView(R.id.tv24).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, adapterClass);
                            Bundle bundle = new Bundle();
                            // tvType's displayed text is read at click time, so it reflects the
                            // current selection on the screen, not the selection at bind time.
                            bundle.putString("type", activity.type);
                            bundle.putString("startDate", activity.startDate);
                            bundle.putString("endDate", activity.endDate);
                            bundle.putString("dbctCode", item.getDbctCode());
                            bundle.putString("dbctName", item.getDbctName());
                            bundle.putString("nodeCode", activity.pcCd);
                            bundle.putString("nodeName", "162359");
                            bundle.putString("unsendType", "未派");
                            bundle.putString("pcType", activity.tvType.getText().toString());
                            bundle.putBoolean("total", true);
                            bundle.putInt("count", bean.getRateNotSent());
                            ARouter.getInstance().build("/arbitration/WaybillUnsendActivity").withBundle("bundle", bundle).navigation();
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    helper.getView(R.id.tv25).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, adapterClass);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", activity.type);

                            bundle.putString("startDate", activity.startDate);
                            bundle.putString("endDate", activity.endDate);
                            bundle.putString("dbctCode", item.getDbctCode());
                            bundle.putString("dbctName", item.getDbctName());
                            bundle.putString("nodeCode", activity.pcCd);
                            bundle.putString("nodeName", "162359");
                            bundle.putString("unsendType", "实际未派");
                            bundle.putString("pcType", activity.tvType.getText().toString());
                            bundle.putBoolean("total", true);
                            bundle.putInt("count", bean.getRateRealNotSent());
                            ARouter.getInstance().build("/arbitration/WaybillUnsendActivity").withBundle("bundle", bundle).navigation();
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    helper.setVisible(R.id.iv21, true);
                    helper.setTextColor(R.id.tv21, Color.parseColor("#FA8100"));
                    helper.setTextColor(R.id.tv24, UIUtils.getColor(R.color.arbitration_ff4040));
                    helper.setTextColor(R.id.tv25, UIUtils.getColor(R.color.arbitration_ff4040));
                    helper.setTextColor(R.id.tv26, UIUtils.getColor(R.color.common_gray_2));
                    helper.setText(R.id.tv21, activity.pcMap.get(bean.getPcCd()));
                    helper.setText(R.id.tv22, bean.getRateTotalNm() + "");
                    helper.setText(R.id.tv23, bean.getRateNm() + "");
                    helper.setText(R.id.tv24, bean.getRateNotSent() + "");
                    helper.setText(R.id.tv25, bean.getRateRealNotSent() + "");
                    if (StringUtils.isEmpty(bean.getRateRealSentRt())) {
                        helper.setText(R.id.tv26, "--");
                    } else {
                        helper.setText(R.id.tv26, String.format("%.2f", Double.valueOf(bean.getRateRealSentRt()) * 100) + "%");
                    }
                    ((TextView) helper.getView(R.id.tv26)).setGravity(Gravity.CENTER);
                }

            }
        };
        // Row clicks open the receipt detail screen for one node, passing that row's counts and
        // rate.
        numberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MethodInfo.onClickEventEnter(view, ArbitrationAdapter.class);
                // Parsed as (manager AND not index 0) OR not manager, so the synthetic total row
                // ignores row clicks. Its underlined counts have their own listeners instead.
                if ("2".equals(activity.isManager) && position != 0 || !"2".equals(activity.isManager)) {
                    Arbitration.DbctDataBean.DataBean dataBean = (Arbitration.DbctDataBean.DataBean) adapter.getData().get(position);
                    // 跳转到末端仲裁签收详情
                    Bundle bundle = new Bundle();
                    bundle.putString("type", activity.type);
                    bundle.putString("startDate", activity.startDate);
                    bundle.putString("endDate", activity.endDate);
                    bundle.putString("dbctCode", item.getDbctCode());
                    bundle.putString("dbctName", item.getDbctName());
                    // The node code comes from the clicked row, while dbctCode and dbctName come
                    // from the outer item captured at bind time.
                    bundle.putString("empCode", activity.orgCode);
                    bundle.putString("nodeCode", dataBean.getPcCd());
                    bundle.putString("pcType", activity.pcMap.get(dataBean.getPcCd()));
                    bundle.putInt("rateTotalNm", dataBean.getRateTotalNm());
                    bundle.putInt("rateNm", dataBean.getRateNm());
                    bundle.putInt("rateNotSent", dataBean.getRateNotSent());
                    bundle.putInt("rateRealNotSent", dataBean.getRateRealNotSent());
                    bundle.putString("rateRealSentRt", dataBean.getRateRealSentRt());
                    ARouter.getInstance().build("/arbitration/ArbitrationReceiptDetailActivity").withBundle("bundle", bundle).navigation();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        numberAdapter.setNewData(datas);
        rv2.setAdapter(numberAdapter);
    }

    /**
     * 设置View显示隐藏
     *
     * @param view
     * @param visible
     */
    public void setVisibility(View view, boolean visible) {
        // New LinearLayout params replace the view's params on every call. Hidden views get zero
        // width and height as well as GONE, and shown views get match-parent width and
        // wrap-content height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (visible) {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(layoutParams);
    }

}
