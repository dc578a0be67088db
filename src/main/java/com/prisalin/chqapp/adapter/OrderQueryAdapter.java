/*
 * Binds each Express record to one row of a quick-adapter list, filling in status, scan and
 * storage times, staff, bag number, freight type, two weights and a track record. When the staff
 * text holds a bracketed part and StringUtils.recMobile extracts a number from it, that number is
 * shown underlined; tapping it requests the call permission and then dials the number. A non-empty
 * bag id shows a row that routes to the bag query screen, passing the id as "code". A non-empty
 * picture list makes the weight block open an ImageDialog for the item. Each data-dependent
 * listener is set or cleared on every bind because rows are recycled.
 */
package com.prisalin.chqapp.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Express;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ImageDialog;
import com.prisalin.chqapp.view.LogisticsLayout;

import java.util.List;

public class OrderQueryAdapter extends BaseQuickAdapter<Express, BaseViewHolder> {
    /**
     * Host activity, used for the permission-denial checks, for opening app settings and for
     * creating the ImageDialog.
     */
    private Activity activity;

    public OrderQueryAdapter(Activity activity, List<Express> data) {
        super(R.layout.express_layout_order_query_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Express item) {
        // Only adapter positions 0 and 1 have their LogisticsLayout state set to 0; other
        // positions leave that field untouched here.
        int position = helper.getAdapterPosition();
        if (position == 0 || position == 1) {
            LogisticsLayout ll = helper.getView(R.id.root);
            ll.state = 0;
        }

        helper.setText(R.id.tv_status, item.getScanType());
        helper.setText(R.id.tv_scan_time, "扫描时间：" + item.getScanTm());
        helper.setText(R.id.tv_load_time, "入库时间：" + item.getInsDbTm());

        final String staff = item.getScanEmp();
        // The prefix, suffix and staff click listener are cleared first, because a recycled row
        // may still carry them from an item that had a phone number.
        helper.setText(R.id.tv_start, "");
        helper.setText(R.id.tv_end, "");
        helper.getView(R.id.tv_staff).setOnClickListener(null);
        if (!StringUtils.isEmpty(staff)) {
            // Worked example: staff "Li(555)" gives indexStart 2 and indexEnd 6, so tv_start shows
            // "Li(" and tv_end shows ")", with the extracted number underlined between them. If
            // either bracket is missing, or recMobile returns empty, the raw staff text is shown
            // instead. Empty staff shows "--".
            int indexStart = staff.indexOf("(");
            int indexEnd = staff.indexOf(")");
            if (indexStart != -1 && indexEnd != -1) {
                final String mobile = StringUtils.recMobile(staff);
                if (!StringUtils.isEmpty(mobile)) {
                    String info = staff.substring(0, indexStart + 1);
                    String info2 = staff.substring(indexEnd);
                    helper.setText(R.id.tv_start, info);
                    helper.setText(R.id.tv_staff, Html.fromHtml("<u>" + mobile + "</u>"));
                    helper.setText(R.id.tv_end, info2);
                    helper.getView(R.id.tv_staff).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, OrderQueryAdapter.class);
                            // Requests CALL_PHONE. On grant, an ACTION_CALL intent dials the
                            // number, with FLAG_ACTIVITY_NEW_TASK so it can start from mContext
                            // even when that is not an Activity.
                            AndPermission.with(UIUtils.getContext())
                                    .permission(needPermissions)
                                    .onGranted(new Action() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    }).onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // Only a permanent denial shows a toast naming the permissions
                                    // and opens the app's permission settings; an ordinary denial
                                    // does nothing.
                                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                        UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                        AndPermission.permissionSetting(activity).execute();
                                    }
                                }
                            }).start();
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    helper.setText(R.id.tv_staff, staff);
                }
            } else {
                helper.setText(R.id.tv_staff, staff);
            }
        } else {
            helper.setText(R.id.tv_staff, "--");
        }

        // The bag row is hidden when the bag id is empty, though its text and click route are
        // still set.
        UIUtils.setVisibility(helper.getView(R.id.rl_bagId), !StringUtils.isEmpty(item.getBagId()));
        helper.setText(R.id.tv_bagId, "大包号：" + StringUtils.dealNull(item.getBagId()));

        helper.setText(R.id.tv_type, item.getFrgtTyp());
        // An empty weight reads as "无"; otherwise "kg" is appended, so "2.5" becomes "称重：2.5kg".
        helper.setText(R.id.tv_weight1, "称重：" + (StringUtils.isEmpty(item.getFrgtWgt()) ? "无" : item.getFrgtWgt() + "kg"));
        helper.setText(R.id.tv_weight2, "计泡：" + (!StringUtils.isEmpty(item.getFrgtVolWgt()) ? item.getFrgtVolWgt() + "kg" : "无"));
        helper.setText(R.id.tv_detail, item.getTrackRecord());
        helper.getView(R.id.rl_bagId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OrderQueryAdapter.class);
                ARouter.getInstance().build("/express/BigBagQueryActivity").withString("code", item.getBagId()).navigation();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        List<String> pics = item.getYtPic();
        // A null or empty picture list hides the icon and drops the click listener, so a reused
        // row cannot open a dialog for another item.
        if (pics != null && pics.size() != 0) {
            helper.setVisible(R.id.iv, true);
            helper.getView(R.id.ll_jipao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, OrderQueryAdapter.class);
                    new ImageDialog(activity, item).show();
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            helper.setVisible(R.id.iv, false);
            helper.getView(R.id.ll_jipao).setOnClickListener(null);
        }
    }

    /**
     * The single permission requested before dialling.
     */
    private static final String[] needPermissions = {Manifest.permission.CALL_PHONE};
}
