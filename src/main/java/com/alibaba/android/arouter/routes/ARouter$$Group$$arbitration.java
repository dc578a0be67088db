/*
 * Fills the router's route table with four arbitration screens, each keyed by its path and tagged
 * with the "arbitration" group. All four are therefore loaded together when any of them is first
 * looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prisalin.chqapp.activity.ArbitrationReceiptActivity;
import com.prisalin.chqapp.activity.ArbitrationReceiptDetailActivity;
import com.prisalin.chqapp.activity.ArbitrationReceiptEntryActivity;
import com.prisalin.chqapp.activity.WaybillUnsendActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$arbitration implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The params map names the extras the router can inject into the target's fields. Here "type"
    // uses code 8, while other groups register a field of the same name with code 3, so codes are
    // set per destination and not per key name.
    atlas.put("/arbitration/ArbitrationReceiptActivity", RouteMeta.build(RouteType.ACTIVITY, ArbitrationReceiptActivity.class, "/arbitration/arbitrationreceiptactivity", "arbitration", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/arbitration/ArbitrationReceiptDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ArbitrationReceiptDetailActivity.class, "/arbitration/arbitrationreceiptdetailactivity", "arbitration", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/arbitration/ArbitrationReceiptEntryActivity", RouteMeta.build(RouteType.ACTIVITY, ArbitrationReceiptEntryActivity.class, "/arbitration/arbitrationreceiptentryactivity", "arbitration", null, -1, -2147483648));
    atlas.put("/arbitration/WaybillUnsendActivity", RouteMeta.build(RouteType.ACTIVITY, WaybillUnsendActivity.class, "/arbitration/waybillunsendactivity", "arbitration", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, -2147483648));
  }
}
