/*
 * Registers sixteen barcode-assignment routes in the router's shared table under the
 * "barcodeassignment" group. Each put maps a path to a RouteMeta holding the destination activity,
 * the lower-cased path, the group, the injectable extras with their type codes, and the priority
 * and extra values. Because the table is a Map, a second put with an existing key replaces the
 * earlier entry, so every path string in this group must stay unique.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prisalin.chqapp.activity.BarcodeAllowanceActivity;
import com.prisalin.chqapp.activity.BarcodeAssignActivity;
import com.prisalin.chqapp.activity.BarcodeAssignEntryActivity;
import com.prisalin.chqapp.activity.BarcodeAssignInfoActivity;
import com.prisalin.chqapp.activity.BarcodeDistributionActivity;
import com.prisalin.chqapp.activity.BarcodeModifyActivity;
import com.prisalin.chqapp.activity.BarcodeVerifyActivity;
import com.prisalin.chqapp.activity.BarcodeWebViewActivity;
import com.prisalin.chqapp.activity.BmBarcodeModifyActivity;
import com.prisalin.chqapp.activity.BmBarcodeVerifyActivity;
import com.prisalin.chqapp.activity.BmListActivity;
import com.prisalin.chqapp.activity.BmSiteListActivity;
import com.prisalin.chqapp.activity.BranchBarcodeAssignActivity;
import com.prisalin.chqapp.activity.ListActivity;
import com.prisalin.chqapp.activity.SiteListActivity;
import com.prisalin.chqapp.activity.SubListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$barcodeassignment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes with no injectable extras pass null rather than an empty map. All sixteen entries
    // pass -1 and Integer.MIN_VALUE as the last two arguments.
    atlas.put("/barcodeassignment/BarcodeAllowanceActivity", RouteMeta.build(RouteType.ACTIVITY, BarcodeAllowanceActivity.class, "/barcodeassignment/barcodeallowanceactivity", "barcodeassignment", null, -1, -2147483648));
    atlas.put("/barcodeassignment/BarcodeAssignActivity", RouteMeta.build(RouteType.ACTIVITY, BarcodeAssignActivity.class, "/barcodeassignment/barcodeassignactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/barcodeassignment/BarcodeAssignEntryActivity", RouteMeta.build(RouteType.ACTIVITY, BarcodeAssignEntryActivity.class, "/barcodeassignment/barcodeassignentryactivity", "barcodeassignment", null, -1, -2147483648));
    atlas.put("/barcodeassignment/BarcodeAssignInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BarcodeAssignInfoActivity.class, "/barcodeassignment/barcodeassigninfoactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("lb", 3); }}, -1, -2147483648));
    atlas.put("/barcodeassignment/BarcodeDistributionActivity", RouteMeta.build(RouteType.ACTIVITY, BarcodeDistributionActivity.class, "/barcodeassignment/barcodedistributionactivity", "barcodeassignment", null, -1, -2147483648));
    atlas.put("/barcodeassignment/BarcodeModifyActivity", RouteMeta.build(RouteType.ACTIVITY, BarcodeModifyActivity.class, "/barcodeassignment/barcodemodifyactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, -2147483648));
    // seller_type is registered with code 8 here and again on SiteListActivity, so both screens
    // describe that extra with the same type.
    atlas.put("/barcodeassignment/BarcodeVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, BarcodeVerifyActivity.class, "/barcodeassignment/barcodeverifyactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("seller_type", 8); }}, -1, -2147483648));
    // Two extras are declared in one double-brace initializer, which builds an anonymous HashMap
    // subclass. bmcodeType uses code 9 here and on the verify route below, so both registrations
    // describe it with the same type.
    atlas.put("/barcodeassignment/BmBarcodeModifyActivity", RouteMeta.build(RouteType.ACTIVITY, BmBarcodeModifyActivity.class, "/barcodeassignment/bmbarcodemodifyactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("waybill", 9); put("bmcodeType", 9); }}, -1, -2147483648));
    atlas.put("/barcodeassignment/BmBarcodeVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, BmBarcodeVerifyActivity.class, "/barcodeassignment/bmbarcodeverifyactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("bmcodeType", 9); }}, -1, -2147483648));
    atlas.put("/barcodeassignment/BmListActivity", RouteMeta.build(RouteType.ACTIVITY, BmListActivity.class, "/barcodeassignment/bmlistactivity", "barcodeassignment", null, -1, -2147483648));
    // "type" carries code 3 here and on SiteListActivity but code 8 on BarcodeAssignActivity. The
    // code follows each activity's own field, not the key name.
    atlas.put("/barcodeassignment/BmSiteListActivity", RouteMeta.build(RouteType.ACTIVITY, BmSiteListActivity.class, "/barcodeassignment/bmsitelistactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/barcodeassignment/BranchBarcodeAssignActivity", RouteMeta.build(RouteType.ACTIVITY, BranchBarcodeAssignActivity.class, "/barcodeassignment/branchbarcodeassignactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/barcodeassignment/ListActivity", RouteMeta.build(RouteType.ACTIVITY, ListActivity.class, "/barcodeassignment/listactivity", "barcodeassignment", null, -1, -2147483648));
    // One route can mix codes: seller_type is 8 and type is 3 here, and each code describes only
    // the field of the same name.
    atlas.put("/barcodeassignment/SiteListActivity", RouteMeta.build(RouteType.ACTIVITY, SiteListActivity.class, "/barcodeassignment/sitelistactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("seller_type", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/barcodeassignment/SubListActivity", RouteMeta.build(RouteType.ACTIVITY, SubListActivity.class, "/barcodeassignment/sublistactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("lb", 3); }}, -1, -2147483648));
    // The path segment WebViewTitleActivity does not match the class, which is
    // BarcodeWebViewActivity. This route stays separate from /chqapp/WebViewTitleActivity only
    // because the group prefix differs, so callers must use the full path to reach this one.
    atlas.put("/barcodeassignment/WebViewTitleActivity", RouteMeta.build(RouteType.ACTIVITY, BarcodeWebViewActivity.class, "/barcodeassignment/webviewtitleactivity", "barcodeassignment", new HashMap<String, Integer>() {{put("seller", 8); put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
