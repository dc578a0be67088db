/*
 * Binds announcement items to small list rows showing title and date, and makes each row open the
 * detail screen through the router. The layout is the same for every view type, and convert
 * receives the item from BaseQuickAdapter's list at the bound position.
 */
package com.prisalin.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.work.R;
import com.prisalin.work.bean.AnnounceListRes;

public class WorkListItemAdapter extends BaseQuickAdapter<AnnounceListRes.DataBean, RecyclerView.ViewHolder> {

    private Context context;

    public WorkListItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.work_item_insidework_small;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AnnounceListRes.DataBean item, int position) {
        LinearLayout llItem = holder.getView(R.id.ll_item_small);
        TextView tvTitle = holder.getView(R.id.tv_work_tittle_small);
        TextView tvDate = holder.getView(R.id.tv_date_small);
        View line = holder.getView(R.id.line_dash);
        // Draws the divider view with a software layer instead of a hardware one.
        line.setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        // Rows are recycled, so a new listener is set on every bind; the final item it captures is
        // the one bound at this position. The extras news_id, tittle and add_time must match the
        // keys the detail screen reads.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, WorkListItemAdapter.class);
                ARouter.getInstance().
                        build("/work/InsideWorkDetailActivity")
                        .withString("news_id",item.getNews_id())
                        .withString("tittle",item.getTitle())
                        .withString("add_time",item.getAdd_time())
                        .navigation();
                MethodInfo.onClickEventEnd();
            }
        });
        tvTitle.setText(item.getTitle());
        tvDate.setText(item.getAdd_time());
    }
}
