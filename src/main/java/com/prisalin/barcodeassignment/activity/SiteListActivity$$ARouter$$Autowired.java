/*
 * Copies the launching Intent's "type" and "seller_type" extras into the matching fields of a
 * SiteListActivity before it loads its list.
 */
package com.prisalin.barcodeassignment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SiteListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SiteListActivity substitute = (SiteListActivity)target;
    // Passing the current value as the default keeps type at 1 when the extra is missing.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // `getStringExtra` returns null when the extra is absent, so that case replaces the default
    // "1" with null.
    substitute.seller_type = substitute.getIntent().getStringExtra("seller_type");

  }
}
