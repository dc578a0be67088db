/*
 * Registers the company and courier screens in the router's route table under the "common" group,
 * keyed by their mixed-case paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prisalin.chqapp.activity.CompanyActivity;
import com.prisalin.chqapp.activity.CourierActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/CompanyActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyActivity.class, "/common/companyactivity", "common", null, -1, -2147483648));
    // Only the courier route declares an injectable extra, cpCode with code 8; the company route
    // passes null and takes none.
    atlas.put("/common/CourierActivity", RouteMeta.build(RouteType.ACTIVITY, CourierActivity.class, "/common/courieractivity", "common", new HashMap<String, Integer>() {{put("cpCode", 8); }}, -1, -2147483648));
  }
}
