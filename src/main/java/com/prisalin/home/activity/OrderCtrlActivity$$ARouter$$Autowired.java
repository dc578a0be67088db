/*
 * Copies the launch Intent's extras into OrderCtrlActivity's public fields, one key per field,
 * through ARouter's ISyringe autowiring contract.
 */
package com.prisalin.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderCtrlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCtrlActivity substitute = (OrderCtrlActivity)target;
    substitute.companyNo = substitute.getIntent().getStringExtra("companyNo");
    substitute.companyName = substitute.getIntent().getStringExtra("companyName");
    // hasBranch falls back to its own current value when the extra is absent. The string fields
    // become null instead, which is what the isEmpty checks in OrderCtrlActivity.init fall back
    // from.
    substitute.hasBranch = substitute.getIntent().getBooleanExtra("hasBranch", substitute.hasBranch);
    substitute.startDate = substitute.getIntent().getStringExtra("startDate");
    substitute.endDate = substitute.getIntent().getStringExtra("endDate");
    substitute.src = substitute.getIntent().getStringExtra("src");
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
  }
}
