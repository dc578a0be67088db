/*
 * Exposes a local database to Weex pages. addDBConfig must run first: it initialises the shared
 * YDDataBase singleton with the given name and version and stores it in ydDataBase. It then
 * creates every table described in the JSON config and adds columns that are new compared with the
 * config held in SPUtil. insert, delete, update and query answer with an error until ydDataBase is
 * set; otherwise they parse their JSON argument through JsonUtils and hand it to the matching
 * database call. Each database call reports back through a YDExecuteHandler, whose onSuccess sends
 * status 0 with the result to the page's JSCallback and whose onFailure sends -1 with the error
 * message.
 */
package com.prisalin.ydweex.module;

import android.app.Activity;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.prisalin.database.YDContextWrapper;
import com.prisalin.database.YDDataBase;
import com.prisalin.database.bean.Table;
import com.prisalin.database.bean.TableCreate;
import com.prisalin.database.bean.TableInserte;
import com.prisalin.database.thread.YDExecuteThreadPool;
import com.prisalin.database.utils.JsonUtils;
import com.prisalin.database.utils.LogUtils;
import com.prisalin.database.utils.SPUtil;
import com.prisalin.ydweex.YdWeexInit;
import com.prisalin.ydweex.db.YdHelper;
import com.prisalin.ydweex.utils.WeexUtils;

import java.util.List;
import java.util.Set;

public class YdDbWxModule extends WXModule {

    /**
     * Assigned only in initdataBase, after the try block, so it is set even when initialisation
     * threw; within this class a null value means addDBConfig has not yet run on this module
     * instance.
     */
    protected YDDataBase ydDataBase;

