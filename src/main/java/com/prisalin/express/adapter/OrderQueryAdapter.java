/*
 * Binds each Express record into one row of the express_layout_order_query_item layout, showing
 * scan type, scan and storage times, bag number, freight type, two weights and the track text. The
 * staff string is split so that a valid phone number inside it is shown underlined between its
 * surrounding text. Tapping that number requests CALL_PHONE through the RxPermissions instance
 * made from the host fragment, then places the call. All binding happens in convert, which the
 * base adapter calls for each row it binds, including recycled views.
 */
package com.prisalin.express.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.express.R;
import com.prisalin.express.bean.Express;
import com.prisalin.express.utils.CheckUtils;
import com.prisalin.express.view.LogisticsLayout;

import java.util.List;

/**
 * 运单号查询
 */

public class OrderQueryAdapter extends BaseQuickAdapter<Express, BaseViewHolder> {

    /**
     * Passed to each permission request. Only the phone-call permission is listed, because
     * ACTION_CALL dials without a confirmation screen.
     */
    private static final String[] needPermissions = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * Created once from the host fragment and shared by the click listener of every row.
     */
    private RxPermissions rxPermissions;

    public OrderQueryAdapter(Fragment fragment, List<Express> datas) {
        super(R.layout.express_layout_order_query_item, datas);
        rxPermissions = new RxPermissions(fragment);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Express item) {
        int position = viewHolder.getAdapterPosition();
        // Only the first two positions set state to 0 on their root LogisticsLayout; other
        // positions leave the field as it is.
        if (0 == position || 1 == position) {
            LogisticsLayout logisticsLayout = (LogisticsLayout) viewHolder.getView(R.id.root);
            logisticsLayout.state = 0;
        }

        String status = item.getScanType();
        viewHolder.setText(R.id.tv_status, status);
        String scanTime = "扫描时间：" + item.getScanTm();
        viewHolder.setText(R.id.tv_scan_time, scanTime);
        String loadTime = "入库时间：" + item.getInsDbTm();
        viewHolder.setText(R.id.tv_load_time, loadTime);
        String staff = item.getScanEmp();  //格式：(电话)姓名(工号)
        // The split text and the click listener are cleared first because row views are recycled.
        // Without this, a row with no valid number would keep the previous row's number parts and
        // dial its number.
        viewHolder.setText(R.id.tv_start, "");
        viewHolder.setText(R.id.tv_end, "");
        viewHolder.getView(R.id.tv_staff).setOnClickListener(null);
        if (StringUtils.isEmpty(staff)) {
            staff = "--";
            viewHolder.setText(R.id.tv_staff, staff);
        } else {
            // Worked case: with an 11-digit number N, staff "(N)Name(007)" gives p1 0 and p2 12,
            // the first of each bracket. So start is "(", end is ")Name(007)" and the underlined
            // middle is the number from recMobile.
            int p1 = staff.indexOf("(");
            int p2 = staff.indexOf(")");
            if (-1 != p1 && -1 != p2) {
                final String mobile = StringUtils.recMobile(staff); // 提取电话号码
                // Only a non-empty number that passes checkMobile gets the split, clickable form.
                // Otherwise the whole string is shown as plain text with no listener.
                if (!StringUtils.isEmpty(mobile) && CheckUtils.checkMobile(mobile, true)) {
                    String start = staff.substring(0, p1 + 1);
                    String end = staff.substring(p2);
                    viewHolder.setText(R.id.tv_start, start);
                    viewHolder.setText(R.id.tv_staff, Html.fromHtml("<u>" + mobile + "</u>"));
                    viewHolder.setText(R.id.tv_end, end);
                    viewHolder.getView(R.id.tv_staff).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, OrderQueryAdapter.class);
                            // The request is asynchronous, so this callback may run after
                            // onClickEventEnd below. It receives a single granted flag.
                            rxPermissions.request(needPermissions).subscribe(granted -> {
                                if (granted) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                    // NEW_TASK lets the call start from mContext even when
                                    // mContext is not an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                } else {
                                    UIUtils.requestPermissionSet(mContext, "抱歉，拒绝权限将无法拨打电话，请到设置中开启电话权限");
                                }
                            });
                            MethodInfo.onClickEventEnd();
                        }
                    });
                } else {
                    viewHolder.setText(R.id.tv_staff, staff);
                }
            } else {
                viewHolder.setText(R.id.tv_staff, staff);
            }
        }
        viewHolder.setVisible(R.id.tv_scan_code, !StringUtils.isEmpty(item.getBagId()));
        String bagId = "大包号：" + (!StringUtils.isEmpty(item.getBagId()) ? item.getBagId() : "--");
        viewHolder.setText(R.id.tv_scan_code, bagId);
        viewHolder.setText(R.id.tv_type, item.getFrgtTyp());
        // An empty weight shows 无; otherwise the raw text gets kg appended, so "2.5" becomes
        // 称重：2.5kg. The volume weight below follows the same rule.
        String frgtWgt = "称重：" + (StringUtils.isEmpty(item.getFrgtWgt()) ? "无" : item.getFrgtWgt() + "kg");
        viewHolder.setText(R.id.tv_weight1, frgtWgt);
        String frgtVolWgt = "计泡：" + (StringUtils.isEmpty(item.getFrgtVolWgt()) ? "无" : item.getFrgtVolWgt() + "kg");
        viewHolder.setText(R.id.tv_weight2, frgtVolWgt);
        viewHolder.setText(R.id.tv_detail, item.getTrackRecord());
    }
}
