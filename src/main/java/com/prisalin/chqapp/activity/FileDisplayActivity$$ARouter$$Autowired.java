package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class FileDisplayActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    FileDisplayActivity substitute = (FileDisplayActivity) target;
    substitute.mFileName = substitute.getIntent().getStringExtra("mFileName");
    substitute.mFilePath = substitute.getIntent().getStringExtra("mFilePath");
  }
}
