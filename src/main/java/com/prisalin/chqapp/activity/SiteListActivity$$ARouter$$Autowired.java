/*
 * Copies route extras into a SiteListActivity's @Autowired fields when ARouter injection runs on
 * it. A field keeps its declared default when its extra is absent. For example, if no "type" extra
 * is sent, type stays at 1.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SiteListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SiteListActivity, and any other object fails this cast with a
    // ClassCastException.
    SiteListActivity substitute = (SiteListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // getStringExtra has no default, so a missing "seller_type" extra keeps the current value
    // ("1").
    if (substitute.getIntent().hasExtra("seller_type")) {
      substitute.seller_type = substitute.getIntent().getStringExtra("seller_type");
    }
  }
}
