/*
 * Binds version-history entries into expandable cards: each row shows the version code and date,
 * and tapping the card shows or hides the message text and flips the arrow. The open state is
 * stored on the item, not the view, so convert redraws a recycled row correctly from
 * item.isOpen().
 */
package com.prisalin.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prisalin.mine.R;
import com.prisalin.mine.base.BaseQuickAdapter;
import com.prisalin.mine.bean.VersionInfo;

public class VersionListAdapter extends BaseQuickAdapter<VersionInfo.DataBean.ListBean> {
    public VersionListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.mine_version_list_adapter;
    }

    @Override
    protected void convert(BaseViewHolder holder, final VersionInfo.DataBean.ListBean item, int position) {
        CardView ll_card = ((CardView) holder.getView(R.id.ll_card));
        TextView tv_version = ((TextView) holder.getView(R.id.tv_version));
        TextView tv_date = ((TextView) holder.getView(R.id.tv_date));
        final ImageView iv_arrow = ((ImageView) holder.getView(R.id.iv_arrow));
        final TextView tv_message = ((TextView) holder.getView(R.id.tv_message));

        // Initial message visibility and arrow icon come from the item's stored state.
        final boolean isOpen = item.isOpen();
        tv_message.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        iv_arrow.setImageResource(isOpen ? R.mipmap.mine_arrow_bottom : R.mipmap.mine_arrow_right);

        ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MethodInfo enter and end calls bracket the click so the monitoring agent can
                // time it.
                MethodInfo.onClickEventEnter(v, VersionListAdapter.class);
                // The state is re-read at click time, not taken from the isOpen captured in
                // convert, because earlier taps change it. A closed item shows its message on the
                // first tap and hides it on the second.
                boolean isOpen = item.isOpen();
                if(isOpen){
                    tv_message.setVisibility(View.GONE);
                    iv_arrow.setImageResource( R.mipmap.mine_arrow_right);
                }else{
                    tv_message.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource( R.mipmap.mine_arrow_bottom);
                }
                item.setOpen(!isOpen);
                MethodInfo.onClickEventEnd();
            }
        });

        tv_version.setText(item.getVsCode());
        tv_date.setText(item.getVsDate());
        tv_message.setText(item.getVsIfmt());
    }
}