    // 初始化数据库
    private void initdataBase(String name, int version) {
        Activity activity = null;
        // The Weex instance's context is taken only when it is an Activity, because the
        // application context used for the database comes from that Activity.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            activity = (Activity) mWXSDKInstance.getContext();
        }
        try {
            String dbId = YdWeexInit.getInstance().dbId;
            ContextWrapper applicationContext = activity.getApplication();
            // With a non-empty dbId from YdWeexInit, the Application is wrapped in
            // YDContextWrapper with that id; otherwise the plain Application is handed to the
            // database.
            if (!TextUtils.isEmpty(dbId)) {
                applicationContext = new YDContextWrapper(activity.getApplication(), dbId);
            }
            // YdHelper is passed as the helper for this database name and version.
            YDDataBase.getInstance().initYDDataBase(applicationContext, name, version, new YdHelper());
        } catch (Exception e) {
            // An initialisation failure is only logged, and the caller still goes on to create
            // tables.
            Log.i("gx--", "创建表： " + e.toString());
            e.printStackTrace();
        }
        ydDataBase = YDDataBase.getInstance();
    }

    /**
     * addDBConfig 创建数据表或者升级数据表
     */
    @JSMethod
    public void addDBConfig(String configs, String dbName, int version, final JSCallback callback) {
        LogUtils.getInstance().i("addDBConfig configs:" + configs);
        LogUtils.getInstance().i("addDBConfig version:" + version + " dbName: " + dbName);
        // Initialisation runs on every call, so each config call re-applies the database name and
        // version before any table is touched.
        initdataBase(dbName, version);
        try {
            // configs is a JSON list of table definitions. A parse failure lands in the catch
            // below, which is the only place where this method answers the page's callback.
            final List<TableCreate> list = JsonUtils.parseListTableCreate(configs);
            for (final TableCreate table : list) {
                // Each table's creation result is only logged together with its table name; the
                // page callback is not invoked on success or on failure.
                ydDataBase.createTables(table, new YDExecuteThreadPool.YDExecuteHandler<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {//data 为是否成功
                        LogUtils.getInstance().i("创建表： " + data + "   getTableName： " + table.getTableName());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LogUtils.getInstance().i("创建表 errorMsg： " + errorMsg + "  getTableName： " + table.getTableName());
                    }
                });
            }

            // Column upgrades are issued with the same parsed list right after the create requests
            // have been handed to the database.
            upgrade(list);
        } catch (Exception e) {
            LogUtils.getInstance().i(e.toString());
            e.printStackTrace();
            WeexUtils.sendMeg2Weex(callback, -1, "数据解析异常");
        }

    }

    // 升级表
    private void upgrade(List<TableCreate> list) {
        // A null list is ignored; otherwise each table is compared separately.
        if (list == null) return;
        for (TableCreate tableCreate : list) {
            upgradeTables(tableCreate);
        }
    }

    /**
     * Adds a column for each property name in the new config that the stored config for the same
     * table lacks. For example, new properties {id, name, age} against stored {id, name} issue one
     * upgrade call, for age. Stored columns that no longer appear in the new config are left
     * alone.
     */
    private void upgradeTables(final TableCreate tableCreate) {
        final YDDataBase db = YDDataBase.getInstance();
        String tableName = tableCreate.getTableName();
        // Tables without a name or without properties are skipped, because there is no key for the
        // stored config and no columns to compare.
        if (TextUtils.isEmpty(tableName)) {
            return;
        }
        JsonObject properties = tableCreate.getProperties();
        if (properties == null) {
            return;
        }
        Set<String> nameSet = properties.keySet();
        // 本地 sp存储的 之前的配置
        TableCreate spTableCreate = SPUtil.getInstance().getTable(tableName);
        // Without a stored earlier config there is nothing to compare against, so no columns are
        // added.
        if (spTableCreate==null || spTableCreate.getProperties()==null) {
            return;
        }
        JsonObject spProperties = spTableCreate.getProperties();
        Set<String> spNameSet = spProperties.keySet();

        for (final String columnName : nameSet) {
            if (!spNameSet.contains(columnName)) {
                try {
                    // JsonUtils.parseColumn builds the column definition from this table's entry
                    // in properties. The try block wraps each column on its own, so a failure on
                    // one column does not stop the remaining columns.
                    db.upgradeTables(tableCreate, columnName, JsonUtils.parseColumn(properties, columnName), new YDExecuteThreadPool.YDExecuteHandler<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {//data 为是否成功
                            LogUtils.getInstance().i("新增字段： " + columnName);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            LogUtils.getInstance().i("新增字段失败: " + errorMsg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 新增数据
     */
    @JSMethod
    public void insert(String json, final JSCallback callback) {
        // This guard blocks writes until addDBConfig has set ydDataBase; the same check precedes
        // delete, update and query.
        if (ydDataBase == null) {
            WeexUtils.sendMeg2Weex(callback, -1, "初始化数据库异常");
            return;
        }
        insertData(json, callback);
    }

    /**
     * 删除数据
     */
    @JSMethod
    public void delete(String json, final JSCallback callback) {
        LogUtils.getInstance().i("delete data:" + json);
        if (ydDataBase == null) {
            WeexUtils.sendMeg2Weex(callback, -1, "初始化数据库异常");
            return;
        }
        deleteData(json, callback);
    }

    /**
     * 更新数据
     */
    @JSMethod
    public void update(String json, final JSCallback callback) {
        if (ydDataBase == null) {
            WeexUtils.sendMeg2Weex(callback, -1, "初始化数据库异常");
            return;
        }
        updateData(json, callback);
    }

    /**
     * 查询单表，存在 ons 时做关联查询
     */
    @JSMethod
    public void query(String json, final JSCallback callback) {
        if (ydDataBase == null) {
            WeexUtils.sendMeg2Weex(callback, -1, "初始化数据库异常");
            return;
        }
        try {
            Table table = JsonUtils.parseTable(json);
            // A null parse result is answered with the parse error message, without touching the
            // database.
            if (table == null) {
                WeexUtils.sendMeg2Weex(callback, -1, "数据解析异常");
                return;
            }
            // A non-empty ons list selects the joined query; an absent or empty list runs the
            // single-table query.
            if (table.getOns() != null && table.getOns().size() > 0) {
                queryOnsData(table, callback);
            } else {
                queryData(table, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().i(e.toString());
            WeexUtils.sendMeg2Weex(callback, -1, "数据解析异常");
        }


    }

    // 新增
    private void insertData(String json, final JSCallback callback) {
        LogUtils.getInstance().i("insert insertData:" + json);
        try {
            // The JSON is parsed into the rows to insert, and the whole set is handed to
            // batchInsert in one call.
            TableInserte tableInserte = JsonUtils.parseTableValue(json);
            ydDataBase.batchInsert(tableInserte, new YDExecuteThreadPool.YDExecuteHandler<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    LogUtils.getInstance().i("插入数据： " + data);
                    // The Boolean result is sent as its string form, so the page receives text
                    // such as "true" rather than a boolean.
                    WeexUtils.sendMeg2Weex(callback, 0, "" + data);
                }

                @Override
                public void onFailure(String errorMsg) {
                    LogUtils.getInstance().i("插入数据onFailure " + errorMsg);
                    WeexUtils.sendMeg2Weex(callback, -1, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().i(e.toString());
            WeexUtils.sendMeg2Weex(callback, -1, "数据解析异常");
        }
    }

    // 关联查询
    public void queryOnsData(Table table, final JSCallback callback) {
        // Callers must make sure that ydDataBase is set; query checks this before it gets here.
        // The result string is passed to the page unchanged.
        ydDataBase.queryOns(table, new YDExecuteThreadPool.YDExecuteHandler<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.getInstance().i("查询到的数据： " + data);
                WeexUtils.sendMeg2Weex(callback, 0, data);
            }

            @Override
            public void onFailure(String errorMsg) {
                LogUtils.getInstance().i("查询 onFailure： " + errorMsg);
                WeexUtils.sendMeg2Weex(callback, -1, errorMsg);
            }
        });
    }

    // 单表查询
    public void queryData(Table table, final JSCallback callback) {
        ydDataBase.query(table, new YDExecuteThreadPool.YDExecuteHandler<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.getInstance().i("查询到的数据： " + data);
                WeexUtils.sendMeg2Weex(callback, 0, data);
            }

            @Override
            public void onFailure(String errorMsg) {
                LogUtils.getInstance().i("查询 onFailure： " + errorMsg);
                WeexUtils.sendMeg2Weex(callback, -1, errorMsg);
            }
        });
    }

    // 更新数据
    private void updateData(String json, final JSCallback callback) {
        LogUtils.getInstance().i("update updateData:" + json);
        try {
            // The same Table parser used for queries describes which rows to update. A parse
            // exception is reported as a parse error instead of reaching the database.
            final Table table = JsonUtils.parseTable(json);
            ydDataBase.update(table, new YDExecuteThreadPool.YDExecuteHandler<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    LogUtils.getInstance().i("查询到的数据： " + data);
                    WeexUtils.sendMeg2Weex(callback, 0, "" + data);
                }

                @Override
                public void onFailure(String errorMsg) {
                    LogUtils.getInstance().i("查询 onFailure： " + errorMsg);
                    WeexUtils.sendMeg2Weex(callback, -1, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().i(e.toString());
            WeexUtils.sendMeg2Weex(callback, -1, "数据解析异常");
        }
    }

    // 删除数据
    private void deleteData(String json, final JSCallback callback) {
        LogUtils.getInstance().i("delete data:" + json);
        try {
            Table table = JsonUtils.parseTable(json);
            // The deletion result is returned to the page as text in the same way as for insert
            // and update.
            ydDataBase.deleteData(table, new YDExecuteThreadPool.YDExecuteHandler<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    LogUtils.getInstance().i("删除数据： " + data);
                    WeexUtils.sendMeg2Weex(callback, 0, "" + data);
                }

                @Override
                public void onFailure(String errorMsg) {
                    LogUtils.getInstance().i("删除数据 onFailure： " + errorMsg);
                    WeexUtils.sendMeg2Weex(callback, -1, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().i(e.toString());
            WeexUtils.sendMeg2Weex(callback, -1, "数据解析异常");
        }
    }
}
