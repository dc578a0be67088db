/*
 * Registers three express-query screens under the "express" group by putting one RouteMeta per
 * path into the router's route table. All three accept one injectable extra named code with the
 * same type code 8, so a caller can pass the same extra to any of them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prisalin.chqapp.activity.BigBagQueryActivity;
import com.prisalin.chqapp.activity.OrderQueryActivity;
import com.prisalin.chqapp.activity.OrderSearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$express implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/express/BigBagQueryActivity", RouteMeta.build(RouteType.ACTIVITY, BigBagQueryActivity.class, "/express/bigbagqueryactivity", "express", new HashMap<String, Integer>() {{put("code", 8); }}, -1, -2147483648));
    atlas.put("/express/OrderQueryActivity", RouteMeta.build(RouteType.ACTIVITY, OrderQueryActivity.class, "/express/orderqueryactivity", "express", new HashMap<String, Integer>() {{put("code", 8); }}, -1, -2147483648));
    // As on every entry here, the key and the lower-cased third argument spell the same path and
    // differ only in letter case.
    atlas.put("/express/OrderSearchActivity", RouteMeta.build(RouteType.ACTIVITY, OrderSearchActivity.class, "/express/ordersearchactivity", "express", new HashMap<String, Integer>() {{put("code", 8); }}, -1, -2147483648));
  }
}
