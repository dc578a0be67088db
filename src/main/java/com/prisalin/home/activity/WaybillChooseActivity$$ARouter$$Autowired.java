/*
 * Copies the launching Intent's extras into the fields of the WaybillChooseActivity passed as
 * target, so inject has to run before that activity reads item, start_tm or end_tm.
 */
package com.prisalin.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.bean.PickWarn;

public class WaybillChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaybillChooseActivity substitute = (WaybillChooseActivity)target;
    // getSerializableExtra returns null when there is no "item" extra, and the cast then leaves
    // item null.
    substitute.item = (PickWarn)substitute.getIntent().getSerializableExtra("item");
    substitute.start_tm = substitute.getIntent().getStringExtra("start_tm");
    substitute.end_tm = substitute.getIntent().getStringExtra("end_tm");
  }
}
