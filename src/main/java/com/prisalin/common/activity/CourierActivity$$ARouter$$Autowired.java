/*
 * Copies the "cpCode" string extra from the launching intent into CourierActivity.cpCode; this
 * must run before getSite sends that value, and an absent extra leaves it null.
 */
package com.prisalin.common.activity;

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
