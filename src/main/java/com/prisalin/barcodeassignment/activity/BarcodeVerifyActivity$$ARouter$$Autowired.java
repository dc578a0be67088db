/*
 * Copies the "seller_type" extra from the launch intent of the target BarcodeVerifyActivity into
 * its seller_type field when ARouter injection runs.
 */
package com.prisalin.barcodeassignment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BarcodeVerifyActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BarcodeVerifyActivity activity = (BarcodeVerifyActivity) target;
        // If the intent has no such extra, getStringExtra returns null, and that null replaces the
        // field's default of "2".
        activity.seller_type = activity.getIntent().getStringExtra("seller_type");
    }
}
