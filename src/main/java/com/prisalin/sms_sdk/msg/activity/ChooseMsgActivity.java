/*
 * Shows two lists on one page, templates and drafts, switched by the two tab views and loaded
 * through YYSmsSdk. init reads the extras and sets the layout. initView wires both adapters,
 * attaches drag support to the template list and loads the templates at once, while drafts load
 * each time their tab is tapped. The top-right text toggles the template adapter's drag mode, and
 * leaving that mode submits the order. Picking a row, either directly or through a draft converted
 * into a template bean, ends the page in chooseTemplate.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.ModelCallback;
import com.prisalin.sms_sdk.msg.adapter.DraftListAdapter;
import com.prisalin.sms_sdk.msg.adapter.ModelAdapter;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.GetSmsDraftReq;
import com.prisalin.yysmsnewsdk.bean.GetSmsDraftRes;
import com.prisalin.yysmsnewsdk.bean.GetSmsTemplateReq;
import com.prisalin.yysmsnewsdk.bean.GetSmsTemplateRes;
import com.prisalin.yysmsnewsdk.bean.ModifySequenceReq;
import com.prisalin.yysmsnewsdk.bean.ModifySequenceRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.Collections;
import java.util.List;

/**
 * 选择通知模板或草稿。选中审核通过的模板（或草稿的模板内容）后以 resultCode 101 返回，
 * extra "msg_model" 为 GetSmsTemplateRes.Response.DataBean；未带 "translate" 时改为打开发送页。
 * 模板页右上角"排序"可拖动调整顺序，"完成"时提交新顺序。
 */
