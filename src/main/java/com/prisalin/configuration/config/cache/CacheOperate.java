package com.prisalin.configuration.config.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置的内存缓存
 * <p>
 * Holds the most recently used modules (at most maxCount, least recently used dropped first),
 * each for liveSeconds, after which it is read from its file again. The temp cache holds the
 * latest pending write for each module node: a later write to the same node replaces an earlier
 * one that has not been applied yet.
 */
public class CacheOperate {

    private final int maxCount;
    private final long liveMillis;

    private final LinkedHashMap<String, Entry> moduleCache;
    private final Map<String, TempBean> tempCache = new HashMap<>();

    private static final class Entry {
        final JSONObject value;
        final long time;

        Entry(JSONObject value, long time) {
            this.value = value;
            this.time = time;
        }
    }

    /**
     * @param maxCount    内存中最多缓存的模块数
     * @param liveSeconds 每个模块在内存中保留的秒数
     */
    public CacheOperate(final int maxCount, long liveSeconds) {
        this.maxCount = Math.max(1, maxCount);
        this.liveMillis = liveSeconds * 1000L;
        this.moduleCache = new LinkedHashMap<String, Entry>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Entry> eldest) {
                return size() > CacheOperate.this.maxCount;
            }
        };
    }

    public synchronized JSONObject get(String mainKey) {
        Entry entry = moduleCache.get(mainKey);
        if (entry == null) {
            return null;
        }
        if (SystemClock.elapsedRealtime() - entry.time > liveMillis) {
            moduleCache.remove(mainKey);
            return null;
        }
        return entry.value;
    }

    public synchronized void put(String mainKey, JSONObject value) {
        if (TextUtils.isEmpty(mainKey) || value == null) {
            return;
        }
        moduleCache.put(mainKey, new Entry(value, SystemClock.elapsedRealtime()));
    }

    public synchronized void remove(String mainKey) {
        moduleCache.remove(mainKey);
    }

    private static String tempKey(String mainKey, List<String> keyList) {
        StringBuilder sb = new StringBuilder(mainKey);
        for (String key : keyList) {
            sb.append('\u0001').append(key);
        }
        return sb.toString();
    }

    /**
     * 记录一次待写入的修改
     */
    public synchronized void setTempCache(String mainKey, String configStr, List<String> keyList) {
        tempCache.put(tempKey(mainKey, keyList), new TempBean(configStr, keyList));
    }

    /**
     * 取出（并移除）该节点最新的待写入修改；已被先前的任务写入时为 null
     */
    public synchronized TempBean getTempCache(String mainKey, List<String> keyList) {
        return tempCache.remove(tempKey(mainKey, keyList));
    }
}
