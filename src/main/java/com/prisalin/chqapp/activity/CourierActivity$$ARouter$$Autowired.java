/*
 * Copies the "cpCode" string extra from the target's launch intent into its cpCode field when
 * ARouter injects it; the target must be a CourierActivity or the cast fails.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourierActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourierActivity substitute = (CourierActivity)target;
    substitute.cpCode = substitute.getIntent().getStringExtra("cpCode");
  }
}