public class ChooseMsgActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_tab_template, tv_tab_draft, tv_empty;
    private RecyclerView rv_template, rv_draft;
    private ModelAdapter modelAdapter;
    private DraftListAdapter draftAdapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Taken from the "translate" extra: true returns the choice to the caller, false opens
     * SendMsgActivity.
     */
    private boolean translate;
    private String templateId;
    /**
     * Records which list is visible, so refreshEmpty counts the right adapter.
     */
    private boolean draftTab;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // Registers this activity for the right-hand text; sort mode is toggled in onClick.
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("选择模板");
        setTopRightText("排序");
        mTopRightText.setOnClickListener(this);
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_choose_msg);
        // Defaults to false, so a caller must pass translate to get a result back instead of the
        // send page.
        translate = getIntent().getBooleanExtra("translate", false);
        templateId = getIntent().getStringExtra("templateId");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_tab_template = (TextView) findViewById(R.id.tv_tab_template);
        tv_tab_draft = (TextView) findViewById(R.id.tv_tab_draft);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        rv_template = (RecyclerView) findViewById(R.id.rv_template);
        rv_draft = (RecyclerView) findViewById(R.id.rv_draft);
        tv_tab_template.setOnClickListener(this);
        tv_tab_draft.setOnClickListener(this);

        modelAdapter = new ModelAdapter(mContext, templateId);
        // 只选择，不显示编辑/删除栏
        modelAdapter.setPosition(1);
        modelAdapter.setInterface(new ModelCallback() {
            @Override
            public void onItemClicked(int position) {
                // Taps are ignored in sort mode, so a long-press drag does not also select a
                // template.
                if (modelAdapter.isShowDragIcon()) {
                    return;
                }
                chooseTemplate(modelAdapter.getItem(position));
            }

            @Override
            public void onModelEdit(int position) {
            }

            @Override
            public void onModelDelete(int position) {
            }
        });
        rv_template.setLayoutManager(new LinearLayoutManager(mContext));
        rv_template.setAdapter(modelAdapter);
        // Vertical drags only, with no swipe directions, so onSwiped never has work to do.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return modelAdapter.isShowDragIcon();
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Positions can be -1 while the layout changes; such moves, and any index past the
                // data, are refused.
                int fromPos = from.getAdapterPosition();
                int toPos = to.getAdapterPosition();
                List<GetSmsTemplateRes.Response.DataBean> data = modelAdapter.getData();
                if (fromPos < 0 || toPos < 0 || fromPos >= data.size() || toPos >= data.size()) {
                    return false;
                }
                // Each onMove swaps the two rows in the backing list, so dragging row A over B and
                // then C gives swaps 0-1 and 1-2, leaving B, C, A.
                Collections.swap(data, fromPos, toPos);
                modelAdapter.notifyItemMoved(fromPos, toPos);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // 行内点击回调按绑定时的位置取数据，拖动结束后重新绑定
                modelAdapter.notifyDataSetChanged();
            }
        });
        itemTouchHelper.attachToRecyclerView(rv_template);

        draftAdapter = new DraftListAdapter(mContext);
        // Draft rows only support selection; the edit and delete callbacks are empty.
        draftAdapter.setInterface(new ModelCallback() {
            @Override
            public void onItemClicked(int position) {
                chooseDraft(draftAdapter.getItem(position));
            }

            @Override
            public void onModelEdit(int position) {
            }

            @Override
            public void onModelDelete(int position) {
            }
        });
        rv_draft.setLayoutManager(new LinearLayoutManager(mContext));
        rv_draft.setAdapter(draftAdapter);

        // The template tab is shown first, and only templates are fetched when the page opens.
        showTab(false);
        loadTemplates();
    }

    private void showTab(boolean draft) {
        draftTab = draft;
        // Both lists keep their data while hidden; only visibility and tab colours change.
        rv_template.setVisibility(draft ? View.GONE : View.VISIBLE);
        rv_draft.setVisibility(draft ? View.VISIBLE : View.GONE);
        tv_tab_template.setTextColor(getResources().getColor(draft ? R.color.bg_black : R.color.F18C2C));
        tv_tab_draft.setTextColor(getResources().getColor(draft ? R.color.F18C2C : R.color.bg_black));
        // The sort toggle is hidden on the draft tab, so ordering can start only from templates.
        mTopRightText.setVisibility(draft ? View.GONE : View.VISIBLE);
        refreshEmpty();
    }

    private void refreshEmpty() {
        // Called after each successful load and on each tab switch; a zero count for the visible
        // list shows tv_empty.
        int count = draftTab ? draftAdapter.getItemCount() : modelAdapter.getItemCount();
        tv_empty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    private void loadTemplates() {
        GetSmsTemplateReq.Request request = new GetSmsTemplateReq.Request();
        YYSmsSdk.getInstance().getSmsTemplate(mContext, request, new YYSmsResultListener<GetSmsTemplateRes.Response>() {
            @Override
            public void onSuccess(GetSmsTemplateRes.Response response) {
                // A response without the result flag is handled like onFalse, but it still
                // refreshes the empty view.
                if (response != null && response.isResult()) {
                    modelAdapter.setData(response.getData());
                } else {
                    showRemark(response == null ? null : response.getRemark(), "获取模板失败");
                }
                refreshEmpty();
            }

            @Override
            public void onFalse(GetSmsTemplateRes.Response response) {
                // onFalse and onError leave the list and the empty view as they were.
                showRemark(response == null ? null : response.getRemark(), "获取模板失败");
            }

            @Override
            public void onError(String msg) {
                UIUtils.showToastSafe(msg);
            }
        });
    }

    private void loadDrafts() {
        GetSmsDraftReq.Request request = new GetSmsDraftReq.Request();
        YYSmsSdk.getInstance().getSmsDraft(mContext, request, new YYSmsResultListener<GetSmsDraftRes.Response>() {
            @Override
            public void onSuccess(GetSmsDraftRes.Response response) {
                if (response != null && response.isResult()) {
                    // Drafts sit one level deeper, in data.req; a null data passes null to
                    // setData.
                    draftAdapter.setData(response.getData() == null ? null : response.getData().getReq());
                } else {
                    showRemark(response == null ? null : response.getRemark(), "获取草稿失败");
                }
                refreshEmpty();
            }

            @Override
            public void onFalse(GetSmsDraftRes.Response response) {
                showRemark(response == null ? null : response.getRemark(), "获取草稿失败");
            }

            @Override
            public void onError(String msg) {
                UIUtils.showToastSafe(msg);
            }
        });
    }

    /**
     * 提交拖动后的模板顺序。
     */
    private void saveSequence() {
        ModifySequenceReq.Request request = new ModifySequenceReq.Request();
        // Sends the template adapter's order after dragging; a failure only shows a toast, and the
        // reordered list stays on screen.
        request.setReq(modelAdapter.getSequence());
        YYSmsSdk.getInstance().modifySequence(request, new YYSmsResultListener<ModifySequenceRes.Response>() {
            @Override
            public void onSuccess(ModifySequenceRes.Response response) {
                if (response != null && response.isResult()) {
                    UIUtils.showToastSafe("排序成功");
                } else {
                    showRemark(response == null ? null : response.getRemark(), "排序失败");
                }
            }

            @Override
            public void onFalse(ModifySequenceRes.Response response) {
                showRemark(response == null ? null : response.getRemark(), "排序失败");
            }

            @Override
            public void onError(String msg) {
                UIUtils.showToastSafe(msg);
            }
        });
    }

    private void showRemark(String remark, String fallback) {
        // The server's remark is shown when present; otherwise the caller's fallback text is used.
        UIUtils.showToastSafe(TextUtils.isEmpty(remark) ? fallback : remark);
    }

    private void chooseTemplate(GetSmsTemplateRes.Response.DataBean template) {
        // A null row is ignored and leaves the page open.
        if (template == null) {
            return;
        }
        if (translate) {
            Intent intent = new Intent();
            intent.putExtra("msg_model", template);
            // Result code 101 carries the bean under msg_model; the page finishes in both
            // branches.
            setResult(101, intent);
        } else {
            Intent intent = new Intent(mContext, SendMsgActivity.class);
            intent.putExtra("msg_model", template);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 草稿以其模板（编号、名称、内容）作为发送模板。
     */
    private void chooseDraft(GetSmsDraftRes.Response.DataBean.ReqBean draft) {
        if (draft == null) {
            return;
        }
        // Only the id, name and content are copied; other template fields keep their defaults.
        GetSmsTemplateRes.Response.DataBean template = new GetSmsTemplateRes.Response.DataBean();
        template.setId(draft.getTemplateId());
        template.setTemplateName(draft.getTemplateName());
        template.setTemplateContent(draft.getTemplateContent());
        chooseTemplate(template);
    }

    @Override
    public void onClick(View v) {
        // The tracking enter and end calls bracket the handler for every view, including unmatched
        // ids.
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.tv_tab_template) {
            showTab(false);
        } else if (id == R.id.tv_tab_draft) {
            showTab(true);
            // Drafts are fetched again on every tap of their tab, even when that tab is already
            // shown.
            loadDrafts();
        } else if (id == R.id.tv_right) {
            // Leaving sort mode always submits the order, even if nothing moved.
            if (modelAdapter.isShowDragIcon()) {
                modelAdapter.setShowDragIcon(false);
                setTopRightText("排序");
                saveSequence();
            } else {
                // Entering sort mode enables long-press drag and blocks row selection.
                modelAdapter.setShowDragIcon(true);
                setTopRightText("完成");
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
