/*
 * Shows the outcome of an appeal for a fine bill passed in through the "item" extra. The injected
 * type decides which bill getters fill each text view. Type 1 fills type, status, reason, time and
 * remark. Any other value reads different type, status and time getters and also shows the
 * explanation row.
 */
package com.prisalin.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.utils.SPController;
import com.prisalin.home.R;
import com.prisalin.home.bean.FineBill;

public class AppealResultActivity extends BaseActivity {

    public  String companyNo;
    public  String companyName;
    public  String userId;
    public  String name;
    public  String isManager;
    @Autowired
    int type;

    @Autowired
    FineBill item;

    TextView tvType, tvStatus, tvReason, tvTime, tvRemark, tvExplain;
    LinearLayout llExplain;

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
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();
        isManager = SPController.getInstance().getCurrentUser().getLb();
        // With no bill passed, every label keeps its layout default.
        if(item!=null) {
            if(type==1) {
                // Concatenating with an empty string turns the value into text, so a null shows as
                // "null".
                tvType.setText(""+item.getAppealTypeName());
                tvStatus.setText(item.getAppealStatusName());
                tvReason.setText(""+item.getAppealReason());
                tvTime.setText(item.getChargerTime());
                tvRemark.setText(item.getRemark());
            } else {
                tvType.setText(""+item.getAppealType());
                tvStatus.setText(item.getAuditStatus());
                tvReason.setText(""+item.getAppealReason());
                tvTime.setText(item.getHandlingTime());
                tvRemark.setText(item.getRemark());
                // The explanation row is made visible only in this branch, for bills whose type is
                // not 1.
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
    }
}
