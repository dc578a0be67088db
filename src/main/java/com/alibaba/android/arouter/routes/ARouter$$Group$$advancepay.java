/*
 * Registers five advance-payment screens under the "advancepay" group by putting one RouteMeta per
 * path into the route table passed to loadInto. Each key is the mixed-case path callers navigate
 * with. Each value carries the target activity, a lower-cased copy of the path, the group name,
 * and a map from injectable extra names to integer type codes, or null when a screen takes none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.prisalin.chqapp.activity.AdvancePayActivity;
import com.prisalin.chqapp.activity.BillDetailQueryActivity;
import com.prisalin.chqapp.activity.PaymentDetailActivity;
import com.prisalin.chqapp.activity.PreTransferFundActivity;
import com.prisalin.chqapp.activity.RechargeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$advancepay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The shared code 3 on position, changed and status means the three extras are registered with
    // one type. If a matching field's type changes in the activity, its code here must change with
    // it.
    atlas.put("/advancepay/AdvancePayActivity", RouteMeta.build(RouteType.ACTIVITY, AdvancePayActivity.class, "/advancepay/advancepayactivity", "advancepay", new HashMap<String, Integer>() {{put("position", 3); put("changed", 3); put("status", 3); }}, -1, -2147483648));
    atlas.put("/advancepay/BillDetailQueryActivity", RouteMeta.build(RouteType.ACTIVITY, BillDetailQueryActivity.class, "/advancepay/billdetailqueryactivity", "advancepay", new HashMap<String, Integer>() {{put("showToast", 0); }}, -1, -2147483648));
    atlas.put("/advancepay/PaymentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PaymentDetailActivity.class, "/advancepay/paymentdetailactivity", "advancepay", new HashMap<String, Integer>() {{put("payment", 9); }}, -1, -2147483648));
    atlas.put("/advancepay/PreTransferFundActivity", RouteMeta.build(RouteType.ACTIVITY, PreTransferFundActivity.class, "/advancepay/pretransferfundactivity", "advancepay", null, -1, -2147483648));
    atlas.put("/advancepay/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/advancepay/rechargeactivity", "advancepay", null, -1, -2147483648));
  }
}
