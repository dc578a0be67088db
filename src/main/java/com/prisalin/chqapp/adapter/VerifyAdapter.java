/*
 * Renders Waybill rows in a ListView, choosing one of four row kinds from each waybill's own type
 * value. Types 0, 1 and 2 share the ba_layout_verify_item layout held by ViewHolder1. Type 0 shows
 * a "审核" button, type 2 a "修改" button, and type 1 hides the button and shows the auditor name and
 * audit time instead. Type 3 uses the ba_layout_verify_item_choose layout held by ViewHolder2,
 * with a checkbox mirroring the waybill's selected flag and the whole row tappable. Each tappable
 * control reports its row position to the OnItemClickListener.
 */
package com.prisalin.chqapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Waybill;
import com.prisalin.chqapp.utils.UIUtils;

import java.util.List;

public class VerifyAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private List<Waybill> list;
    private final int TYPE0 = 0;
    private final int TYPE1 = 1;
    private final int TYPE2 = 2;
    /**
     * These four constants are the values Waybill.getType() is matched against; four is also what
     * getViewTypeCount reports.
     */
    private final int TYPE3 = 3;//待选择

    /**
     * Must be set before any button or type-3 row is tapped, because the click handlers call it
     * without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VerifyAdapter(Context context, List<Waybill> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the list reference rather than copying it, so later changes to the passed list appear
     * on the next redraw.
     */
    public void setNewData(List<Waybill> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // ListView requires each type to lie in 0..getViewTypeCount()-1, so every waybill type
        // must be 0 to 3.
        return list.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable across setNewData.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Waybill bean = list.get(position);
        int type = getItemViewType(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        // ListView only passes back a convertView built for the same view type, so the tag cast
        // below matches the holder class created here for that type.
        if (convertView == null) {
            switch (type) {
                case TYPE0:
                case TYPE1:
                case TYPE2:
                    // The instanceof test holds for any non-null inflater, so rows are inflated
                    // through XMLParseInstrumentation with no parent.
                    if (!(inflater instanceof LayoutInflater)) {
                        convertView = inflater.inflate(R.layout.ba_layout_verify_item, null, false);
                    } else {
                        convertView = XMLParseInstrumentation.inflate(inflater,
                                R.layout.ba_layout_verify_item, null, false);
                    }
                    holder1 = new ViewHolder1();
                    holder1.tv_dot_code = convertView.findViewById(R.id.tv_dot_code);
                    holder1.tv_count = convertView.findViewById(R.id.tv_count);
                    holder1.tv_time = convertView.findViewById(R.id.tv_time);
                    holder1.tv_name = convertView.findViewById(R.id.tv_name);
                    holder1.tv_verify_time = convertView.findViewById(R.id.tv_verify_time);
                    holder1.tv_verify = convertView.findViewById(R.id.tv_verify);
                    holder1.iv_verify = convertView.findViewById(R.id.iv_verify);
                    holder1.ll_verify = convertView.findViewById(R.id.ll_verify);
                    holder1.line = convertView.findViewById(R.id.line);
                    convertView.setTag(holder1);
                    break;
                case TYPE3:
                    if (!(inflater instanceof LayoutInflater)) {
                        convertView = inflater.inflate(R.layout.ba_layout_verify_item_choose, null, false);
                    } else {
                        convertView = XMLParseInstrumentation.inflate(inflater,
                                R.layout.ba_layout_verify_item_choose, null, false);
                    }
                    holder2 = new ViewHolder2();
                    holder2.cb = convertView.findViewById(R.id.cb);
                    holder2.tv_dot_code = convertView.findViewById(R.id.tv_dot_code);
                    holder2.tv_count = convertView.findViewById(R.id.tv_count);
                    holder2.tv_time = convertView.findViewById(R.id.tv_time);
                    convertView.setTag(holder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE0:
                case TYPE1:
                case TYPE2:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE3:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }
        // Types 0, 1 and 2 each set the visibility of all three verify views themselves, because a
        // recycled row may come from a different one of those types. Example: branch "A" with
        // assign code "01" shows "分给：A(01)".
        switch (type) {
            case TYPE0:
                if (holder1 != null) {
                    holder1.ll_verify.setVisibility(View.GONE);
                    holder1.iv_verify.setVisibility(View.GONE);
                    holder1.tv_verify.setVisibility(View.VISIBLE);
                    holder1.tv_dot_code.setText("分给：" + bean.getBranch_name() + "(" + bean.getAssign_code() + ")");
                    holder1.tv_count.setText(bean.getWaybill_num());
                    holder1.tv_time.setText(bean.getCreate_time());
                    holder1.tv_verify.setText("审核");
                    Drawable drawable = UIUtils.getDrawable(R.drawable.ba_shenhe);
                    // setCompoundDrawables draws with the drawable's existing bounds, so they are
                    // set to its minimum size first; otherwise the icon would not show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder1.tv_verify.setCompoundDrawables(drawable, null, null, null);
                    holder1.tv_verify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, VerifyAdapter.class);
                            // position is captured when the row is bound, so the listener receives
                            // the waybill's index in the current list.
                            onItemClickListener.onItemClick(position);
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            case TYPE1:
                if (holder1 != null) {
                    holder1.ll_verify.setVisibility(View.VISIBLE);
                    holder1.iv_verify.setVisibility(View.VISIBLE);
                    // An audited row shows who audited it and when, offers no button and hides the
                    // divider line.
                    holder1.tv_verify.setVisibility(View.GONE);
                    holder1.tv_dot_code.setText("分给：" + bean.getBranch_name() + "(" + bean.getAssign_code() + ")");
                    holder1.tv_count.setText(bean.getWaybill_num());
                    holder1.tv_time.setText(bean.getCreate_time());
                    holder1.tv_name.setText(bean.getAudit_operate_name());
                    holder1.tv_verify_time.setText(bean.getAudit_time());
                    holder1.line.setVisibility(View.GONE);
                }
                break;
            case TYPE2:
                if (holder1 != null) {
                    holder1.ll_verify.setVisibility(View.GONE);
                    holder1.iv_verify.setVisibility(View.GONE);
                    holder1.tv_verify.setVisibility(View.VISIBLE);
                    holder1.tv_dot_code.setText("分给：" + bean.getBranch_name() + "(" + bean.getAssign_code() + ")");
                    holder1.tv_count.setText(bean.getWaybill_num());
                    holder1.tv_time.setText(bean.getCreate_time());
                    holder1.tv_verify.setText("修改");
                    Drawable drawable = UIUtils.getDrawable(R.drawable.ba_xiugai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder1.tv_verify.setCompoundDrawables(drawable, null, null, null);
                    holder1.tv_verify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, VerifyAdapter.class);
                            onItemClickListener.onItemClick(position);
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            case TYPE3:
                if (holder2 != null) {
                    // The checkbox only mirrors bean.isSelected(); the adapter never writes the
                    // flag back itself.
                    holder2.cb.setChecked(bean.isSelected());
                    holder2.tv_dot_code.setText("分给：" + bean.getBranch_name() + "(" + bean.getAssign_code() + ")");
                    holder2.tv_count.setText(bean.getWaybill_num());
                    holder2.tv_time.setText(bean.getCreate_time());
                    // For this type the whole row, not the checkbox, carries the click listener.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, VerifyAdapter.class);
                            onItemClickListener.onItemClick(position);
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
        }
        return convertView;
    }

    /**
     * Cached views for the ba_layout_verify_item layout shared by types 0 to 2.
     */
    static class ViewHolder1 {
        private TextView tv_dot_code, tv_count, tv_time, tv_name, tv_verify_time, tv_verify;
        private ImageView iv_verify;
        private LinearLayout ll_verify;
        private View line;
    }

    /**
     * Cached views for the type-3 selection layout.
     */
    static class ViewHolder2 {
        private CheckBox cb;
        private TextView tv_dot_code, tv_count, tv_time;
    }
}
