/*
 * Holds one shared instance that picks production or test gateway settings, keeps a string-keyed
 * options map and stores one listener for each kind of click. The host sets the environment, role
 * and listeners through chained setters and then calls startZkActivity. Other code later reads
 * getUrl, getAppId, getRole and getDetailsOptions. It also calls the plain click methods, which
 * forward to the matching listener. Creating the instance also registers the status-bar bridge
 * module.
 */
package com.prisalin.potentialmap;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prisalin.potentialmap.ui.PotentialMapActivity;
import com.prisalin.ydx5webview.jsbridge.YdH5ModuleManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 漫接口管理类
 *
 */
public class ZkManager {
    /**
     * volatile makes the double-checked lookup in getInstance see a fully built instance.
     */
    private static volatile ZkManager sManager;
    /**
     * Defaults to true, so getUrl and getAppId give the PRO values until isPro(false) is called.
     */
    public boolean isPro = true;
    public static String PRO_URL = "https://api.example:38861/gateway/interface";
    public static String PRO_APPID = "YOUR_PRO_APP_ID";
    public static String UAT_URL = "https://pre-api.example/gateway/interface";
    public static String UAT_APPID = "YOUR_UAT_APP_ID";

    /**
     * Holds "role", "DetailsOptions" and any other keys set through setValue. getOptions returns
     * this same map, so callers can change it directly.
     */
    Map<String, Object> options = new HashMap<>();
    public String h5Action;
    public ZkSearchOnclickListener searchOnclick;
    //添加客户点击监听
    public AddCustomerOnclickListener addCustomerOnclick;
    //客户列表点击监听
    public CustomerListOnclickListener customerListOnclick;
    //详情点击
    public DetailsOnclickListener detailsOnclick;
    //拜访
    public VisitOnclickListener visitOnclick;

    private ZkManager() {
        // The constructor is reached only through getInstance, so this registration of
        // StatusBarModule under "statusBar" happens once for the single instance.
        YdH5ModuleManager.getInstance().registerModule(StatusBarModule.class,"statusBar");
    }

    public static ZkManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from each building an instance.
        if (sManager == null) {
            synchronized (ZkManager.class) {
                if (sManager == null)
                    sManager = new ZkManager();
            }
        }
        return sManager;
    }

    /**
     * 启动漫Activity
     */
    public ZkManager startZkActivity(Context context, String role) {
        // A null context leaves the role unchanged and starts nothing, but still returns this for
        // chaining.
        if (context == null)
            return this;
        // The role is stored before the launch, so getRole can read it once the Activity runs.
        setRole(role);
        Intent intent = new Intent(context, PotentialMapActivity.class);
        context.startActivity(intent);
        return this;
    }

    /**
     * 获取H5的key
     */
    public String getH5Action() {
        // Null is turned into an empty string, so callers never get null here.
        return this.h5Action == null ? "" : this.h5Action;
    }

    /**
     * 设置H5的key
     */
    public ZkManager setH5Action(String h5Action) {
        this.h5Action = h5Action;
        return this;
    }

    /**
     * pro环境是true， uat环境是false
     */
    public ZkManager isPro(boolean isPro) {
        this.isPro = isPro;
        return this;
    }

    public String getUrl() {
        return isPro ? PRO_URL : UAT_URL;
    }

    public String getAppId() {
        return isPro ? PRO_APPID : UAT_APPID;
    }

    /**
     * 设置角色
     */
    public ZkManager setRole(String role) {
        setValue("role", role);
        return this;
    }

    public void setValue(String key, Object value) {
        // Empty or null keys are ignored. A null value is stored, and an existing key is
        // overwritten.
        if (!TextUtils.isEmpty(key) && options != null) {
            options.put(key, value);
        }
    }

    /**
     * Returns null when no role was set. The cast throws ClassCastException if setValue stored a
     * non-String under "role".
     */
    public String getRole() {
        if (options != null)
            return (String) options.get("role");
        return null;
    }

    /**
     * Each click method in this class forwards to its listener only when one is set, so calling it
     * before registration does nothing.
     */
    public void searchOnclick() {
        if (searchOnclick != null) {
            searchOnclick.searchOnclick();
        }
    }

    /**
     * 设置搜索点击回调
     */
    public ZkManager setSearchOnclick(ZkSearchOnclickListener searchOnclick) {
        this.searchOnclick = searchOnclick;
        return this;
    }

    public interface ZkSearchOnclickListener {
        public void searchOnclick();
    }

    public void addCustomerOnclick() {
        if (addCustomerOnclick != null) {
            addCustomerOnclick.addCustomerOnclick();
        }
    }

    /**
     * 设置添加客户点击回调
     */
    public ZkManager setAddCustomerOnclick(AddCustomerOnclickListener addCustomerOnclick) {
        this.addCustomerOnclick = addCustomerOnclick;
        return this;
    }

    public interface AddCustomerOnclickListener {
        public void addCustomerOnclick();
    }

    public void customerListOnclick() {
        if (customerListOnclick != null) {
            customerListOnclick.customerListOnclick();
        }
    }

    public ZkManager setCustomerListOnclick(CustomerListOnclickListener customerListOnclick) {
        this.customerListOnclick = customerListOnclick;
        return this;
    }

    public interface CustomerListOnclickListener {
        public void customerListOnclick();
    }

    public void visitOnclick() {
        if (visitOnclick != null) {
            visitOnclick.visitOnclick();
        }
    }

    /**
     * 设置拜访按钮点击回调
     */
    public ZkManager setVisitOnclick(VisitOnclickListener visitOnclick) {
        this.visitOnclick = visitOnclick;
        return this;
    }

    public interface VisitOnclickListener {
        public void visitOnclick();
    }

    public ZkManager setDetailsOnclick(DetailsOnclickListener detailsOnclick) {
        this.detailsOnclick = detailsOnclick;
        return this;
    }

    public void detailsOnclick() {
        if (detailsOnclick != null) {
            detailsOnclick.detailsOnclick();
        }
    }

    public interface DetailsOnclickListener {
        public void detailsOnclick();
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    /**
     * Returns what setDetailsOptions stored, or null if nothing was stored. The cast throws only
     * if setValue put a non-Map under "DetailsOptions".
     */
    public Map<String, Object> getDetailsOptions() {
        if (options != null)
            return (Map<String, Object>) options.get("DetailsOptions");
        return null;
    }

    public void setDetailsOptions(Map<String, Object> detailsOptions) {
        if (options != null)
            options.put("DetailsOptions", detailsOptions);
    }
}
