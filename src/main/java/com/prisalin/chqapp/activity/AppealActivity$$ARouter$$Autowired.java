/*
 * Copies the launching Intent's extras into an AppealActivity through ARouter's ISyringe inject
 * hook. "type" keeps the field's current value when the extra is absent, and "item" becomes null
 * when it is absent.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.bean.FineBill;

public class AppealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppealActivity substitute = (AppealActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.item = (FineBill) substitute.getIntent().getSerializableExtra("item");
  }
}
