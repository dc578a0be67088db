/*
 * Fills the target BarcodeModifyActivity's bundle field from the intent's Parcelable extra named
 * "bundle". inject must run before the activity's init reads that field, or init fails on a null
 * bundle.
 */
package com.prisalin.barcodeassignment.activity;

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
