/*
 * Copies launch extras from the activity's intent into the matching fields of
 * BranchCockpitActivity when inject is handed that activity. The string and int extras are read by
 * key. The item and the date list come back as serializable values and are cast to their field
 * types, with the "dates" extra landing in datesList.
 */
package com.prisalin.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.bean.RateBean;

import java.util.ArrayList;

public class BranchCockpitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BranchCockpitActivity substitute = (BranchCockpitActivity)target;
    substitute.date = substitute.getIntent().getStringExtra("date");
    // Each int extra falls back to the field's current value, so a missing key leaves the field as
    // it was instead of overwriting it.
    substitute.sel_type = substitute.getIntent().getIntExtra("sel_type", substitute.sel_type);
    substitute.sel_lpq = substitute.getIntent().getIntExtra("sel_lpq", substitute.sel_lpq);
    substitute.detailType = substitute.getIntent().getIntExtra("detailType", substitute.detailType);
    substitute.item = (RateBean) substitute.getIntent().getSerializableExtra("item");
    substitute.datesList = (ArrayList<String>) substitute.getIntent().getSerializableExtra("dates");
  }
}
