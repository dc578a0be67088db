/*
 * Shows the outcome of an appeal on one FineBill as read-only text. init binds the views, copies
 * the stored user's fields and fills the screen from item only when item is non-null. Type 1 reads
 * the name-style getters and the charger time. Any other type reads appeal type, audit status and
 * handling time, and also reveals the explanation row. With a null item, every view keeps its
 * layout text.
 */
package com.prisalin.chqapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.FineBill;
import com.prisalin.chqapp.utils.SPController;

public class AppealResultActivity extends BaseActivity {

    TextView tvType;
    TextView tvStatus;
    TextView tvReason;
    FineBill item;
    TextView tvTime;
    int type;
    TextView tvRemark;
    LinearLayout llExplain;
    TextView tvExplain;

    public String companyNo;
    public String companyName;
    public String userId;
    public String name;
    public String isManager;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_appeal_result);
        tvType = findViewById(R.id.tv_type);
        tvStatus = findViewById(R.id.tv_status);
        tvReason = findViewById(R.id.tv_reason);
        tvTime = findViewById(R.id.tv_time);
        tvRemark = findViewById(R.id.tv_remark);
        tvExplain = findViewById(R.id.tv_explain);
        llExplain = findViewById(R.id.ll_explain);

        // Each line fetches the current user again from SPController.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();
        isManager = SPController.getInstance().getCurrentUser().getLb();
        if (item != null) {
            if (type == 1) {
                // The empty-string prefix turns a null value into the text "null" rather than
                // passing null to setText.
                tvType.setText("" + item.getAppealTypeName());
                tvStatus.setText(item.getAppealStatusName());
                tvReason.setText("" + item.getAppealReason());
                tvTime.setText(item.getChargerTime());
                tvRemark.setText(item.getRemark());
            } else {
                tvType.setText("" + item.getAppealType());
                tvStatus.setText(item.getAuditStatus());
                tvReason.setText("" + item.getAppealReason());
                tvTime.setText(item.getHandlingTime());
                tvRemark.setText(item.getRemark());
                // The explanation row is made visible only on this branch; for type 1 it keeps the
                // visibility set in the layout.
                llExplain.setVisibility(View.VISIBLE);
                tvExplain.setText(item.getExplain());
            }
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("申诉");
        setTopLeftText("关闭");
    }
}
