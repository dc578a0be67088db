/*
 * Creates location clients that stop after one result and checks whether system location is
 * switched on. initLocationClient hands the new client to a LocationListener, whose
 * onReceiveLocation stops and unregisters that client on the first fix. Callers start the search
 * themselves.
 */
package com.prisalin.chqapp.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * 定位：每个监听一个定位客户端，收到一次结果后停止
 */
public class PositionUtil {

    private PositionUtil() {
    }

    /**
     * 创建并注册定位客户端（调用方 restart 开始定位）
     *
     * @return 客户端；没有应用上下文时为 null
     */
    public static LocationClient initLocationClient(BDAbstractLocationListener listener) {
        Context context = UIUtils.getContext();
        if (context == null || listener == null) {
            return null;
        }
        LocationClient client = new LocationClient(context);
        // Only LocationListener gets its client set; any other listener type keeps its client
        // running until the caller stops it.
        if (listener instanceof LocationListener) {
            ((LocationListener) listener).mClient = client;
        }
        client.registerLocationListener(listener);
        return client;
    }

    /**
     * @return 系统定位服务（GPS 或网络定位）是否开启
     */
    public static boolean isLocationServiceEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // From Android 9 isLocationEnabled reports the master switch; earlier, GPS or network
        // provider being on counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 单次定位监听：子类覆写 onReceiveLocation 时先调用 super，客户端随即停止并注销
     */
    public static class LocationListener extends BDAbstractLocationListener {

        /**
         * Set by initLocationClient and cleared on the first result.
         */
        private LocationClient mClient;

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Read into a local and cleared, so a second result does nothing further.
            LocationClient client = mClient;
            if (client != null) {
                client.stop();
                // Unregistering after stop removes this listener so the client no longer refers to
                // it.
                client.unRegisterLocationListener(this);
                mClient = null;
            }
        }
    }
}
