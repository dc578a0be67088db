/*
 * Injects BillDetailQueryActivity's showToast from the launching intent's boolean extra
 * "showToast", using the field's current value as the default so an absent extra leaves it
 * unchanged; a SerializationService is also fetched from the router first.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillDetailQueryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillDetailQueryActivity substitute = (BillDetailQueryActivity)target;
    substitute.showToast = substitute.getIntent().getBooleanExtra("showToast", substitute.showToast);
  }
}
