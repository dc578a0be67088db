/*
 * Reads a JSON configuration asset on a pool thread and applies it to the app. Page entries become
 * a router configuration saved through YdRouterManager. Module and component entries are loaded by
 * class name and registered with WXSDKEngine. startExecuteConfig is the entry point, and
 * executeConfig parses the text into a PlistBean and hands each non-null section to its own step.
 * Class lookup and each registration catch and print their own exceptions, so an entry whose class
 * fails to load or register is skipped without stopping the rest of its list.
 */
package com.prisalin.ydweex.execute;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;
import com.prisalin.log.LogUtils;
import com.prisalin.ydrouter.YdRouterManager;
import com.prisalin.ydweex.base.PlistBean;
import com.prisalin.ydweex.utils.FileUtils;
import com.prisalin.zcache.thread.CacheFixedThreadPool;

import java.util.List;

public class ConfigExecute {


    /**
     * Returns at once, and the config is read and applied later on a CacheFixedThreadPool thread.
     * Callers must not assume that routes, modules or components are registered when this returns.
     */
    public void startExecuteConfig(final String configName,final Context context){
        CacheFixedThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                executeConfig(configName,context);
            }
        });
    }

    /**
     * Steps run in order: pages, then modules, then components. Any exception, including an
     * unreadable asset or malformed JSON, is caught and printed here and skips the remaining steps.
     */
    private void executeConfig(String configName,Context context){
        String configString=FileUtils.getAssetsFile(configName,context);
        try {
            PlistBean plistBean= JSONObject.parseObject(configString,PlistBean.class);
            if(plistBean.getPages()!=null){
                executePages(plistBean.getPages());
            }
            if(plistBean.getModules()!=null){
                registModule(plistBean.getModules());
            }
            if(plistBean.getComponents()!=null){
                executeComponents(plistBean.getComponents());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 对页面配置进行整理转换
     */
    private JSONObject resetConfig(JSON pages){
        // An array is converted entry by entry, so {"action":"a","js":"b.js"} becomes key "a"
        // mapped to {"type":"weex","js":"b.js"}. Entries missing either field are dropped, and a
        // later entry with the same action replaces an earlier one. An object is returned as it
        // is, and any other JSON value yields an empty object.
        JSONObject routerConfig=new JSONObject();
        if(pages instanceof JSONArray){
            for(int i=0;i<((JSONArray) pages).size();i++){
                JSONObject page=new JSONObject();
                String action=((JSONArray) pages).getJSONObject(i).getString("action");
                String js=((JSONArray) pages).getJSONObject(i).getString("js");
                if(!TextUtils.isEmpty(action) && !TextUtils.isEmpty(js)) {
                    page.put("type", "weex");
                    page.put("js", js);
                    routerConfig.put(action, page);
                }
            }
        }else if(pages instanceof JSONObject){
            return (JSONObject)pages;
        }
        return routerConfig;
    }
    private void executePages(JSON pages){
        JSONObject routerConfig=resetConfig(pages);
        // An empty or fully invalid page list never reaches saveRouterConfig.
        if(routerConfig.isEmpty())
            return;

        YdRouterManager.getInstance().saveRouterConfig(routerConfig.toJSONString());

    }


    private void registModule(List<PlistBean.ModulesBean> modulesBeans){

        // Each entry is looked up and registered on its own; a null class from a failed lookup
        // makes registerModule return without registering anything.
        for(PlistBean.ModulesBean moduleBean:modulesBeans){
            LogUtils.getInstance().i("registerModule-- "+moduleBean.getName()+"  "+moduleBean.getClassX());
            Class clzz=getModuleAndRegister(moduleBean.getName(),moduleBean.getClassX());
            registerModule(moduleBean.getName(),clzz);
        }
    }

    private void executeComponents(List<PlistBean.ComponentsBean> componentsBeanList){

        for(PlistBean.ComponentsBean componentsBean:componentsBeanList){
            Class clzz=getModuleAndRegister(componentsBean.getName(),componentsBean.getClassX());
            registerComponent(componentsBean.getName(),clzz);
        }
    }
    private void executeHandler(List<PlistBean.HandlerBean> handlerBeans){

        for(PlistBean.HandlerBean handlerBean:handlerBeans){
        }
    }

    /**
     * Only loads the class named by className, and name is checked so that an entry without a name
     * is skipped early. Returns null when either string is empty or the class cannot be loaded.
     */
    private Class getModuleAndRegister(String name,String className){
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(className))
            return null;
        try {
            return Class.forName(className);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Skips empty names and null classes, so failed lookups end here silently; registration errors
     * are printed, not rethrown.
     */
    private void registerModule(String name,Class<? extends WXModule>clzz){
        if(TextUtils.isEmpty(name) || clzz==null)
            return;

        try {
            WXSDKEngine.registerModule(name, clzz);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void registerComponent(String name,Class<? extends WXComponent>clzz){
        if(TextUtils.isEmpty(name) || clzz==null)
            return;

        try {
            WXSDKEngine.registerComponent(name, clzz);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
