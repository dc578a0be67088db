/*
 * Copies the "payment" serializable extra from the target activity's launching Intent into its
 * payment field whenever ARouter runs injection on it.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.bean.Payment;

public class PaymentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // PaymentDetailActivity.
    PaymentDetailActivity substitute = (PaymentDetailActivity)target;
    substitute.payment = (Payment)substitute.getIntent().getSerializableExtra("payment");
  }
}
