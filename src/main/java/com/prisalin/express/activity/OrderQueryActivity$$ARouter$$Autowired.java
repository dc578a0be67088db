/*
 * An ARouter ISyringe for OrderQueryActivity: inject looks up the SerializationService, then
 * copies the intent's "code" string extra into the activity's code field.
 */
package com.prisalin.express.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderQueryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderQueryActivity substitute = (OrderQueryActivity)target;
    // Yields null when the launching intent carries no "code" extra.
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}
