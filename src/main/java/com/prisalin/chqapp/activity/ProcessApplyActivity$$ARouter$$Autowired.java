/*
 * Copies the token, topDefName and entityName string extras of the launching intent into the
 * target's fields. The target must be a ProcessApplyActivity or the cast fails, and an absent
 * extra leaves its field null.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProcessApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProcessApplyActivity substitute = (ProcessApplyActivity)target;
    substitute.token = substitute.getIntent().getStringExtra("token");
    substitute.topDefName = substitute.getIntent().getStringExtra("topDefName");
    substitute.entityName = substitute.getIntent().getStringExtra("entityName");
  }
}
