/*
 * Routes the map screen's button taps either to a handler on the ZkManager singleton or to a
 * built-in screen. Each click method checks one ZkManager field and, when it is non-null, calls
 * the ZkManager method of the same name. Otherwise it opens SearchActivity for a result, or
 * launches an H5 page through WebActivity with ZkManager's H5 action and a map naming the page
 * plus "from" set to "app". nextZoom stands apart and steps a map zoom level up to the next fixed
 * stop.
 */
package com.prisalin.potentialmap.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.prisalin.hybrid.WebActivity;
import com.prisalin.potentialmap.ZkManager;
import com.prisalin.potentialmap.bean.MarkerBean;
import com.prisalin.potentialmap.bean.QkRequest;
import com.prisalin.potentialmap.ui.SearchActivity;

import java.util.HashMap;

public class MapUtils {
    /**
     * Fixed stops that nextZoom jumps to from the 8–12 and 13–14 ranges.
     */
    public static final int MAP_BILI_NET = 13;
    public static final int MAP_BILI_CUSTOM = 15;
    /**
     * 点击搜索按钮
     *
     * @param activity act
     * @param mCenterLatLng latlon
     * @param mRequestCode requestcode
     */
    public static void searchOnclick(Activity activity, LatLng mCenterLatLng, int mRequestCode) {
        if (ZkManager.getInstance().searchOnclick != null) {
            ZkManager.getInstance().searchOnclick();
        } else {
            Intent intent = new Intent(activity, SearchActivity.class);
            // The center point travels as the "currentPosition" extra, and the result comes back
            // to the caller's onActivityResult under mRequestCode.
            intent.putExtra("currentPosition", mCenterLatLng);
            activity.startActivityForResult(intent, mRequestCode);
        }
    }

    /**
     * 点击新增按钮
     */
    public static void addOnclick(Activity activity) {
        if (ZkManager.getInstance().addCustomerOnclick != null) {
            ZkManager.getInstance().addCustomerOnclick();
        } else {
            HashMap<String, Object> params = new HashMap<>();
            // This is the same page onVisiClick opens; the two differ by incompleteFormStates
            // ("add" here, "edt" there) and by sellerId, which is only sent when editing.
            params.put("page", "PageCustomerInfo");
            params.put("incompleteFormStates", "add");
            params.put("from", "app");
            WebActivity.launchH5Activity(activity, ZkManager.getInstance()
                    .getH5Action(), true, params);
        }
    }

    /**
     * 点击列表按钮
     */
    public static void listOnclick(Activity activity, QkRequest request) {
        if (ZkManager.getInstance().customerListOnclick != null) {
            ZkManager.getInstance().customerListOnclick();
        } else {
            // Round-trips the request through fastjson so its bean properties become map keys. The
            // removals below then drop filters holding -1 or an empty value, so a qkStatus of -1,
            // for example, means no qkStatus key reaches the page.
            HashMap<String, Object> params = JSONObject.parseObject(JSON.toJSON(request).toString(), HashMap.class);
            if (request.getSettlementMethod() == -1) {
                params.remove("settlementMethod");
            }
            if (request.getQkStatus() == -1) {
                params.remove("qkStatus");
            }
            if ("-1".equals(request.getShopType())) {
                params.remove("shopType");
            }
            if (TextUtils.isEmpty(request.getQhType())) {
                params.remove("qhType");
            }
            params.put("page", "PotentialCustomers");
            params.put("from", "app");
            Log.i("zk--", "打开列表   : " + FastJsonInstrumentation.toJSONString(params));
            WebActivity.launchH5Activity(activity, ZkManager.getInstance()
                    .getH5Action(), true, params);
        }
    }

    /**
     * 查看详情
     */
    public static void detailsClick(Activity activity, MarkerBean markerBean) {
        // A null marker ends the call before any registered handler or page launch happens.
        if (markerBean == null) {
            return;
        }
        if (ZkManager.getInstance().detailsOnclick != null) {
            ZkManager.getInstance().detailsOnclick();
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", "Customer");
            params.put("sellerId", markerBean.sellerId);
            params.put("from", "app");
            WebActivity.launchH5Activity(activity, ZkManager.getInstance().getH5Action(), true, params);
        }
    }

    /**
     * 编辑
     */
    public static void onVisiClick(Activity activity, MarkerBean markerBean) {
        if (markerBean == null) {
            return;
        }
        if (ZkManager.getInstance().visitOnclick != null) {
            ZkManager.getInstance().visitOnclick();
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", "PageCustomerInfo");
            params.put("incompleteFormStates", "edt");
            params.put("sellerId", markerBean.sellerId);
            params.put("from", "app");
            WebActivity.launchH5Activity(activity, ZkManager.getInstance().getH5Action(), true, params);
        }
    }

    /**
     * Steps a zoom up to the next stop: 3→5, 5→6, 7→8, 10→13, 14→15. Values of 15 and above come
     * back unchanged, so repeated calls settle at 15.
     */
    public static int nextZoom(int zoom) {
        int result = zoom;
        if (zoom < 5) {
            result = 5;
        } else if (zoom == 5) {
            result = 6;
        } else if (zoom >= 6 && zoom < 8) {
            result = 8;
        } else if (zoom >= 8 && zoom < 13) {
            result = MAP_BILI_NET;
        } else if (zoom >= 13 && zoom < 15) {
            result = MAP_BILI_CUSTOM;
        }
        return result;
    }

}
