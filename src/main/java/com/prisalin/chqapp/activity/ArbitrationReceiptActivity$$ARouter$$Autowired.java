/*
 * Copies the "type" string extra from the launching intent into the type field of the
 * ArbitrationReceiptActivity passed to inject.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArbitrationReceiptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArbitrationReceiptActivity substitute = (ArbitrationReceiptActivity)target;
    // A missing extra leaves type null, and init() then treats a null or empty type as "1".
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
