/*
 * Keeps app configuration in ConfigCenterHelper from two sources: a bundled asset file and a
 * remote gateway. setDefaultConfig loads the asset only when the app's version name or code
 * differs from the pair saved in SpUtils. The version pair is saved after a key is stored, so an
 * unchanged version skips the reload. pullConfig posts device, app and version details, plus
 * optional tags from an IGrayTagProvider, to the gateway. It applies the module deletions the
 * server returns, then saves each returned key. Everything depends on YdLocalConfigManage having
 * an Application, so that must be set up first.
 */
package com.prisalin.configuration;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.prisalin.configuration.bean.ConfigResponse;
import com.prisalin.configuration.util.AppUtil;
import com.prisalin.configuration.util.FileUtils;
import com.prisalin.configuration.util.SpUtils;
import com.prisalin.localconfig.YdLocalConfigManage;
import com.prisalin.log.LogUtils;
import com.prisalin.ydsimplehttp.SimpleHttpManager;
import com.prisalin.ydsimplehttp.net.SimpleNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YdConfigManage {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static YdConfigManage instance = null;
    private final String DEFAULT_CONFIG_NAME = "wt_remote_config.json";
    private IGrayTagProvider mGrayTagProvider;

    private YdConfigManage() {
    }

    //获取app的context 自己实现通过sdk
    public Application getmApp() {
        return YdLocalConfigManage.getInstance().getApplication();
    }


    //懒汉单例
    public static YdConfigManage getInstance() {

        if (instance == null) {
            synchronized (YdConfigManage.class) {
                if (instance == null) {
                    instance = new YdConfigManage();
                }
            }
        }

        return instance;
    }


    /**
     * 设置默认配置
     *
     */
    public void setDefaultConfig() {

        setDefaultConfig(DEFAULT_CONFIG_NAME);

    }

    /**
     * 设置默认配置
     *
     */

    public void setDefaultConfig(String configName) {
        if (getmApp() == null) {
            LogUtils.getInstance().i("配置初始化异常，请先初始化YDLocalConfig");

            return;
        }

        //判断是否需要初始化的配置
        if (TextUtils.isEmpty(configName)) {
            configName = DEFAULT_CONFIG_NAME;

        }

        //判断 版本名和版本号是否 一致 如果不一致则 加载配置
        String versionName = AppUtil.getAppVersionName(getmApp());
        String versionCode = AppUtil.getAppVersionCode(getmApp());
        String oldVersionName = (String) SpUtils.get(getmApp(), "versionName", "0");
        String oldVersionCode = (String) SpUtils.get(getmApp(), "versionCode", "0");


        if (!versionName.equals(oldVersionName) || !versionCode.equals(oldVersionCode)) {
            //版本不一致 执行更新配置

            startSetConfig(configName);

        }


    }


    /**
     * 设置全局自定义配置
     */
    public void startSetConfig(String configName) {
        if (getmApp() != null) {
            try {
                //初始化本地配置文件
                String configStr = FileUtils.getAssetsFile(configName, getmApp());
                JSONObject configJson = JSONObject.parseObject(configStr);
                if (configJson != null) {
                    saveConfig(configJson, new YdConfigManage.OnPullConfigListener() {
                        @Override
                        public void onSuccess(String result) {
                            // This runs once for each key reported as saved, so the version pair
                            // may be written several times. One successful key is enough to store
                            // it.
                            String versionName = AppUtil.getAppVersionName(getmApp());
                            String versionCode = AppUtil.getAppVersionCode(getmApp());

                            //存储版本号码
                            SpUtils.put(getmApp(), "versionName", versionName);
                            SpUtils.put(getmApp(), "versionCode", versionCode);
                        }

                        @Override
                        public void onFail(String reason) {
                            LogUtils.getInstance().i("预置初始化配置失败：" + reason);
                        }
                    });
                }
            } catch (Exception e) {
                LogUtils.getInstance().i("预置初始化配置失败:" + e.toString());
            }
        }
    }


    /**
     * 拉取远程配置
     *
     * @param params       扩展属性
     * @param configListen 结果回调
     */
    public void pullConfig(Map<String, Object> params, final OnPullConfigListener configListen) {


        if (params == null) {
            params = new HashMap<>();
        }

        params.put("deviceId", YdLocalConfigManage.getInstance().getDeviceId());
        params.put("appKey", YdLocalConfigManage.getInstance().getAppKey());
        params.put("globalVersion", "0");

        // Lowercasing before removing the prefix handles both cases. For example, "V2.3.1" becomes
        // "v2.3.1" and then "2.3.1".
        String versionName = AppUtil.getAppVersionName(getmApp()).toLowerCase();

        //特殊处理（去除v）
        if (versionName.startsWith("v")) {
            versionName = versionName.substring(1);
        }

        params.put("definedVersion", versionName);

        if (mGrayTagProvider != null) {
            // The tags are added only when both the provider and its result are non-null.
            Map<String, Object> grayTag = mGrayTagProvider.provideGrayTag(getmApp());

            if (grayTag != null) {
                params.put("tags", grayTag);
            }
        }


        //远程配置地址

        SimpleHttpManager.getInstance().postUrl(YdLocalConfigManage.getInstance().getGatewayUrl(), params, Contans.SERVER_ACTION, "V1.0", ConfigResponse.class, new SimpleNet.HttpHandler<ConfigResponse>() {
            @Override
            public void onSuccess(ConfigResponse result) {
                if (!result.isSuccess()) {

                    if (configListen != null) {
                        configListen.onFail(result.getMsg());
                    }
                    return;
                }

                if (result.getBody() == null) {
                    if (configListen != null) {
                        configListen.onFail(result.getMsg());
                    }
                    return;

                }

                if (result.getBody().getData() == null) {
                    if (configListen != null) {
                        configListen.onFail(result.getMsg());
                    }
                    return;

                }
                //处理删除配置
                ArrayList<String> deleteKeys = result.getBody().getData().getDeleteModules();
                if (deleteKeys != null) {
                    deletConfig(deleteKeys);
                }


                JSONObject config = result.getBody().getData().getConfig();

                if (config == null) {
                    if (configListen != null) {
                        configListen.onFail(result.getBody().getMsg());
                    }
                    return;
                }


                if (result != null) {
                    //成功
                    saveConfig(config, configListen);


                }

            }

            @Override
            public void onFailure(String errorCode, String message) {

                if (configListen != null) {
                    configListen.onFail(message);
                }
            }
        });

    }

    /**
     * 删除配置
     */
    private void deletConfig(ArrayList<String> deleteKeys) {

        for (final String deletkey : deleteKeys) {


            ConfigCenterHelper.getInstance().deleteConfig(deletkey, true, new ConfigCenterHelper.ConfigListener() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.getInstance().i("删除" + deletkey + " 配置成功");
                }

                @Override
                public void onFail(String result) {
                    LogUtils.getInstance().i("删除" + deletkey + " 配置失败");
                }
            });

            ConfigCenterHelper.getInstance().deleteConfig("_common_", new ConfigCenterHelper.ConfigListener() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.getInstance().i("删除通用配置" + deletkey + " 成功");
                }

                @Override
                public void onFail(String result) {
                    LogUtils.getInstance().i("删除通用配置" + deletkey + " 失败");
                }
            }, deletkey);
        }


    }

    /**
     * 设置灰度提供者
     */
    public void setGrayTagProvider(IGrayTagProvider grayTagProvider) {
        this.mGrayTagProvider = grayTagProvider;
    }

    /**
     * 保存配置中心
     */
    private void saveConfig(JSONObject config, final OnPullConfigListener configListen) {
        LogUtils.getInstance().i("saveConfig: " + config.toJSONString());
        //拿到key
        for (String key : config.keySet()) {
            //保存到配置中心
            ConfigCenterHelper.getInstance().saveConfig(key, config.get(key).toString(), true, new ConfigCenterHelper.ConfigListener() {
                @Override
                public void onSuccess(String result) {
                    if (configListen != null) {
                        configListen.onSuccess(result);
                    }
                }

                @Override
                public void onFail(String result) {
                    if (configListen != null) {
                        configListen.onFail(result);
                    }
                }
            });

        }


    }


    /**
     * Result callback for pulls and asset loads. onSuccess may fire once for each key saved.
     */
    public interface OnPullConfigListener {
        void onSuccess(String result);

        void onFail(String reason);
    }

}
