/*
 * When ARouter injection runs, this copies the "action" string extra from TestActivity's launching
 * intent into its action field.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 为 TestActivity 注入 Intent 中的 action 参数
 */
public class TestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestActivity substitute = (TestActivity)target;
    // getStringExtra gives null when the intent carries no "action" extra.
    substitute.action = substitute.getIntent().getStringExtra("action");
  }
}
