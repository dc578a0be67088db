/*
 * Copies the "waybill" and "bmcodeType" serializable extras from the launching Intent into the
 * matching public fields of BmBarcodeModifyActivity when inject runs.
 */
package com.prisalin.barcodeassignment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.barcodeassignment.bean.Bmcode;
import com.prisalin.barcodeassignment.bean.BmcodeType;

public class BmBarcodeModifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a BmBarcodeModifyActivity. An absent extra leaves its field
    // null.
    BmBarcodeModifyActivity substitute = (BmBarcodeModifyActivity)target;
    substitute.waybill = (Bmcode) substitute.getIntent().getSerializableExtra("waybill");
    substitute.bmcodeType = (BmcodeType) substitute.getIntent().getSerializableExtra("bmcodeType");
  }
}
