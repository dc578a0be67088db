// Stand-in for the EngageLab push SDK's common service (com.engagelab.privates.common.component.MTCommonService); there is no push
// connection here, so it does nothing but exist for the app's subclass.
package com.engagelab.privates.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MTCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
