/*
 * Copies the "position", "changed" and "status" int extras from the launching intent into
 * AdvancePayActivity's package-private fields. When an extra is absent, the getter falls back to
 * the field's current value, so the default stays.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdvancePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdvancePayActivity substitute = (AdvancePayActivity)target;
    // Example: no "position" extra leaves position at 0, which selects the first tab.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.changed = substitute.getIntent().getIntExtra("changed", substitute.changed);
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
