/*
 * Routes three OPPO push actions onto one named platform thread. isSupport accepts 3101, 3102 and
 * 3103. dispatchMessage posts the action and bundle to the "JIGUANG-PRIVATES-PLATFORM" thread
 * through JCommonPrivatesApi, and handleMessage maps those actions to JOppoBusiness init, turn-on
 * and turn-off.
 */
package cn.jiguang.privates.push.platform.oppo;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.privates.common.api.JCommonPrivatesApi;
import cn.jiguang.privates.common.observer.JObserver;
import cn.jiguang.privates.push.platform.oppo.business.JOppoBusiness;

public class JOppo extends JObserver {
    private static final String THREAD_PLATFORM = "JIGUANG-PRIVATES-PLATFORM";

    @Override
    public String[] getThreadName() {
        return new String[] { THREAD_PLATFORM };
    }

    @Override
    public void dispatchMessage(Context context, int action, Bundle entity) {
        // Uses the same thread name that getThreadName reports.
        JCommonPrivatesApi.sendMessage(context, THREAD_PLATFORM, action, entity);
    }

    @Override
    public void handleMessage(Context context, int action, Bundle entity) {
        // Any other action falls through the switch and is ignored.
        switch (action) {
            case 3101:
                JOppoBusiness.getInstance().init(context);
                break;
            case 3102:
                JOppoBusiness.getInstance().turnOnPush(context);
                break;
            case 3103:
                JOppoBusiness.getInstance().turnOffPush(context);
                break;
        }
    }

    @Override
    public boolean isSupport(int action) {
        switch (action) {
            case 3101:
            case 3102:
            case 3103:
                return true;
        }
        return false;
    }
}
