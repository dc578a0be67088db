/*
 * Feeds a ListView with Bmcode rows in four layouts, chosen by each bean's getType() value. Types
 * 0, 1 and 2 share one row layout held in ViewHolder1 and differ only in which review widgets are
 * shown and what the action label says. Type 3 uses a separate checkbox row held in ViewHolder2.
 * getView inflates or reuses a row, binds the assignee, waybill count and creation time that every
 * type shows, then wires clicks to the listener given to setOnItemClickListener, which receives
 * only the row position. setNewData swaps the backing list and redraws.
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
import com.prisalin.chqapp.bean.Bmcode;
import com.prisalin.chqapp.utils.UIUtils;

import java.util.List;

public class BmVerifyAdapter extends BaseAdapter {
    /**
     * These values are compared directly with Bmcode.getType() in getView, so bean types must use
     * the same numbers.
     */
    private final int TYPE0 = 0;
    private final int TYPE1 = 1;
    private final int TYPE2 = 2;
    private final int TYPE3 = 3;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied: getCount, getItem and getView read it directly, and
     * setNewData only replaces the reference.
     */
    private List<Bmcode> list;
    /**
     * The click handlers built in getView call this directly with the tapped position.
     */
    private OnItemClickListener onItemClickListener;

    public BmVerifyAdapter(Context context, List<Bmcode> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the reference without copying, then notifyDataSetChanged makes the ListView rebind its
     * visible rows from the new list.
     */
    public void setNewData(List<Bmcode> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the bean's own type value, so BaseAdapter's rule that a view type lies in
     * 0..getViewTypeCount()-1 means every Bmcode type must be 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    /**
     * One type per TYPE0..TYPE3. The ListView keeps a separate pool of recycled rows per type,
     * which is why getView can cast a reused row's tag to the holder class for its type.
     */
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

    /**
     * The position doubles as the id, so ids follow the list order and change when setNewData
     * brings a different list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Bmcode bm = list.get(position);
        int type = getItemViewType(position);
        ViewHolder1 viewHolder_1 = null;
        ViewHolder2 viewHolder_2 = null;
        // A new row is inflated and its holder stored as the view tag. On reuse the tag is read
        // back instead of searching the views again.
        if (convertView == null) {
            if (type == TYPE0 || type == TYPE1 || type == TYPE2) {
                // Inflated with no parent and attachToRoot false; the ListView attaches the
                // returned row itself.
                convertView = XMLParseInstrumentation.inflate(inflater,
                        R.layout.ba_layout_verify_item, null, false);
                viewHolder_1 = new ViewHolder1();
                viewHolder_1.tv_dot_code = (TextView) convertView.findViewById(R.id.tv_dot_code);
                viewHolder_1.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
                viewHolder_1.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder_1.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder_1.tv_verify_time = (TextView) convertView.findViewById(R.id.tv_verify_time);
                viewHolder_1.tv_verify = (TextView) convertView.findViewById(R.id.tv_verify);
                viewHolder_1.iv_verify = (ImageView) convertView.findViewById(R.id.iv_verify);
                viewHolder_1.ll_verify = (LinearLayout) convertView.findViewById(R.id.ll_verify);
                viewHolder_1.line = convertView.findViewById(R.id.line);
                convertView.setTag(viewHolder_1);
            } else if (type == TYPE3) {
                convertView = XMLParseInstrumentation.inflate(inflater,
                        R.layout.ba_layout_verify_item_choose, null, false);
                viewHolder_2 = new ViewHolder2();
                viewHolder_2.cb = (CheckBox) convertView.findViewById(R.id.cb);
                viewHolder_2.tv_dot_code = (TextView) convertView.findViewById(R.id.tv_dot_code);
                viewHolder_2.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
                viewHolder_2.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(viewHolder_2);
            }
        } else {
            if (type == TYPE0 || type == TYPE1 || type == TYPE2) {
                viewHolder_1 = (ViewHolder1) convertView.getTag();
            } else if (type == TYPE3) {
                viewHolder_2 = (ViewHolder2) convertView.getTag();
            }
        }
        // Types 0 and 2 show the tv_verify action and hide the ll_verify and iv_verify block, and
        // type 1 does the reverse. These visibilities are set on every bind because a reused row
        // may last have been bound as another of these three types.
        switch (type) {
            case TYPE0:
                if (viewHolder_1 != null) {
                    viewHolder_1.ll_verify.setVisibility(View.GONE);
                    viewHolder_1.iv_verify.setVisibility(View.GONE);
                    viewHolder_1.tv_verify.setVisibility(View.VISIBLE);
                    viewHolder_1.tv_dot_code.setText("分给：" + bm.getAssign_name() + "(" + bm.getAssign_code() + ")");
                    viewHolder_1.tv_count.setText(bm.getWaybill_num());
                    viewHolder_1.tv_time.setText(bm.getCreated_time());
                    viewHolder_1.tv_verify.setText("审核");
                    // setCompoundDrawables draws a drawable only inside its bounds, so the bounds
                    // are set to the drawable's minimum size before it is placed left of the
                    // label.
                    Drawable drawable = UIUtils.getDrawable(R.drawable.ba_shenhe);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder_1.tv_verify.setCompoundDrawables(drawable, null, null, null);
                    // A new listener is attached on each bind so that the captured final position
                    // is this row's, not that of the row the recycled view last showed. The
                    // MethodInfo and SensorsDataAutoTrackHelper calls wrap the callback as click
                    // instrumentation.
                    viewHolder_1.tv_verify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, BmVerifyAdapter.class);
                            onItemClickListener.onItemClick(position);
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            // Review-result row: it shows the operator name and audit time with no action.
            // tv_verify is hidden here, so a listener left on it from an earlier bind cannot be
            // tapped.
            case TYPE1:
                if (viewHolder_1 != null) {
                    viewHolder_1.ll_verify.setVisibility(View.VISIBLE);
                    viewHolder_1.iv_verify.setVisibility(View.VISIBLE);
                    viewHolder_1.tv_verify.setVisibility(View.GONE);
                    viewHolder_1.tv_dot_code.setText("分给：" + bm.getAssign_name() + "(" + bm.getAssign_code() + ")");
                    viewHolder_1.tv_count.setText(bm.getWaybill_num());
                    viewHolder_1.tv_time.setText(bm.getCreated_time());
                    viewHolder_1.tv_name.setText(bm.getOperator_name());
                    viewHolder_1.tv_verify_time.setText(bm.getAudit_time());
                    viewHolder_1.line.setVisibility(View.GONE);
                }
                break;
            case TYPE2:
                if (viewHolder_1 != null) {
                    viewHolder_1.ll_verify.setVisibility(View.GONE);
                    viewHolder_1.iv_verify.setVisibility(View.GONE);
                    viewHolder_1.tv_verify.setVisibility(View.VISIBLE);
                    viewHolder_1.tv_dot_code.setText("分给：" + bm.getAssign_name() + "(" + bm.getAssign_code() + ")");
                    viewHolder_1.tv_count.setText(bm.getWaybill_num());
                    viewHolder_1.tv_time.setText(bm.getCreated_time());
                    // Same as type 0 apart from the label and the icon. Both report only the
                    // position, so a listener that must tell review from edit has to read the
                    // item's type itself.
                    viewHolder_1.tv_verify.setText("修改");
                    Drawable drawable = UIUtils.getDrawable(R.drawable.ba_xiugai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder_1.tv_verify.setCompoundDrawables(drawable, null, null, null);
                    viewHolder_1.tv_verify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, BmVerifyAdapter.class);
                            onItemClickListener.onItemClick(position);
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            case TYPE3:
                if (viewHolder_2 != null) {
                    // The checkbox is re-set from bm.isSelected() on every bind; this adapter
                    // never writes that flag.
                    viewHolder_2.cb.setChecked(bm.isSelected());
                    viewHolder_2.tv_dot_code.setText("分给：" + bm.getAssign_name() + "(" + bm.getAssign_code() + ")");
                    viewHolder_2.tv_count.setText(bm.getWaybill_num());
                    viewHolder_2.tv_time.setText(bm.getCreated_time());
                    // In this layout the whole row is the click target, and it reports the same
                    // position value as the other types.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, BmVerifyAdapter.class);
                            onItemClickListener.onItemClick(position);
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Views of the type-3 checkbox row, found once when the row is inflated.
     */
    static class ViewHolder2 {
        private CheckBox cb;
        private TextView tv_dot_code;
        private TextView tv_count;
        private TextView tv_time;
    }

    /**
     * Views of the shared layout for types 0 to 2. Each switch case decides which of them are
     * visible.
     */
    static class ViewHolder1 {
        private TextView tv_dot_code;
        private TextView tv_count;
        private TextView tv_time;
        private TextView tv_name;
        private TextView tv_verify_time;
        private TextView tv_verify;
        private ImageView iv_verify;
        private LinearLayout ll_verify;
        private View line;
    }

    /**
     * Receives only the adapter position; callers look up the Bmcode themselves, for example
     * through getItem.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
