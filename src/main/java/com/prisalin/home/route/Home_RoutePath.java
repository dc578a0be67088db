/*
 * Holds the route path strings for the home module's screens, in the same "/group/Name" form that
 * HttpManager passes to ARouter for the login screen. Interface fields are implicitly public
 * static final, so any module can reference these as constants. Each value's first segment is
 * "/home/", which ARouter takes as the route group by default. Changing a value therefore also has
 * to match the path declared on the target activity, or navigation to it will not resolve.
 */
package com.prisalin.home.route;

/**
 * @ProjectName: YD_APP
 * @Package: com.prisalin.home.route
 * @ClassName: Home_RoutePath
 * @Description: 首页模块路由路径配置文件
 */
public interface Home_RoutePath
{
    //=====================home模块路由片段==============================

    //============================================
    // 思维数据平台控制台界面
    String HOME_COCKPIT_ACTIIVITY = "/home/CockpitActivity";
    //分公司驾驶舱时效、签收、揽件界面
    String HOME_BRANCH_COCKPIT_ACTIIVITY = "/home/BranchCockpitActivity";
    //订单统计界面
    String HOME_ORDER_COUNT_ACTIIVITY = "/home/OrderCountActivity";
    //服务播报界面
    String HOME_SERVICE_BOARD_ACTIIVITY = "/home/ServiceBoardActivity";
    //订单管控界面
    String HOME_ORDER_CTRL_ACTIIVITY = "/home/OrderCtrlActivity";
    //分公司订单管控界面
    String HOME_BRANCH_ORDER_CTRL_ACTIIVITY = "/home/BranchOrderCtrlActivity";
    //告警范围设置界面
    String HOME_ALERT_RANGE_SETTING_ACTIIVITY = "/home/AlertRangeSettingActivity";
    //申诉界面
    String HOME_APPEAL_ACTIIVITY = "/home/AppealActivity";
    //申诉结果界面
    String HOME_APPEAL_RESULT_ACTIIVITY = "/home/AppealResultActivity";
    //申请解除控制界面
    String HOME_APPLICANT_ACTIIVITY = "/home/ApplicantActivity";
    //控制详情明细界面
    String HOME_ORDER_CTRL_DETAIL_ACTIIVITY = "/home/OrderCtrlDetailActivity";
    //============================================
    //扣款单号录入界面
    String HOME_FINE_BILL_ENTRY_ACTIIVITY = "/home/FineBillEntryActivity";
    //选择银行界面
    String HOME_CHOOSE_BANK_ACTIIVITY = "/home/ChooseBankActivity";
    //扣款单缴款界面
    String HOME_FINE_BILL_ACTIIVITY = "/home/FineBillActivity";
    //费用申请流程模块
    String HOME_PROCESS_APPLY_ACTIIVITY = "/home/ProcessApplyActivity";
    //soa流程模板
    String HOME_SOA_PROCESS_ACTIIVITY = "/home/SoaProcessActivity";
    //运单选择界面
    String HOME_WAYBILL_CHOOSE_ACTIIVITY = "/home/WaybillChooseActivity";

    /**
     * These three entries follow the same "/home/" group and naming pattern as the rest of the
     * interface.
     */
    String HOME_ONEKEY_PICK_ACTIIVITY="/home/OneKeyPickActivity";
    String HOME_ONEKEY_SIGN_ACTIIVITY="/home/OneKeySignActivity";
    String HOME_ONEKEY_PICK_ENTRY_ACTIIVITY="/home/OneKeyPickEntryActivity";
}
