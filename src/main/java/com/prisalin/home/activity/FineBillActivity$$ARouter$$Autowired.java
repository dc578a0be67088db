/*
 * Copies the launching intent's int extra "type" into FineBillActivity.type when inject is handed
 * the activity; without that extra the field keeps its current value, which is zero on a fresh
 * instance.
 */
package com.prisalin.home.activity;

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
