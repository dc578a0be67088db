/*
 * Copies the "bundle" parcelable extra from the launching intent into the activity's
 * package-visible bundle field, after fetching the router's serialization service, so the activity
 * can read its waybill and seller type from that bundle.
 */
package com.prisalin.chqapp.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BarcodeModifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BarcodeModifyActivity substitute = (BarcodeModifyActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
