/*
 * Copies the serializable "bmcodeType" extra from the launching Intent of the
 * BmBarcodeVerifyActivity passed to inject into that activity's bmcodeType field.
 */
package com.prisalin.barcodeassignment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.barcodeassignment.bean.BmcodeType;

public class BmBarcodeVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BmBarcodeVerifyActivity substitute = (BmBarcodeVerifyActivity)target;
    // The cast expects a BmcodeType; a missing extra gives null, which leaves the field null.
    substitute.bmcodeType = (BmcodeType)substitute.getIntent().getSerializableExtra("bmcodeType");
  }
}
