/*
 * Copies the "lb" int extra from the launching Intent into the target activity's lb field, keeping
 * the field's current value when the extra is missing; it also looks up ARouter's serialization
 * service first.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BarcodeAssignInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BarcodeAssignInfoActivity substitute = (BarcodeAssignInfoActivity)target;
    substitute.lb = substitute.getIntent().getIntExtra("lb", substitute.lb);
  }
}
