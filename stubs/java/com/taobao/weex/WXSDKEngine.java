// Stand-in for the Weex SDK engine (com.taobao.weex.WXSDKEngine): no script engine; keeps the registry of module and component classes and the global nav bar setter.
package com.taobao.weex;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WXSDKEngine {
    private static final String TAG = "WXSDKEngine";
    private static final Map<String, Class<? extends WXModule>> sModules = new LinkedHashMap<>();
    private static final Map<String, Class<? extends WXComponent>> sComponents = new LinkedHashMap<>();
    private static volatile IActivityNavBarSetter sActivityNavBarSetter;
    private static volatile Application sApplication;

    private WXSDKEngine() {
    }

    /** 引擎初始化：记下 Application */
    public static void initialize(Application application) {
        sApplication = application;
        Log.i(TAG, "initialize");
    }

    /**
     * Becomes true once initialize has been given a non-null Application, whereas the Weex SDK
     * also waits until its JS framework has started.
     */
    public static boolean isInitialized() {
        return sApplication != null;
    }

    public static Application getApplication() {
        return sApplication;
    }

    /**
     * Only stores the class under its name, replacing any class stored earlier under that name;
     * the Weex SDK also registers the module's methods with its JS framework.
     */
    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (TextUtils.isEmpty(moduleName) || moduleClass == null) {
            throw new WXException("module name and class must not be empty");
        }
        synchronized (sModules) {
            sModules.put(moduleName, moduleClass);
        }
        Log.i(TAG, "registerModule " + moduleName + " -> " + moduleClass.getName());
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> componentClass) throws WXException {
        if (TextUtils.isEmpty(type) || componentClass == null) {
            throw new WXException("component type and class must not be empty");
        }
        synchronized (sComponents) {
            sComponents.put(type, componentClass);
        }
        Log.i(TAG, "registerComponent " + type + " -> " + componentClass.getName());
        return true;
    }

    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        synchronized (sModules) {
            return sModules.get(moduleName);
        }
    }

    public static Class<? extends WXComponent> getComponentClass(String type) {
        synchronized (sComponents) {
            return sComponents.get(type);
        }
    }

    public static List<String> getModuleNames() {
        synchronized (sModules) {
            return new ArrayList<>(sModules.keySet());
        }
    }

    public static void setActivityNavBarSetter(IActivityNavBarSetter setter) {
        sActivityNavBarSetter = setter;
    }

    public static IActivityNavBarSetter getActivityNavBarSetter() {
        return sActivityNavBarSetter;
    }
}
