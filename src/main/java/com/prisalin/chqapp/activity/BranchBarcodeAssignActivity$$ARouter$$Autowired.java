/*
 * Fills a BranchBarcodeAssignActivity's bundle field from the launching intent's "bundle"
 * parcelable extra, leaving it null when the extra is absent; init then reads lb and barcode from
 * that field.
 */
package com.prisalin.chqapp.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BranchBarcodeAssignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BranchBarcodeAssignActivity substitute = (BranchBarcodeAssignActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
