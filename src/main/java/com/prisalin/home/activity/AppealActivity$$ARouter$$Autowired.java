/*
 * Copies the "type" and "item" extras from the launching intent into an AppealActivity's annotated
 * fields when inject is called with that activity.
 */
package com.prisalin.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.home.bean.FineBill;

public class AppealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppealActivity substitute = (AppealActivity)target;
    // A missing "type" extra keeps the field's current value, and the "item" extra is cast to
    // FineBill.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.item = (FineBill)substitute.getIntent().getSerializableExtra("item");
  }
}
