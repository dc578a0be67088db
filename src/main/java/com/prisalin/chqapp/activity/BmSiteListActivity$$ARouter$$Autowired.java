/*
 * Copies the "type" int extra from the launching intent into a BmSiteListActivity's type field,
 * and keeps the field's current value (1 by default) when the extra is absent.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BmSiteListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BmSiteListActivity substitute = (BmSiteListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
