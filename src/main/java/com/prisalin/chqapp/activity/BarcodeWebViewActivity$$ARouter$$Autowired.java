/*
 * Copies the "url", "seller" and "title" string extras from the launching intent into the
 * activity's package-visible fields of the same names, after fetching the router's serialization
 * service.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BarcodeWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BarcodeWebViewActivity substitute = (BarcodeWebViewActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.seller = substitute.getIntent().getStringExtra("seller");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
