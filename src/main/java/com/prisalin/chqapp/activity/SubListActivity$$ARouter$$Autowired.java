/*
 * Copies the "lb" route extra into a SubListActivity's lb field when ARouter injection runs on it.
 * The field keeps its declared default of 1 when the extra is missing.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubListActivity substitute = (SubListActivity)target;
    substitute.lb = substitute.getIntent().getIntExtra("lb", substitute.lb);
  }
}
