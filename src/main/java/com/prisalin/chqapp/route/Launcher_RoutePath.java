/*
 * Gathers the ARouter path strings that screens are registered under and navigated to, including
 * the web view routes opened from push clicks. Each value has the form "/group/Name", and ARouter
 * treats the first segment as the route group. A target's registered path must match its constant
 * exactly, or navigation finds nothing.
 */
package com.prisalin.chqapp.route;

/**
 * 路由地址
 */

public interface Launcher_RoutePath {

    /**
     * Fields of an interface are implicitly public static final, so these are compile-time
     * constants copied into the classes that use them. Changing a value means rebuilding those
     * callers too.
     */
    String LAUNCHER_TEST_ACTIVITY = "/chqapp/TestActivity";
    String LAUNCHER_LOGIN_ACTIVITY = "/chqapp/LoginActivity";
    String LAUNCHER_NOTICE_ACTIVITY = "/chqapp/NoticeActivity";
    String LAUNCHER_CHOOSE_ACCOUNT_ACTIVITY = "/chqapp/ChooseAccountActivity";

    //首页主界面
    String LAUNCHER_MAIN_ACTIVITY = "/chqapp/Home";

    //主界面tab的备份
    String LAUNCHER_MAIN_ACTIVITY_BACKUP = "/chqapp/MainActivityBackup";

    String LAUNCHER_CAPTRUE_ACTIVITY  = "/chqapp/CaptureActivity";
    String LAUNCHER_AD_ACTIVITY  = "/chqapp/AdActivity";
    /**
     * LAUNCHER_WEBVIEW_ACTIVITY is the target for push messages that carry a pageType and takes
     * url and title extras. LAUNCHER_WEBVIEW_TITLE_ACTIVITY is the target for linkType "1" and
     * receives only url.
     */
    String LAUNCHER_WEBVIEW_ACTIVITY="/chqapp/WebViewActivity";
    String LAUNCHER_WEBVIEW_TITLE_ACTIVITY="/chqapp/WebViewTitleActivity";
    String LAUNCHER_WEBVIEW_NEW_ACTIVITY="/chqapp/WebViewNewActivity";//跳转新的web容器
    String LAUNCHER_LANDSCAPE_ACTIVITY="/chqapp/LandscapeActivity";//横屏Activity
    String LAUNCHER_SYSTEM_MESSAGE_ACTIVITY="/chqapp/SystemMessageActivity";//系统消息
    String LAUNCHER_GPT_ACTIVITY = "/chqapp/YdGptH5Activity";

    /**
     * These routes belong to the mine group, so MINE_WEBVIEW_ACTIVITY has its own registration and
     * is separate from the chqapp web views.
     */
    String MINE_ABOUT_US_ACTIVITY ="/mine/AboutUsActivity";
    String MINE_VERSION_MANAGER_ACTIVITY = "/mine/VersionManagerActivity";
    String MINE_WEBVIEW_ACTIVITY = "/mine/WebviewActivity";
    String MINE_FEEDBACK_ACTIVITY = "/mine/FeedbackActivity";
    String MINE_CHANGE_ACCOUNT_ACTIVITY = "/mine/ChangeAccountActivity";
    String MINE_CHANGE_BRANCH_ACTIVITY = "/mine/ChangeBranchActivity";

    /**
     * LAUNCHER_SEARCH_ACTIVITY is declared among the home routes, but its path is in the chqapp
     * group. ARouter groups by the path, not by where the constant sits.
     */
    String  HOME_APPEAL_ACTIIVITY="/home/AppealActivity";
    String  HOME_APPEAL_RESULT_ACTIIVITY="/home/AppealResultActivity";
    String  HOME_APPLICANT_ACTIIVITY="/home/ApplicantActivity";
    String  HOME_ORDER_COUNT_ACTIIVITY="/home/OrderCountActivity";
    String  HOME_SETTING_ACTIVITY="/home/SettingActivity";
    String  HOME_FINE_BILL_ACTIIVITY="/home/FineBillActivity";
    String  HOME_FINE_BILL_ENTRY_ACTIIVITY="/home/FineBillEntryActivity";
    String  HOME_PROCESS_APPLY_ACTIIVITY="/home/ProcessApplyActivity";
    String  CALL_PHONE_ACTIVITY="/home/CallPhoneActivity";
    String  HOME_SOA_PROCESS_ACTIIVITY="/home/SoaProcessActivity";
    String  HELLO_BOSS_ACTIVITY="/home/HelloBossActivity";
    String  LAUNCHER_SEARCH_ACTIVITY="/chqapp/SearchActivity";
    String  HOME_SERVICE_BOARD_ACTIIVITY="/home/ServiceBoardActivity";
    String  HOME_CHOOSE_BANK_ACTIIVITY="/home/ChooseBankActivity";

