/*
 * Copies the launching Intent's extra keyed "bundle" into the `bundle` field of a
 * BranchBarcodeAssignActivity, which that activity's init then reads without a null check.
 */
package com.prisalin.barcodeassignment.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BranchBarcodeAssignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up through ARouter, but `inject` does not otherwise read
    // it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BranchBarcodeAssignActivity substitute = (BranchBarcodeAssignActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");

  }
}
