/*
 * An ARouter ISyringe for OrderSearchActivity: inject looks up the SerializationService, then
 * copies the intent's "scanData" string extra into the activity's code field.
 */
package com.prisalin.express.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderSearchActivity substitute = (OrderSearchActivity)target;
    // Overwrites the field's "" default and may set it to null, which init then turns back into
    // "".
    substitute.code = substitute.getIntent().getStringExtra("scanData");
  }
}
