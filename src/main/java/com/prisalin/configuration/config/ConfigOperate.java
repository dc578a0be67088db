/*
 * Stores each module's configuration as a JSON tree, kept in an in-memory cache and in one file
 * per module, and lets callers set, replace, delete or read a node addressed by a path of keys.
 * The public entry points check the module name and then hand off to setOrReplace, deleteConfig or
 * getValue. A write first parks the request in the temporary cache. A pool task then reads it
 * back, walks the tree with loopSetConfig, and saves the result to both the cache and the file. A
 * read tries memory first, falls back to the file, and walks the path with getLastValue; results
 * and errors go to the listener's onSuccess and onFail.
 */
package com.prisalin.configuration.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.prisalin.configuration.ConfigCenterHelper;
import com.prisalin.configuration.config.cache.CacheOperate;
import com.prisalin.configuration.config.cache.TempBean;
import com.prisalin.configuration.thread.ConfigFixedThreadPool;
import com.prisalin.configuration.util.FilePath;
import com.prisalin.filemanager.file.FileUtils;
import com.prisalin.log.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigOperate implements ICenterHandle {

    /**
     * Shared by every operation, both for module trees (get, put, remove) and for pending write
     * requests (setTempCache, getTempCache), so caller threads and pool tasks use the same
     * instance.
     */
    private CacheOperate cacheOperate = new CacheOperate(3, 200L);

    /**
     * Follows the same path as updateConfig. An empty configStr is rejected here, so removing a
     * node has to go through deleteConfig, which passes a null value instead.
     */
    @Override
    public void setConfig(String mainKey, String configStr, ConfigCenterHelper.ConfigListener configListener, String... keyList) {
        if (TextUtils.isEmpty(mainKey)) {
            onFail(configListener, "模块名不能为空");
            return;
        }
        if (TextUtils.isEmpty(configStr)) {
            onFail(configListener, "配置数据不能为空null");
            return;
        }
        setOrReplace(mainKey, configStr, configListener, keyList);
    }

    @Override
    public void updateConfig(String mainKey, String configStr, ConfigCenterHelper.ConfigListener configListener, String... keyList) {
        if (TextUtils.isEmpty(mainKey)) {
            onFail(configListener, "模块名不能为空");
            return;
        }
        if (TextUtils.isEmpty(configStr)) {
            onFail(configListener, "配置数据不能为空null");
            return;
        }
        setOrReplace(mainKey, configStr, configListener, keyList);
    }

    @Override
    public void deleteConfig(String mainKey, ConfigCenterHelper.ConfigListener configListener, String... keyList) {
        if (TextUtils.isEmpty(mainKey)) {
            onFail(configListener, "模块名不能为空");
            return;
        }
        // With no key path the whole module is removed. Otherwise only the last key of the path is
        // removed, by writing a null value through setOrReplace.
        if (keyList == null || keyList.length == 0) {
            deleteConfig(mainKey, configListener);
            return;
        }
        setOrReplace(mainKey, null, configListener, keyList);
    }

    /**
     * Removes the module from the memory cache and deletes its file, then reports success with the
     * empty JSON object string "{}".
     */
    public void deleteConfig(String mainKey, ConfigCenterHelper.ConfigListener configListener) {
        boolean isSuccess = deletModule(mainKey);
        if (isSuccess) {
            if (configListener != null)
                configListener.onSuccess(new JSONObject().toJSONString());
        } else {
            onFail(configListener, "删除配置" + mainKey + "失败");
        }
    }

    @Override
    public void getConfig(String mainKey, ConfigCenterHelper.ConfigListener configListener, String... keyList) {
        if (TextUtils.isEmpty(mainKey)) {
            onFail(configListener, "模块名不能为空");
            return;
        }
        getValue(mainKey, configListener, keyList);
    }

    /**
     * The synchronized modifier only guards registering the pending request; the merge itself runs
     * later on the pool thread. The keys are copied into an ArrayList because the tree walk
     * removes them from the front, which a fixed-size Arrays.asList view would not allow.
     */
    private synchronized void setOrReplace(final String mainKey, final String configStr, final ConfigCenterHelper.ConfigListener configListener, String... keyList) {
        if (keyList == null || keyList.length == 0) {
            onFail(configListener, "configKey不能为空");
            return;
        }
        final List<String> keyList_ = new ArrayList<>(Arrays.asList(keyList));
        cacheOperate.setTempCache(mainKey, configStr, keyList_);
        ConfigFixedThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The pending request is looked up again by module and key path. If nothing
                    // comes back, the task logs and ends without calling the listener.
                    TempBean tempBean = cacheOperate.getTempCache(mainKey, keyList_);
                    if (tempBean == null) {
                        LogUtils.getInstance().i("gx--没有修改数据的缓存");
                        return;
                    }
                    JSONObject mainValue = getLocalConfig(mainKey);
                    Object configObject;
                    // A value that parses as JSON, such as {"k":1}, is stored as a JSON node. Text
                    // that fails to parse is stored as the raw string.
                    try {
                        configObject = JSON.parse(tempBean.getConfigStr());
                    } catch (Exception e) {
                        configObject = tempBean.getConfigStr();
                    }
                    boolean hasMergeFinish = loopSetConfig(mainValue, configObject, configListener, tempBean.getKeyList());
                    // Only a completed walk is saved. A failed walk has already reported through
                    // onFail.
                    if (hasMergeFinish) {
                        //所有配置都已经处理完成
                        boolean isSaveSuccess = saveLocalConfig(mainKey, mainValue.toString());
                        if (isSaveSuccess) {
                            if (configListener != null)
                                configListener.onSuccess(mainValue.toString());
                        } else {
                            onFail(configListener, "配置数据处理完成，但存储失败");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.getInstance().e(e.toString());
                    onFail(configListener, e.toString());
                }
            }
        });
    }

    /**
     * The cache entry is dropped before the file is deleted, so a later read of this module falls
     * back to disk.
     */
    private boolean deletModule(String mainKey) {
        cacheOperate.remove(mainKey);
        return deleteFile(mainKey);
    }

    /**
     * Loads the tree on the calling thread. With no key path the whole module is returned
     * synchronously; otherwise the walk runs on the pool and the listener is called from that
     * thread.
     */
    private void getValue(final String mainKey, final ConfigCenterHelper.ConfigListener configListener, String... keyList) {
        final Object localConfigObject = getLocalConfig(mainKey);
        if (keyList == null || keyList.length == 0) {
            configListener.onSuccess(localConfigObject.toString());
            return;
        }
        final List<String> keyList_ = new ArrayList<>(Arrays.asList(keyList));
        ConfigFixedThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String lastValue = getLastValue(localConfigObject, keyList_);
                    configListener.onSuccess(lastValue);
                } catch (Exception e) {
                    LogUtils.getInstance().e(e.toString());
                    onFail(configListener, e.toString());
                }
            }
        });
    }

    /**
     * Consumes keyList from the front, one level per call, and creates missing levels as empty
     * objects. For keys [a,b] on {} with config 5: a is added as {}, the walk moves into it, b
     * gets 5 as the last key, and the call returns true with the tree {"a":{"b":5}}. An empty key
     * stops the walk with onFail; it has already been removed from the list when the check runs.
     */
    private boolean loopSetConfig(Object targetOb, Object config, ConfigCenterHelper.ConfigListener configListener, List<String> keyList) {
        String curKey = keyList.get(0);
        keyList.remove(0);
        if (TextUtils.isEmpty(curKey)) {
            onFail(configListener, "节点key不能为空");
            return false;
        }
        if (targetOb instanceof JSONObject) {
            JSONObject mainValueJson = (JSONObject) targetOb;
            boolean hasContain = mainValueJson.containsKey(curKey);
            if (!hasContain) {
                //需要创建
                mainValueJson.put(curKey, new JSONObject());
            }
            // On the last key a null config deletes the node. This runs after the create step, so
            // deleting a.b from {} leaves {"a":{}}.
            if (keyList.isEmpty()) {
                //最后一个key
                if (config != null)
                    mainValueJson.put(curKey, config);
                else
                    mainValueJson.remove(curKey);
            }
            // Read after the put, so the recursion descends into the child whether it was just
            // created or already existed.
            Object nextOb = mainValueJson.get(curKey);
            if (keyList.isEmpty()) {
                return true;
            }
            return loopSetConfig(nextOb, config, configListener, keyList);
        } else {
            // A path that passes through a non-object value, such as a number or a string, stops
            // here and the tree is not saved.
            onFail(configListener, "不能在非json对象中插入新节点");
            return false;
        }
    }

    /**
     * Walks the path like loopSetConfig but never creates nodes. A missing key yields null. A
     * non-object met on the way throws a ClassCastException, which getValue's task reports through
     * onFail. For {"a":{"b":1}}, path [a,b] gives "1" and path [a] gives {"b":1} as JSON text.
     */
    private String getLastValue(Object targetOb, List<String> keyList) {
        String curKey = keyList.get(0);
        keyList.remove(0);
        JSONObject mainValueJson = (JSONObject) targetOb;
        Object nextOb = mainValueJson.get(curKey);
        if (nextOb == null) {
            return null;
        }
        if (keyList.isEmpty()) {
            return nextOb instanceof JSON ? FastJsonInstrumentation.toJSONString(nextOb) : nextOb.toString();
        } else {
            return getLastValue(nextOb, keyList);
        }
    }

    //////////////////////////////////内存与本地字符配置存储
    private JSONObject getLocalConfig(String mainKey) {
        // Tries memory first; a miss falls back to the file. The file result is not added to the
        // cache here, so within this class the cache is filled only by saveLocalConfig.
        JSONObject mainValue = cacheOperate.get(mainKey);
        if (mainValue != null) {
            return mainValue;
        } else {
            return getFile(mainKey);
        }
    }

    /**
     * Fails without touching the cache or the file when the key or the text is empty, or when the
     * text does not parse. The cache is updated before the file write, so a failed write leaves
     * memory newer than disk.
     */
    private boolean saveLocalConfig(String mainKey, String json) {
        if (TextUtils.isEmpty(mainKey) || TextUtils.isEmpty(json)) {
            return false;
        }
        JSONObject mainValue;
        try {
            mainValue = JSONObject.parseObject(json);
        } catch (Exception e) {
            return false;
        }
        cacheOperate.put(mainKey, mainValue);
        boolean isSuccess = save2File(mainKey, mainValue);
        if (!isSuccess) {
            return false;
        }
        return true;
    }

    /////////////////////////////读取/保存本地文件
    private JSONObject getFile(String mainKey) {
        // A missing, unreadable or unparsable file, and a parse that yields null, all give an
        // empty object, so this never returns null.
        JSONObject mainValue = new JSONObject();
        try {
            String mainStr = FileUtils.readFile(FilePath.getConfigFilePath() + mainKey + ".json");
            mainValue = JSONObject.parseObject(mainStr);
        } catch (Exception e) {
        }
        if (mainValue == null) {
            return new JSONObject();
        }
        return mainValue;
    }

    /**
     * Writes <config dir>/<mainKey>.json. A null or empty key, a null value, or an exception all
     * report false.
     */
    private boolean save2File(String mainKey, JSONObject value) {
        if (TextUtils.isEmpty(mainKey) || value == null) {
            return false;
        }
        try {
            return FileUtils.write(FilePath.getConfigFilePath() + mainKey + ".json", value.toJSONString());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any return from FileUtils.deleteFile counts as success; only an empty key or an exception
     * gives false.
     */
    private boolean deleteFile(String mainKey) {
        if (TextUtils.isEmpty(mainKey)) {
            return false;
        }
        try {
            FileUtils.deleteFile(FilePath.getConfigFilePath() + mainKey + ".json");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Single failure path for this class; a null listener silently drops the message.
     */
    private void onFail(ConfigCenterHelper.ConfigListener configListener, String msg) {
        if (configListener != null) {
            configListener.onFail(msg);
        }
    }


}
