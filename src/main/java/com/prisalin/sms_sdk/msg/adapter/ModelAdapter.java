/*
 * Binds SMS template rows for a draggable list and turns their order into sort requests. convert
 * styles each row from its auditing status and from fields set beforehand. mPosition decides
 * whether the status label and edit/delete bar show, mShowDragIcon toggles the drag handle, and
 * defaultTemplateId marks the default template. Row taps either reach the ModelCallback given
 * through setInterface or show a toast. getSequence reads the current mData order into id/sequence
 * pairs for saving a new order.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.ModelCallback;
import com.prisalin.sms_sdk.msg.base.BaseItemDraggableAdapter;
import com.prisalin.sms_sdk.msg.base.BaseViewHolder;
import com.prisalin.sms_sdk.msg.util.StringUtils;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.GetSmsTemplateRes;
import com.prisalin.yysmsnewsdk.bean.ModifySequenceReq;

import java.util.ArrayList;
import java.util.List;

public class ModelAdapter  extends BaseItemDraggableAdapter<GetSmsTemplateRes.Response.DataBean> {

    /**
     * Value read in convert: 0 shows the status label and the edit/delete bar, and any other value
     * hides both. setPosition stores it without refreshing, so rows already on screen change only
     * when they are next bound.
     */
    private int mPosition;
    private boolean mShowDragIcon = false;
    /**
     * Receives edit, delete and item-click events. Every listener checks it for null, so taps made
     * before setInterface is called are simply ignored.
     */
    private ModelCallback mModelCallback;
    /**
     * Compared with each item's id through TextUtils.equals, which is null-safe and treats two
     * nulls as equal, so a null default marks every row whose id is also null.
     */
    private String defaultTemplateId;


    public ModelAdapter(Context context, String defaultTemplateId) {
        super(context);
        this.defaultTemplateId=defaultTemplateId;
    }

    public void setInterface(ModelCallback callback){
        this.mModelCallback = callback;
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.rh_item_msg_model;
    }

    public void setPosition(int mPosition)
    {
        this.mPosition = mPosition;
    }

    public boolean isShowDragIcon() {
        return mShowDragIcon;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so every drag handle follows the new flag at once.
     */
    public void setShowDragIcon(boolean showDragIcon) {
        mShowDragIcon = showDragIcon;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final GetSmsTemplateRes.Response.DataBean item, final int position){
        final TextView stateIcon = holder.getTextView(R.id.tv_state);
        // The bar is removed with GONE but the label only turns INVISIBLE, so the label keeps its
        // space in the layout. The edit and delete listeners below are still attached even while
        // the bar is hidden.
        if(mPosition == 0)
        {
            holder.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
            stateIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
            stateIcon.setVisibility(View.INVISIBLE);
        }


        TextView tvSelectTag = holder.getTextView(R.id.tv_select_tag);
        if (TextUtils.equals(defaultTemplateId,item.getId())){
            tvSelectTag.setVisibility(View.VISIBLE);
        }else {
            tvSelectTag.setVisibility(View.GONE);
        }
        holder.getTextView(R.id.tv_title).setText(getTxt(item.getTemplateName()));
        holder.getTextView(R.id.tv_content).setText(getTxt(item.getTemplateContent()));

        final LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        final LinearLayout llEdit = (LinearLayout) holder.getView(R.id.ll_edit);
        final LinearLayout llDelete = (LinearLayout) holder.getView(R.id.ll_delete);
        ImageView ivMsgModelDrag = (ImageView) holder.getView(R.id.iv_msg_model_drag);
        final View line = holder.getView(R.id.v_line);
        ivMsgModelDrag.setVisibility(mShowDragIcon ? View.VISIBLE : View.GONE);

        // Rows with a null or unknown status skip the whole switch. Their views keep whatever
        // text, colours, listeners and visibility they had from their last bind.
        if (null != item.getAuditingStatus()) {
            switch (item.getAuditingStatus()) {
                case "0"://未通过
                    stateIcon.setText("未通过");
                    stateIcon.setTextColor(mContext.getResources().getColor(R.color.red));
                    llItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    // Rejected templates cannot be picked: tapping the row shows a toast, yet edit
                    // and delete stay active.
                    llItem.setOnClickListener(toastUnclick);
                    llEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodInfo.onClickEventEnter(view, ModelAdapter.class);
                            if (mModelCallback != null) {
                                // Each callback gets the position passed to this bind, meaning the
                                // row's index when it was last bound rather than one recomputed at
                                // click time.
                                mModelCallback.onModelEdit(position);
                            }
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });

                    llDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodInfo.onClickEventEnter(view, ModelAdapter.class);
                            if (mModelCallback != null) {
                                mModelCallback.onModelDelete(position);
                            }
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    // The divider and edit button are shown again here and in the approved case
                    // because the pending case hides them, and these views may have been used for
                    // a row in another state.
                    line.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.VISIBLE);
                    break;
                case "1"://通过
                    stateIcon.setText("审核通过");

                    stateIcon.setTextColor(mContext.getResources().getColor(R.color.green_51C760));
                    llItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    // Only approved templates forward a row tap to onItemClicked.
                    llItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodInfo.onClickEventEnter(view, ModelAdapter.class);
                            if(mModelCallback != null){
                                mModelCallback.onItemClicked(position);
                            }
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });

                    llEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodInfo.onClickEventEnter(view, ModelAdapter.class);
                            if (mModelCallback != null) {
                                mModelCallback.onModelEdit(position);
                            }
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });

                    llDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodInfo.onClickEventEnter(view, ModelAdapter.class);
                            if (mModelCallback != null) {
                                mModelCallback.onModelDelete(position);
                            }
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    line.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.VISIBLE);
                    break;
                case "2"://审核中
                    stateIcon.setText("审核中");
                    stateIcon.setTextColor(mContext.getResources().getColor(R.color.prisalin_yellow1));
                    // Pending rows get a grey background, a toast on tap and only the delete
                    // action. The edit button is hidden rather than given a listener.
                    llItem.setBackgroundColor(mContext.getResources().getColor(R.color.gray_EFEFEF));
                    llItem.setOnClickListener(toastClick);
                    llDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodInfo.onClickEventEnter(view, ModelAdapter.class);
                            if (mModelCallback != null) {
                                mModelCallback.onModelDelete(position);
                            }
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    line.setVisibility(View.GONE);
                    llEdit.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * One instance serves every pending row because it never looks at which row was tapped.
     */
    private View.OnClickListener toastClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodInfo.onClickEventEnter(view, ModelAdapter.class);
            UIUtils.showToastSafe("无法选择审核中的模板!");
            MethodInfo.onClickEventEnd();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private View.OnClickListener toastUnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodInfo.onClickEventEnter(view, ModelAdapter.class);
            UIUtils.showToastSafe("无法选择未通过的模板");
            MethodInfo.onClickEventEnd();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Returns "" whenever StringUtils.isEmpty reports the text empty, otherwise the text itself,
     * so title and content never receive the raw empty value.
     */
    private String getTxt(String s) {
        return StringUtils.isEmpty(s)?"":s;
    }


    /**
     * Builds one request per item in current list order, with the sequence set to the index as
     * text. If mData holds C, A, B, the result is (C,"0"), (A,"1"), (B,"2"). A null or empty list
     * yields an empty list, not null.
     */
    public List<ModifySequenceReq.Request.ReqBean> getSequence(){
        List<ModifySequenceReq.Request.ReqBean> reqs= new ArrayList<>();
        if (mData==null||mData.size()==0){
            return reqs;
        }
        for (int i=0;i<mData.size();i++) {
            ModifySequenceReq.Request.ReqBean reqBean=new ModifySequenceReq.Request.ReqBean();
            reqBean.setId(mData.get(i).getId());
            reqBean.setSequence(String.valueOf(i));
            reqs.add(reqBean);
        }
        return reqs;
    }


}
