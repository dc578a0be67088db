/*
 * Acts as the single entry point for reading and writing per-module configuration. Every call goes
 * to a ConfigOperate store. Each write that succeeds makes RegisterManager re-read the module and
 * notify its subscribers. saveConfig splits a JSON object into one write per top-level key. It
 * reports success once, after all the writes finish, and reports only the first failure.
 */
package com.prisalin.configuration;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.configuration.config.ConfigOperate;
import com.prisalin.configuration.config.ICenterHandle;
import com.prisalin.configuration.registerlibrary.RegisterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 配置中心：按模块（mainKey）存储 json 配置，keyList 为模块内的节点路径
 * <p>
 * Each module is kept as one json file under {@code files/config_cache/} plus a small memory
 * cache (see ConfigOperate). getConfig without keys answers the whole module ("{}" when it does not
 * exist) on the caller's thread; with keys it answers the node's text (null when missing) on the
 * config thread.
 */
public class ConfigCenterHelper {

    /**
     * Double-checked locking. volatile keeps other threads from seeing a half-built instance.
     */
    private static volatile ConfigCenterHelper instance;

    /**
     * All instances of this singleton share one store.
     */
    private final ICenterHandle mHandle = new ConfigOperate();

    private ConfigCenterHelper() {
    }

    public static ConfigCenterHelper getInstance() {
        if (instance == null) {
            synchronized (ConfigCenterHelper.class) {
                if (instance == null) {
                    instance = new ConfigCenterHelper();
                }
            }
        }
        return instance;
    }

    public interface ConfigListener {
        void onSuccess(String result);

        void onFail(String result);
    }

    /**
     * 读取配置
     *
     * @param mainKey 模块名
     * @param keyList 节点路径，空时返回整个模块
     */
    public void getConfig(String mainKey, ConfigListener configListener, String... keyList) {
        mHandle.getConfig(mainKey, configListener, keyList);
    }

    /**
     * 设置（新增或替换）某个节点
     */
    public void setConfig(String mainKey, String configStr, ConfigListener configListener, String... keyList) {
        // The caller's listener is wrapped, so subscribers are told about the change before the
        // caller hears of the success.
        mHandle.setConfig(mainKey, configStr, notifying(mainKey, configListener), keyList);
    }

    /**
     * 更新某个节点
     */
    public void updateConfig(String mainKey, String configStr, ConfigListener configListener, String... keyList) {
        mHandle.updateConfig(mainKey, configStr, notifying(mainKey, configListener), keyList);
    }

    /**
     * 删除节点；不给节点路径时删除整个模块
     */
    public void deleteConfig(String mainKey, ConfigListener configListener, String... keyList) {
        mHandle.deleteConfig(mainKey, notifying(mainKey, configListener), keyList);
    }

    /**
     * 删除整个模块
     *
     * @param isCover true 删除模块文件；false 只清空它的内容（保留为 {}）
     */
    public void deleteConfig(String mainKey, boolean isCover, ConfigListener configListener) {
        if (isCover) {
            mHandle.deleteConfig(mainKey, notifying(mainKey, configListener));
        } else {
            // Clearing works through saveConfig("{}", cover). The empty object deletes the module
            // with notification, then succeeds at once with "{}".
            saveConfig(mainKey, "{}", true, configListener);
        }
    }

    /**
     * 保存整个模块配置，按顶层节点合并进已有配置
     */
    public void saveConfig(String mainKey, String configStr, ConfigListener configListener) {
        saveConfig(mainKey, configStr, false, configListener);
    }

    /**
     * 保存整个模块配置
     *
     * @param configStr json 对象文本，每个顶层节点写入模块
     * @param isCover   true 先删除模块已有配置再写入；false 与已有配置合并
     */
    public void saveConfig(final String mainKey, String configStr, boolean isCover, final ConfigListener configListener) {
        if (TextUtils.isEmpty(mainKey)) {
            fail(configListener, "模块名不能为空");
            return;
        }
        JSONObject config;
        try {
            // Text that is not a JSON object throws here, and the parser's message is passed to
            // onFail.
            config = JSON.parseObject(configStr);
        } catch (Exception e) {
            fail(configListener, "配置数据不是json对象:" + e.getMessage());
            return;
        }
        if (config == null) {
            fail(configListener, "配置数据不能为空null");
            return;
        }
        if (isCover) {
            // Subscribers are notified directly only when nothing will be written afterward.
            // Otherwise the per-key writes send the notification, so subscribers never see the
            // module as briefly empty.
            mHandle.deleteConfig(mainKey, config.isEmpty() ? notifying(mainKey, null) : null);
        }
        List<String> keys = new ArrayList<>(config.keySet());
        if (keys.isEmpty()) {
            // 空对象：模块保持为空
            if (configListener != null) {
                configListener.onSuccess(config.toJSONString());
            }
            return;
        }
        // left counts the writes still pending; failed records whether one has already failed.
        final AtomicInteger left = new AtomicInteger(keys.size());
        final AtomicBoolean failed = new AtomicBoolean(false);
        ConfigListener counting = new ConfigListener() {
            @Override
            public void onSuccess(String result) {
                // Only the last success to arrive triggers the single notification and the
                // caller's onSuccess. If any write failed, neither happens.
                if (left.decrementAndGet() == 0 && !failed.get()) {
                    RegisterManager.getInstance().notifyChanged(mainKey);
                    if (configListener != null) {
                        configListener.onSuccess(result);
                    }
                }
            }

            @Override
            public void onFail(String result) {
                // compareAndSet makes sure the caller's onFail runs once, however many writes
                // fail.
                if (failed.compareAndSet(false, true)) {
                    fail(configListener, result);
                }
            }
        };
        for (String key : keys) {
            Object value = config.get(key);
            // A null value deletes that node. Other values are stored as JSON text, so
            // {"a":1,"b":"x"} writes 1 and "x" with its quotes.
            String valueStr = value == null ? null : JSON.toJSONString(value);
            if (valueStr == null) {
                mHandle.deleteConfig(mainKey, counting, key);
            } else {
                mHandle.setConfig(mainKey, valueStr, counting, key);
            }
        }
    }

    /**
     * 写入成功后通知订阅了该模块的节点
     */
    private static ConfigListener notifying(final String mainKey, final ConfigListener listener) {
        // Wraps a listener so that a successful write first notifies the module's subscribers.
        // Failures are passed straight on, and a null listener is allowed.
        return new ConfigListener() {
            @Override
            public void onSuccess(String result) {
                RegisterManager.getInstance().notifyChanged(mainKey);
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFail(String result) {
                if (listener != null) {
                    listener.onFail(result);
                }
            }
        };
    }

    /**
     * Sends an error message to the listener, or does nothing when it is null.
     */
    private static void fail(ConfigListener listener, String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
    }
}
