/*
 * Copies the url, params and color string extras and the showType int extra from the launching
 * intent into a LandscapeActivity. showType keeps its current value, 0 unless set earlier, when
 * that extra is absent.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LandscapeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LandscapeActivity substitute = (LandscapeActivity) target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.params = substitute.getIntent().getStringExtra("params");
    substitute.color = substitute.getIntent().getStringExtra("color");
    substitute.showType = substitute.getIntent().getIntExtra("showType", substitute.showType);
  }
}
