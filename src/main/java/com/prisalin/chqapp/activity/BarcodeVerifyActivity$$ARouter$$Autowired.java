/*
 * inject casts the target to BarcodeVerifyActivity and copies the "seller_type" string extra of
 * its launch intent into that field, after fetching the router's SerializationService into a
 * field.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BarcodeVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BarcodeVerifyActivity substitute = (BarcodeVerifyActivity)target;
    substitute.seller_type = substitute.getIntent().getStringExtra("seller_type");
  }
}
