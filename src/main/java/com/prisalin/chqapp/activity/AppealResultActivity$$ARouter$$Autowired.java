/*
 * Copies the launching Intent's extras into an AppealResultActivity through ARouter's ISyringe
 * inject hook. "type" falls back to its current value when absent, and "item" becomes null when
 * absent, a case the result screen checks.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.bean.FineBill;

public class AppealResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppealResultActivity substitute = (AppealResultActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.item = (FineBill) substitute.getIntent().getSerializableExtra("item");
  }
}
