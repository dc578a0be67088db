/*
 * Copies the "bmcodeType" intent extra into the activity's public field when ARouter injection
 * runs for it, casting the target to the activity and the extra to BmcodeType.
 */
package com.prisalin.chqapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.chqapp.bean.BmcodeType;

public class BmBarcodeVerifyActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BmBarcodeVerifyActivity substitute = (BmBarcodeVerifyActivity)target;
        // An absent extra leaves the field null, and a Serializable of another type throws
        // ClassCastException here.
        substitute.bmcodeType = (BmcodeType)substitute.getIntent().getSerializableExtra("bmcodeType");
    }
}
