/*
 * Process-wide holder for the Weex hooks: the env, the network implementation, the navigator
 * dispatcher, and per-activity action bar setters. Activities register a setter under their
 * hashCode, and BaseWeexActivity removes it in onDestroy through removePageCache. getJsInfo reads
 * a container's entry from YdRouterManager's configCache and exposes its "js" value only for
 * Weex-type entries.
 */
package com.prisalin.ydweex;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.prisalin.ydrouter.YdRouterManager;
import com.prisalin.ydweex.base.AbstractNavigatorDispatcher;
import com.prisalin.ydweex.common.IEnv;
import com.prisalin.ydweex.net.AbstractNetWeex;

import java.util.HashMap;
import java.util.Map;

/**
 * Manager of the Weex SDK settings
 */

public class YdWxSdkManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile YdWxSdkManager sManager;
    private AbstractNetWeex iNetWeexListener;//网络接口
    private AbstractNavigatorDispatcher iNavigatorDispatcher;//分发器
    /**
     * Keyed by an activity's hashCode; entries stay until removePageCache is called with the same
     * code.
     */
    private Map<Integer, IWxActionBarListener> barListenerMap = new HashMap<>();//navigationbar map
    /**
     * The application env
     */
    private IEnv iEnv;


    private YdWxSdkManager() {

    }

    public static YdWxSdkManager getInstance() {
        if (sManager == null) {
            synchronized (YdWxSdkManager.class) {
                if (sManager == null) {
                    sManager = new YdWxSdkManager();
                }
            }
        }

        return sManager;
    }

    /**
     * Returns null for an empty name, a missing cache or an unknown key. For
     * {"js":"a.js","type":"weex"} or {"js":"a.js"} with no type it returns "a.js"; for any other
     * non-empty type, such as "h5", it returns null.
     */
    public String getJsInfo(String containorName) {
        if (TextUtils.isEmpty(containorName) || YdRouterManager.getInstance().configCache == null || !YdRouterManager.getInstance().configCache.containsKey(containorName))
            return null;
        JSONObject jsonObject = YdRouterManager.getInstance().configCache.get(containorName);
        String js = jsonObject.getString("js");
        String type = jsonObject.getString("type");
        if (TextUtils.isEmpty(type) || type.equals("weex")) {
            return js;
        }
        return null;
    }

    public IEnv getEnv() {
        return iEnv;
    }

    public void setEnv(IEnv iEnv) {
        this.iEnv = iEnv;
    }

    public void setNetWeex(AbstractNetWeex iNetWeexListener) {
        this.iNetWeexListener = iNetWeexListener;
    }

    public AbstractNetWeex getNetWeex() {
        return iNetWeexListener;
    }

    public void setNavigatorDispatcher(AbstractNavigatorDispatcher iNavigatorDispatcher) {
        this.iNavigatorDispatcher = iNavigatorDispatcher;
    }

    public AbstractNavigatorDispatcher getNavigatorDispatcher() {
        return this.iNavigatorDispatcher;
    }

    public void setActivityNavBarSetter(int activityHashCode, IWxActionBarListener setter) {
        // A null setter is ignored, so an existing entry for that hash code is kept rather than
        // cleared.
        if (setter != null) {
            barListenerMap.put(activityHashCode, setter);
        }
    }

    public IWxActionBarListener getActivityNavBarSetter(int activityHashCode) {
        if (barListenerMap != null && barListenerMap.containsKey(activityHashCode)) {
            return barListenerMap.get(activityHashCode);
        }
        return null;
    }

    public void removePageCache(int hashCode) {
        if (barListenerMap != null && barListenerMap.containsKey(hashCode)) {
            barListenerMap.remove(hashCode);
        }
    }
}
