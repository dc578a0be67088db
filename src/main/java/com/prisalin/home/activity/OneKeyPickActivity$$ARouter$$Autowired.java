/*
 * When inject is called with an OneKeyPickActivity, it sets that activity's warning_value from the
 * launching Intent's "warning_value" double extra. If the extra is absent, the field's current
 * value is kept.
 */
package com.prisalin.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OneKeyPickActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OneKeyPickActivity substitute = (OneKeyPickActivity)target;
    substitute.warning_value = substitute.getIntent().getDoubleExtra("warning_value", substitute.warning_value);
  }
}
