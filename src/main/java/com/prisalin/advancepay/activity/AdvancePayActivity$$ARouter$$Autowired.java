/*
 * Copies the "position" int extra from the launching Intent into the position field of an
 * AdvancePayActivity when ARouter injection runs on it.
 */
package com.prisalin.advancepay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdvancePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdvancePayActivity substitute = (AdvancePayActivity)target;
    // The current field value is the default, so a missing extra leaves position unchanged, which
    // is 0 for a new activity.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
