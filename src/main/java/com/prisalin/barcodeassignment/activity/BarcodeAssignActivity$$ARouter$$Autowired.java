/*
 * Fills the target activity's seller_type field from the Intent's "type" string extra through
 * ARouter injection. The target must be a BarcodeAssignActivity.
 */
package com.prisalin.barcodeassignment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BarcodeAssignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BarcodeAssignActivity substitute = (BarcodeAssignActivity)target;
    // getStringExtra returns null when the extra is absent, and that null replaces the field's
    // default of "2".
    substitute.seller_type = substitute.getIntent().getStringExtra("type");
  }
}
