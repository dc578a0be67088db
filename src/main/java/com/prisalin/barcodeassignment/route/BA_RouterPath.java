/*
 * Holds route path strings for the barcode assignment module, one per screen, each under the
 * "/barcodeassignment/" prefix and named after an activity. The constants are grouped: assign,
 * modify and verify screens first, then list and distribution screens, then the Bm-named screens,
 * then site and branch screens. Callers pass these values as route keys, so each one must stay
 * unique and must match the path registered for its activity.
 */
package com.prisalin.barcodeassignment.route;

public class BA_RouterPath {

    public static final String BA_BARCODE_ASSIGN_INFO_ACTIVITY = "/barcodeassignment/BarcodeAssignInfoActivity";
    public static final String BA_BARCODE_ASSIGN_ENTRY_ACTIVITY = "/barcodeassignment/BarcodeAssignEntryActivity";
    public static final String BA_BARCODE_ASSIGN_ACTIVITY = "/barcodeassignment/BarcodeAssignActivity";
    public static final String BA_BARCODE_MODIFY_ACTIVITY = "/barcodeassignment/BarcodeModifyActivity";
    public static final String BA_BARCODE_VERIFY_ACTIVITY = "/barcodeassignment/BarcodeVerifyActivity";

    /**
     * List, sub-list and distribution screen paths.
     */
    public static final String BA_LIST_ACTIVITY = "/barcodeassignment/ListActivity";
    public static final String BA_SUB_LIST_ACTIVITY = "/barcodeassignment/SubListActivity";
    public static final String BA_DISTRIBUTION_ACTIVITY = "/barcodeassignment/BarcodeDistributionActivity";

    public static final String BA_ALLOWANCE_ACTIVITY = "/barcodeassignment/BarcodeAllowanceActivity";

    /**
     * Bm-named counterparts of the list, site, assign, modify and verify screens.
     */
    public static final String BA_BM_LIST_ACTIVITY = "/barcodeassignment/BmListActivity";
    public static final String BA_BM_SITE_LIST_ACTIVITY = "/barcodeassignment/BmSiteListActivity";
    public static final String BA_BM_BARCODE_ASSIGN_ACTIVITY = "/barcodeassignment/BmBarcodeAssignActivity";
    public static final String BA_BM_BARCODE_MODIFY_ACTIVITY = "/barcodeassignment/BmBarcodeModifyActivity";
    public static final String BA_BM_BARCODE_VERIFY_ACTIVITY = "/barcodeassignment/BmBarcodeVerifyActivity";

    /**
     * Site list and branch assignment screen paths.
     */
    public static final String BA_SITE_LIST_ACTIVITY = "/barcodeassignment/SiteListActivity";
    public static final String BA_BRANCH_BARCODE_ASSIGN_ACTIVITY = "/barcodeassignment/BranchBarcodeAssignActivity";


}
