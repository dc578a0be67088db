/*
 * Copies extras from the launching Intent into the matching fields of a BranchOrderCtrlActivity.
 * This is the router's autowiring step, so it must run before the activity reads those fields in
 * init or initActionBar.
 */
package com.prisalin.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.bean.Site;

public class BranchOrderCtrlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BranchOrderCtrlActivity substitute = (BranchOrderCtrlActivity)target;
    // A String extra that is absent returns null and overwrites the field's initializer. That is
    // why init re-applies the defaults for src and orderType.
    substitute.companyNo = substitute.getIntent().getStringExtra("companyNo");
    substitute.companyName = substitute.getIntent().getStringExtra("companyName");
    // The field's current value serves as the default, so a missing key keeps the initializer; for
    // example totType stays 2.
    substitute.hasBranch = substitute.getIntent().getBooleanExtra("hasBranch", substitute.hasBranch);
    substitute.startDate = substitute.getIntent().getStringExtra("startDate");
    substitute.endDate = substitute.getIntent().getStringExtra("endDate");
    substitute.src = substitute.getIntent().getStringExtra("src");
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
    substitute.item = (Site) substitute.getIntent().getSerializableExtra("item");
    substitute.orderField = substitute.getIntent().getStringExtra("orderField");
    substitute.totType = substitute.getIntent().getIntExtra("totType", substitute.totType);
    substitute.dtlType = substitute.getIntent().getStringExtra("dtlType");
  }
}
