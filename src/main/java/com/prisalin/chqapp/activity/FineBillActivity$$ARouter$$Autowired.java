/*
 * Copies the "type" int extra from the target FineBillActivity's launching Intent into its type
 * field, keeping the field's current value when the extra is absent, after fetching the router's
 * SerializationService.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FineBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FineBillActivity substitute = (FineBillActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
