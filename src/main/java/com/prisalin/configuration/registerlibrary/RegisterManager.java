/*
 * Finds the methods marked with MultiLevelRegister on registered objects and records each as a
 * subscription to one module and node path. When notifyChanged runs for a module, it reads each
 * subscribed node through ConfigCenterHelper. It calls the method only when the value differs from
 * the last one delivered. Each failure to read or invoke is logged instead of thrown.
 */
package com.prisalin.configuration.registerlibrary;

import android.text.TextUtils;

import com.prisalin.configuration.ConfigCenterHelper;
import com.prisalin.log.LogUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 配置节点订阅管理：register 对象上带 {@link MultiLevelRegister} 的方法，模块写入且订阅节点的值变化后回调
 */
public class RegisterManager {

    private static volatile RegisterManager instance;

    /**
     * Copy-on-write lets notification loops run while other threads register or unregister, with
     * no ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();

    private static final class Subscription {
        final Object target;
        final Method method;
        final String mainKey;
        final String[] keys;
        /**
         * 上次回调的节点值；只在节点值变化时回调，订阅方在回调里写同一模块的其它节点不会循环触发
         */
        volatile String lastValue;
        /**
         * This flag is false until the first delivery, so the first value is always sent, even if
         * it is null.
         */
        volatile boolean notified;

        Subscription(Object target, Method method, String mainKey, String[] keys) {
            this.target = target;
            this.method = method;
            this.mainKey = mainKey;
            this.keys = keys;
        }
    }

    private RegisterManager() {
    }

    public static RegisterManager getInstance() {
        if (instance == null) {
            synchronized (RegisterManager.class) {
                if (instance == null) {
                    instance = new RegisterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册订阅对象；同一对象重复注册只保留一份
     */
    public void register(Object target) {
        if (target == null) {
            return;
        }
        // Removing the earlier subscriptions first keeps re-registration from adding duplicates.
        unregister(target);
        // getMethods returns public methods only, including inherited ones, so a non-public
        // annotated method is never subscribed.
        for (Method method : target.getClass().getMethods()) {
            MultiLevelRegister register = method.getAnnotation(MultiLevelRegister.class);
            if (register == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // The signature is checked at registration, so a wrong method fails here rather than
            // at invoke time.
            if (types.length != 3 || types[0] != String.class || !List.class.isAssignableFrom(types[1])
                    || types[2] != String.class) {
                throw new IllegalArgumentException("MultiLevelRegister 方法参数必须为 (String, List<String>, String): " + method);
            }
            // The path is split on literal dots: "a.b" gives ["a","b"], and an empty key gives no
            // path, which reads the whole module.
            String[] keys = TextUtils.isEmpty(register.MultiLevelKey()) ? new String[0]
                    : register.MultiLevelKey().split("\\.");
            mSubscriptions.add(new Subscription(target, method, register.MainKey(), keys));
        }
    }

    public void unregister(Object target) {
        // The iteration uses a snapshot, so removing entries inside the loop is allowed.
        for (Subscription s : mSubscriptions) {
            if (s.target == target) {
                mSubscriptions.remove(s);
            }
        }
    }

    /**
     * 模块 mainKey 写入后由配置中心调用：读出每个订阅节点的新值并回调
     */
    public void notifyChanged(final String mainKey) {
        for (final Subscription s : mSubscriptions) {
            if (!s.mainKey.equals(mainKey)) {
                continue;
            }
            ConfigCenterHelper.getInstance().getConfig(mainKey, new ConfigCenterHelper.ConfigListener() {
                @Override
                public void onSuccess(String result) {
                    // The lock on the subscription makes the check-and-update atomic, so two
                    // concurrent reads of the same value cannot both deliver it.
                    synchronized (s) {
                        if (s.notified && TextUtils.equals(s.lastValue, result)) {
                            return;
                        }
                        s.notified = true;
                        s.lastValue = result;
                    }
                    try {
                        // Each call receives a fresh copy of the path, so the subscriber can
                        // change the list without affecting later calls.
                        s.method.invoke(s.target, mainKey, new ArrayList<>(Arrays.asList(s.keys)), result);
                    } catch (Exception e) {
                        LogUtils.getInstance().e("RegisterManager", "notify " + mainKey + " error:" + e);
                    }
                }

                @Override
                public void onFail(String result) {
                    LogUtils.getInstance().e("RegisterManager", "read " + mainKey + " error:" + result);
                }
            }, s.keys);
        }
    }
}
