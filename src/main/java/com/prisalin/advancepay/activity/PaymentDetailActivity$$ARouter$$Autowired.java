/*
 * Reads the Serializable "payment" extra from the launching Intent into the payment field of a
 * PaymentDetailActivity when ARouter injection runs on it.
 */
package com.prisalin.advancepay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.advancepay.bean.Payment;

public class PaymentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentDetailActivity substitute = (PaymentDetailActivity)target;
    // No default is kept here: a missing extra sets payment to null, and an extra of another type
    // makes the cast throw.
    substitute.payment = (Payment) substitute.getIntent().getSerializableExtra("payment");
  }
}
