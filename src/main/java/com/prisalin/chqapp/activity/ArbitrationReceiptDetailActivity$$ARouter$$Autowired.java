/*
 * Copies the parcelable "bundle" extra from the launching intent into the target activity's bundle
 * field, which ArbitrationReceiptDetailActivity.init reads for all its query parameters and
 * summary counts.
 */
package com.prisalin.chqapp.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArbitrationReceiptDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArbitrationReceiptDetailActivity substitute = (ArbitrationReceiptDetailActivity)target;
    // Without a "bundle" extra this assigns null, and init then fails on its first bundle read.
    substitute.bundle = (Bundle)substitute.getIntent().getParcelableExtra("bundle");
  }
}
