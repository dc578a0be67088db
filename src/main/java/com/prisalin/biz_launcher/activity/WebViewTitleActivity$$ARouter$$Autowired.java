/*
 * Copies launch extras from the target activity's Intent into its autowired fields when inject
 * runs. A string field becomes null when its extra is absent.
 */
package com.prisalin.biz_launcher.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewTitleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewTitleActivity substitute = (WebViewTitleActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.color = substitute.getIntent().getStringExtra("color");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.interfaceName = substitute.getIntent().getStringExtra("interfaceName");
    // The field's current value is the fallback, so an absent extra leaves show_type at the int
    // default 0 unless it was already set.
    substitute.show_type = substitute.getIntent().getIntExtra("show_type", substitute.show_type);
  }
}
