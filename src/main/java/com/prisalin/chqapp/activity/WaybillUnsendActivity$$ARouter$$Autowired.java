/*
 * Injects the ARouter-autowired field of WaybillUnsendActivity: inject casts the target to that
 * activity, fetches the SerializationService through ARouter, and sets the activity's bundle from
 * the launching Intent's parcelable extra named "bundle".
 */
package com.prisalin.chqapp.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaybillUnsendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaybillUnsendActivity substitute = (WaybillUnsendActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
