/*
 * Copies the "url" and "title" string extras of the launching intent into the matching fields of
 * the MineWebviewActivity passed to inject, after fetching a SerializationService from ARouter; an
 * absent extra leaves its field null.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineWebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineWebviewActivity substitute = (MineWebviewActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
