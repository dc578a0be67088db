/*
 * Copies the launching Intent's "code" string extra into BigBagQueryActivity.code, the bag barcode
 * that the activity shows and sends with its queries; an absent extra leaves code null.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigBagQueryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigBagQueryActivity substitute = (BigBagQueryActivity)target;
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}
