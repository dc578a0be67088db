/*
 * Copies the news_id, tittle and add_time string extras from the launching intent into the fields
 * of an InsideWorkDetailActivity. The target must be that activity or the cast fails. An extra
 * that is absent leaves its field null.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InsideWorkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InsideWorkDetailActivity substitute = (InsideWorkDetailActivity) target;
    substitute.news_id = substitute.getIntent().getStringExtra("news_id");
    substitute.tittle = substitute.getIntent().getStringExtra("tittle");
    substitute.add_time = substitute.getIntent().getStringExtra("add_time");
  }
}
