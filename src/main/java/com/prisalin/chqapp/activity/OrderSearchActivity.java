/*
 * Lets the user type or scan an express code, then opens the large-bag query screen if the code
 * starts with "9", or the order query screen otherwise. Recent codes are loaded from
 * SPController's search-code store and listed in a RecyclerView with a clear-all footer. A listed
 * code can be tapped to run it again or deleted on its own. The codes list is shared by the
 * activity, the adapter and the delete and clear handlers, and onResume reloads it each time the
 * screen returns. Scanning requests the camera permission, then starts CaptureActivity for a
 * result, and onActivityResult puts the scanned text into the input.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ClearEditText;

import java.util.List;

@Route(path = "/express/OrderSearchActivity")
public class OrderSearchActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView rv;
    private OrderAdapter typeAdapter;
    private ClearEditText clearEditText;
    LinearLayout llStatusBar;
    private View footer_view;
    /**
     * This is the same list the adapter shows until onResume replaces it; the click handlers
     * change it in place.
     */
    private List<String> codes;
    /**
     * The current search text. It is seeded from the "code" extra, then overwritten by every edit
     * and by scan results.
     */
    @Autowired
    String code = "";

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.express_activity_order_search);
        codes = SPController.getInstance().getSearchCodes();
        llStatusBar = (LinearLayout) findViewById(R.id.ll_status_bar);
        setCustomStatusBar(llStatusBar, UIUtils.getColor(R.color.common_white));
        clearEditText = (ClearEditText) findViewById(R.id.clearEditText);
        clearEditText.setText(code);
        clearEditText.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
            @Override
            public void onTouched() {

            }

            @Override
            public void onPhoneChanged(String phone) {
                // Called on each text change, so code always equals what is typed.
                code = phone;
            }
        });

        LinearLayout leftLayout = (LinearLayout) findViewById(R.id.left);
        LinearLayout ll_scan = (LinearLayout) findViewById(R.id.ll_scan);
        LinearLayout rightLayout = (LinearLayout) findViewById(R.id.right);
        leftLayout.setOnClickListener(this);
        ll_scan.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));

        typeAdapter = new OrderAdapter(codes);
        LayoutInflater inflater = LayoutInflater.from(this);
        if (!(inflater instanceof LayoutInflater)) {
            footer_view = inflater.inflate(R.layout.express_layout_footer_view, null, false);
        } else {
            footer_view = XMLParseInstrumentation.inflate(inflater, R.layout.express_layout_footer_view, null, false);
        }
        // Clears both the stored codes and the in-memory list, then hides the footer. The
        // MethodInfo and SensorsDataAutoTrackHelper calls bracket the click for the monitoring and
        // analytics SDKs.
        footer_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, OrderSearchActivity.class);
                SPController.getInstance().clearCodes();
                codes.clear();
                typeAdapter.notifyDataSetChanged();
                typeAdapter.getFooterLayout().setVisibility(View.GONE);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The getFooterLayout calls below depend on the footer having been added here first.
        typeAdapter.addFooterView(footer_view);

        // The clear-all footer is shown only when the history has at least one code.
        if (codes != null && codes.size() > 0) {
            typeAdapter.getFooterLayout().setVisibility(View.VISIBLE);
        } else {
            typeAdapter.getFooterLayout().setVisibility(View.GONE);
        }

        typeAdapter.bindToRecyclerView(rv);
        // Tapping a history entry saves it again through putSearchCode and routes it like the
        // search button: a code starting with "9" goes to BigBagQueryActivity, and any other code
        // goes to OrderQueryActivity as the "code" extra.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String code = codes.get(position);
                SPController.getInstance().putSearchCode(code);
                if (code.startsWith("9")) {
                    ARouter.getInstance().build("/express/BigBagQueryActivity")
                            .withString("code", code)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/express/OrderQueryActivity")
                            .withString("code", code)
                            .navigation();
                }
            }
        });
    }

    private static final String[] needPermissions = {
            Permission.CAMERA
    };

    @Override
    public void onScanPressed() {
        super.onScanPressed();
        // Starts CaptureActivity with request code 1. onActivityResult handles any OK result
        // without checking the request code.
        AndPermission.with(mContext)
                .permission(needPermissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //权限同意
                        ARouter.getInstance().build("/chqapp/CaptureActivity").navigation(mContext, 1);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permanent denial lists the permissions and opens settings; an
                        // ordinary denial is silent.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            UIUtils.showToastSafeLong("请授予以下的权限："
                                    + "\n" + Permission.transformText(mContext, permissions));
                            AndPermission.permissionSetting(mContext)
                                    .execute();
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result must carry extras, because bundle.getString("result") is read without a
        // null check.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            code = bundle.getString("result");
            // The scanner reports a timeout with the "bsappScanTimeOut" marker instead of a code.
            // The marker becomes an empty input plus a toast.
            if ("bsappScanTimeOut".equals(code)) {
                showToast("条码识别超时");
                code = "";
            }
            clearEditText.setText(code);
            if (!StringUtils.isEmpty(code)) {
                // Places the cursor after the last character; for example, a 12-character code
                // puts it at 12.
                clearEditText.setSelection(code.length());
            }
        }
    }


    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // Reloads the history from storage each time, so a code saved just before navigating away
        // appears on return. setNewData points the adapter at this new list, and later deletions
        // change it.
        codes = SPController.getInstance().getSearchCodes();
        typeAdapter.setNewData(codes);
        typeAdapter.setEmptyView(R.layout.express_empty_view1);
        if (codes != null && codes.size() > 0) {
            typeAdapter.getFooterLayout().setVisibility(View.VISIBLE);
        } else {
            typeAdapter.getFooterLayout().setVisibility(View.GONE);
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.left) {
            finish();
        } else if (v.getId() == R.id.ll_scan) {
            onScanPressed();
        } else if (v.getId() == R.id.right) {
            if (clearEditText != null) {
                KeyBoardUtils.hideKeyboard(clearEditText);
            }
            // Navigates only for a non-empty code, choosing the target by the first character
            // exactly as the history tap handler does.
            if (!StringUtils.isEmpty(code)) {
                if (code.startsWith("9")) {
                    ARouter.getInstance().build("/express/BigBagQueryActivity")
                            .withString("code", code)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/express/OrderQueryActivity")
                            .withString("code", code)
                            .navigation();
                }
            }
            // Saves the code to history after any navigation call, whether or not it was empty;
            // the next onResume shows the stored list.
            SPController.getInstance().putSearchCode(code);
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Binds each history code as a text row with a delete button, backed by the activity's codes
     * list.
     */
    private class OrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public OrderAdapter(List<String> datas) {
            super(R.layout.express_order_search_text_item, datas);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final String item) {
            holder.setText(R.id.tv_detail, item);
            holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, OrderSearchActivity.class);
                    // Requests the removal animation first, then passes the item and the shared
                    // codes list to deleteCode. The size check then reads that list and hides the
                    // footer once it reaches zero.
                    notifyItemRemoved(holder.getAdapterPosition());
                    SPController.getInstance().deleteCode(item, codes);
                    KLog.i("dev", "codes1=" + codes);
                    if (codes.size() == 0) {
                        typeAdapter.getFooterLayout().setVisibility(View.GONE);
                    }
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
