/*
 * Fills list rows with SMS drafts, showing the batch name, creation time, message count and
 * template content. Clicks are not handled here: a row tap and a tap on the delete icon are each
 * passed by position to the ModelCallback given through setInterface. The listeners use that field
 * with no null check, so setInterface must be called before the user can click.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.ModelCallback;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.BaseViewHolder;
import com.prisalin.yysmsnewsdk.bean.GetSmsDraftRes;

public class DraftListAdapter extends BaseQuickAdapter<GetSmsDraftRes.Response.DataBean.ReqBean> {
    private ModelCallback mModelCallback;

    public DraftListAdapter(Context pContext) {
        super(pContext);
    }

    /**
     * The callback is stored, not copied, and is used by both click listeners.
     */
    public void setInterface(ModelCallback modelCallback) {
        mModelCallback = modelCallback;
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.rh_adapter_draft;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GetSmsDraftRes.Response.DataBean.ReqBean bean, final int position) {
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        TextView tvcreatTime = holder.getTextView(R.id.tv_creat_time);
        TextView tvMsgCount = holder.getTextView(R.id.tv_msg_count);
        TextView tvDraftName = holder.getTextView(R.id.tv_draft_name);
        TextView tvTemplateContent = holder.getTextView(R.id.tv_template_content);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v,DraftListAdapter.class);
                // The position is the adapter index captured at bind time, and the callback maps
                // it back to a draft.
                mModelCallback.onItemClicked(position);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v,DraftListAdapter.class);
                mModelCallback.onModelDelete(position);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvDraftName.setText(bean.getBatchName());
        tvcreatTime.setText(bean.getCreateTime());
        // The count is followed by the suffix "条数据", so a draft count of 5 shows "5条数据".
        tvMsgCount.setText(bean.getDraftCount() + "条数据");
        tvTemplateContent.setText(bean.getTemplateContent());
    }
}