    /**
     * All of these share the advancepay group.
     */
    String ADVANCEPAY_RECHARGE_ACTIVITY = "/advancepay/RechargeActivity";
    String ADVANCEPAY_ACTIVITY = "/advancepay/AdvancePayActivity";
    String ADVANCEPAY_BILLDETAIL_QUERY_ACTIVITY = "/advancepay/BillDetailQueryActivity";
    String ADVANCEPAY_PAYMENT_DETAIL_ACTIVITY = "/advancepay/PaymentDetailActivity";
    String ADVANCEPAY_PRETRANSFER_FUND_ACTIVITY = "/advancepay/PreTransferFundActivity";

    //通用界面
    String COMMON_COURIER_ACTIVITY = "/common/CourierActivity";
    /**
     * This shares the common group with COMMON_COURIER_ACTIVITY.
     */
    String COMMON_COMPANY_ACTIVITY = "/common/CompanyActivity";

    //条码分配业务模块之 界面路由地址
    String BA_BARCODE_MODIFY_ACTIVITY       = "/barcodeassignment/BarcodeModifyActivity";
    /**
     * BA_WEBVIEW_TITLE_ACTIVITY below reuses the WebViewTitleActivity name from a chqapp route. It
     * sits in the barcodeassignment group, so the two paths differ and point to different
     * registrations.
     */
    String BA_BM_BARCODE_MODIFY_ACTIVITY    = "/barcodeassignment/BmBarcodeModifyActivity";
    String BA_BARCODE_VERIFY_ACTIVITY       = "/barcodeassignment/BarcodeVerifyActivity";
    String BA_BM_BARCODE_VERIFY_ACTIVITY    = "/barcodeassignment/BmBarcodeVerifyActivity";
    String BA_DISTRIBUTION_ACTIVITY         = "/barcodeassignment/BarcodeDistributionActivity";
    String BA_LIST_ACTIVITY                 = "/barcodeassignment/ListActivity";
    String BA_SUB_LIST_ACTIVITY             = "/barcodeassignment/SubListActivity";
    String BA_SITE_LIST_ACTIVITY            = "/barcodeassignment/SiteListActivity";
    String BA_WEBVIEW_TITLE_ACTIVITY        = "/barcodeassignment/WebViewTitleActivity";
    String BA_BRANCH_BARCODE_ASSIGN_ACTIVITY= "/barcodeassignment/BranchBarcodeAssignActivity";
    String BA_BARCODE_ASSIGN_ACTIVITY       = "/barcodeassignment/BarcodeAssignActivity";
    String BA_BARCODE_ASSIGN_ENTRY_ACTIVITY = "/barcodeassignment/BarcodeAssignEntryActivity";
    String BA_BARCODE_ASSIGN_INFO_ACTIVITY  = "/barcodeassignment/BarcodeAssignInfoActivity";
    String BA_BM_LIST_ACTIVITY              = "/barcodeassignment/BmListActivity";
    String BA_BM_SITE_LIST_ACTIVITY         = "/barcodeassignment/BmSiteListActivity";
    String BA_ALLOWANCE_ACTIVITY            = "/barcodeassignment/BarcodeAllowanceActivity";

    //快件签收保证金业务模块之 界面路由地址
    String EXPRESS_ORDER_SEARCH_ACTIVITY = "/express/OrderSearchActivity";
    /**
     * These share the express group with EXPRESS_ORDER_SEARCH_ACTIVITY.
     */
    String EXPRESS_ORDER_QUERY_ACTIVITY = "/express/OrderQueryActivity";
    String EXPRESS_BIGBAG_QUERY_ACTIVITY = "/express/BigBagQueryActivity";

    //仲裁图片业务模块之 界面路由地址
    String ARBITRATION_RECEIPT_ACTIVITY = "/arbitration/ArbitrationReceiptActivity";
    /**
     * These routes belong to the arbitration group.
     */
    String ARBITRATION_RECEIPT_ENTRY_ACTIVITY = "/arbitration/ArbitrationReceiptEntryActivity";
    String ARBITRATION_RECEIPT_DETAIL_ACTIVITY = "/arbitration/ArbitrationReceiptDetailActivity";
    /**
     * This constant has no ARBITRATION prefix, but its path is still in the arbitration group.
     */
    String WAYBILL_UNSEND_ACTIVITY = "/arbitration/WaybillUnsendActivity";

    ///工作子模块
    String WORK_SEARCH_ACTIVITY = "/work/WorkSearchActivity";
    /**
     * These share the work group with WORK_SEARCH_ACTIVITY.
     */
    String WORK_FILE_DISPLAY_ACTIVITY = "/work/FileDisplayActivity";
    String WORK_INSIDEWORK_DETAIL_ACTIVITY = "/work/InsideWorkDetailActivity";

    //政策查询
    String LAUNCHER_POLICY_QUERY_ENTRY_ACTIVITY = "/chqapp/PolicyQueryEntryActivity";
}
