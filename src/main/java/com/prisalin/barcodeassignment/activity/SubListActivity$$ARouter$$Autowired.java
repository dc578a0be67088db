/*
 * Copies the int extra "lb" from the launching intent of a SubListActivity into its lb field, and
 * keeps the field's current value when the extra is absent. It also fetches a SerializationService
 * from the router.
 */
package com.prisalin.barcodeassignment.activity;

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
