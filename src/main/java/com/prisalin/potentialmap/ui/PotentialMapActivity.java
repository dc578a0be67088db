/*
 * Map screen that centers on the user's position and then loads markers for the visible area.
 * startLocation gets a fix, or loadDefaultPoint fetches the role's default point. setMyPosition
 * records the position, and moveTo animates the map there. When the animation ends,
 * onMapStatusChangeFinish saves the center, zoom and radius, and loadMarkers sends them with
 * qkStatus and screenBean, then redraws the markers on the UI thread. Status tabs, the filter
 * popup and search results change these inputs and reload the same way, and a marker click opens a
 * preview or zooms in on that point.
 */
package com.prisalin.potentialmap.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.potentialmap.R;
import com.prisalin.potentialmap.ZkManager;
import com.prisalin.potentialmap.bean.DefaultPoint;
import com.prisalin.potentialmap.bean.MarkerBean;
import com.prisalin.potentialmap.bean.QkRequest;
import com.prisalin.potentialmap.bean.ScreenBean;
import com.prisalin.potentialmap.http.MapHttp;
import com.prisalin.potentialmap.http.ZkHttp;
import com.prisalin.potentialmap.ui.pop.PreviewPopWindow;
import com.prisalin.potentialmap.ui.pop.ScreenPopWindow;
import com.prisalin.potentialmap.utils.MapUtils;

import java.util.List;

/**
 * 客户地图：以当前位置（定位失败时用角色的默认点）为中心显示潜客与网点，
 * 可搜索、筛选、按潜客状态切换，点网点放大，点客户弹出预览。
 */
public class PotentialMapActivity extends AppCompatActivity implements View.OnClickListener,
        BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener {

    /**
     * Request code for the search screen, checked in onActivityResult.
     */
    public static final int REQUEST_CODE_SEARCH = 100;
    /**
     * Bundle key under which each marker's bean is kept in its extra info and read back on click.
     */
    private static final String EXTRA_MARKER = "MarkerBean";

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private View ll_top;
    /**
     * Same order as statusValues: tab i maps to value i.
     */
    private TextView[] statusViews;
    //潜客状态 -1:全部 1:意向中 2:权属冲突中 3:资料录入中，与 statusViews 一一对应
    private final int[] statusValues = {-1, 1, 2, 3};

    private LocationClient mLocationClient;
    /**
     * Passed to the preview popup; it is null until a fix or a default point has arrived.
     */
    private LatLng mCurrentPosition;//我的位置（定位或默认点）
    /**
     * Set only in onMapStatusChangeFinish; loadMarkers does nothing while it is null.
     */
    private LatLng mCenterLatLng;//地图中心
    private int mZoom = MapUtils.MAP_BILI_CUSTOM;
    /**
     * Distance from the center to the northeast corner after the last finished move; 0 when the
     * map reports no bounds.
     */
    private int mRadius;

    private String role;
    /**
     * Starts at -1, the first tab's value, so setStatusView highlights that tab on create.
     */
    private int qkStatus = -1;
    /**
     * Current filter, replaced whole by the filter popup's result.
     */
    private ScreenBean screenBean = new ScreenBean();
    private MapHttp mapHttp;//网络请求

    private PreviewPopWindow previewPopWindow;
    private ScreenPopWindow screenPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate and ends after startLocation, so it covers all of
        // the setup.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_potential_map);

        // setStatusBarColor exists from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//修改状态栏的颜色
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.poten_yellow));//设置状态栏的颜色
            //浅色底深色字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Read once here and sent with both the default point request and the marker requests.
        role = ZkManager.getInstance().getRole();
        mapHttp = new MapHttp();

        ll_top = findViewById(R.id.ll_top);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_screen).setOnClickListener(this);
        findViewById(R.id.tv_list).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_location).setOnClickListener(this);
        statusViews = new TextView[]{findViewById(R.id.tv_status_all), findViewById(R.id.tv_status_yx),
                findViewById(R.id.tv_status_ct), findViewById(R.id.tv_status_lr)};
        for (TextView tv : statusViews) {
            tv.setOnClickListener(this);
        }
        // Colors the tabs before any click, using the initial qkStatus.
        setStatusView();

        mMapView = findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // Turns on the location layer that setMyPosition feeds.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMarkerClickListener(this);
        // This listener triggers marker loading after each move, so it is registered before
        // startLocation can cause the first move.
        mBaiduMap.setOnMapStatusChangeListener(this);

        // Nothing is requested until a position is known and the map has finished moving there.
        startLocation();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * 定位：有结果时以我的位置为中心，没有结果时取角色的默认点
     */
    private void startLocation() {
        // The client and its listener are created once; later calls, such as from the locate
        // button, only start it again.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stopping on the first callback makes each start a one-shot request.
                    mLocationClient.stop();
                    // A result that arrives while the activity is finishing is dropped.
                    if (isFinishing()) {
                        return;
                    }
                    // 定位失败时坐标为 Double.MIN_VALUE
                    if (location == null || location.getLatitude() == Double.MIN_VALUE
                            || location.getLongitude() == Double.MIN_VALUE) {
                        Log.i("zk--", "定位失败，使用默认点");
                        loadDefaultPoint();
                        return;
                    }
                    // A valid fix becomes my position, and the map zooms there at MAP_BILI_CUSTOM,
                    // which then triggers marker loading.
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    setMyPosition(latLng);
                    moveTo(latLng, MapUtils.MAP_BILI_CUSTOM);
                }
            });
        }
        mLocationClient.start();
    }

    private void loadDefaultPoint() {
        mapHttp.getDefaultPoint(role, new MapHttp.MapHttpHandler<DefaultPoint>() {
            @Override
            public void onSuccess(DefaultPoint point) {
                Log.i("zk--", "默认点:" + point);
                // Both callbacks post to the UI thread before touching the map or showing a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        // A missing point, or one at exactly 0,0, counts as no default point, and
                        // the map stays where it is.
                        if (point == null || (point.latitude == 0 && point.longitude == 0)) {
                            Toast.makeText(PotentialMapActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LatLng latLng = new LatLng(point.latitude, point.longitude);
                        setMyPosition(latLng);
                        moveTo(latLng, MapUtils.MAP_BILI_CUSTOM);
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.i("zk--", "默认点 onFailure: errorCode" + errorCode + "   errorMsg: " + errorMsg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            Toast.makeText(PotentialMapActivity.this, "定位失败：" + errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void setMyPosition(LatLng latLng) {
        // Kept for the preview popup and shown as the location dot.
        mCurrentPosition = latLng;
        mBaiduMap.setMyLocationData(new MyLocationData.Builder()
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build());
    }

    /**
     * 移动地图，移动结束后在 onMapStatusChangeFinish 中加载点位
     */
    private void moveTo(LatLng latLng, int zoom) {
        // Every move goes through here, including marker clicks, search results and relocation,
        // and each one ends in a marker reload.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Only the finished state is used, so dragging the map loads markers once, at the end.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Callbacks that come while finishing, or without a target, are skipped.
        if (isFinishing() || status == null || status.target == null) {
            return;
        }
        mCenterLatLng = status.target;
        // Zoom is truncated to a whole level: 15.8 is stored as 15 and sent as "15".
        mZoom = (int) status.zoom;
        //可视范围的半径：中心到右上角的距离
        mRadius = status.bound == null ? 0 : (int) DistanceUtil.getDistance(status.target, status.bound.northeast);
        // Each finished move, whether from code or a user drag, reloads markers for the new
        // center, zoom and radius.
        loadMarkers();
    }

    /**
     * 按当前中心、比例、状态与筛选条件生成请求
     */
    private QkRequest getRequest() {
        // Coordinates are sent as decimal strings, which are empty before the first finished move.
        String longitude = mCenterLatLng == null ? "" : mCenterLatLng.longitude + "";
        String latitude = mCenterLatLng == null ? "" : mCenterLatLng.latitude + "";
        return mapHttp.getMarkerList(screenBean, mZoom + "", role, qkStatus, longitude, latitude, mRadius);
    }

    private void loadMarkers() {
        // No request is sent until the map has reported a center.
        if (mCenterLatLng == null) {
            return;
        }
        QkRequest request = getRequest();
        mapHttp.getMapMarker(request, new MapHttp.MapHttpHandler<List<MarkerBean>>() {
            @Override
            public void onSuccess(List<MarkerBean> list) {
                Log.i("zk--", "点位:" + FastJsonInstrumentation.toJSONString(list));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // showMarkers clears the map first, so each successful response fully
                        // replaces the previous markers.
                        showMarkers(list);
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.i("zk--", "点位 onFailure: errorCode" + errorCode + "   errorMsg: " + errorMsg);
                // "0" 为网络错误（含被后一次请求取消），只记日志；其它为接口返回的错误
                if (!"0".equals(errorCode)) {
                    // Any other code is shown as a toast with the returned message while the
                    // activity is alive.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                Toast.makeText(PotentialMapActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    private void showMarkers(List<MarkerBean> list) {
        if (isFinishing()) {
            return;
        }
        // Clearing comes before the null check, so a null list leaves the map empty rather than
        // keeping the old markers.
        mBaiduMap.clear();
        if (list == null) {
            return;
        }
        for (MarkerBean bean : list) {
            // Each marker carries its own bean, so onMarkerClick can recover it without a lookup
            // table.
            Bundle extra = new Bundle();
            extra.putSerializable(EXTRA_MARKER, bean);
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(bean.latitude, bean.longitude))
                    .icon(BitmapDescriptorFactory.fromResource(getShopIcon(bean.ly)))
                    .title(getMarkerTitle(bean))
                    .extraInfo(extra);
            mBaiduMap.addOverlay(options);
        }
    }

    /**
     * 客户显示商户名称，网点显示网点与客户数
     */
    private String getMarkerTitle(MarkerBean bean) {
        // For a non-zero type with shopName null, gs "A" and total 12, the title is "A 12"
        // followed by the customer string.
        if (bean.type == 0) {
            return bean.shopName == null ? "" : bean.shopName;
        }
        String name = bean.shopName != null ? bean.shopName : (bean.gs == null ? "" : bean.gs);
        return name + " " + bean.total + getString(R.string.customer);
    }

    private int getShopIcon(int ly) {
        // Any ly other than 2, 3 or 4, including 0 and negative values, keeps the default icon.
        int drawableRes = R.drawable.qita;
        if (ly == 2) { //2表示京东
            drawableRes = R.drawable.jingdong;
        } else if (ly == 3) { //3表示拼多多
            drawableRes = R.drawable.pinduoduo;
        } else if (ly == 4) { //表示菜鸟
            drawableRes = R.drawable.cainiao;
        }
        return drawableRes;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extra = marker.getExtraInfo();
        MarkerBean bean = extra == null ? null : (MarkerBean) extra.getSerializable(EXTRA_MARKER);
        if (bean == null) {
            // Returning false for a marker without a bean leaves the map's own click handling in
            // place.
            return false;
        }
        // type 0 opens the preview. Any other type zooms in one step from the current level via
        // MapUtils.nextZoom, which reloads markers once the move ends.
        if (bean.type == 0) {
            //客户：弹出预览
            showPreview(bean);
        } else {
            //网点：以网点为中心放大一级
            moveTo(marker.getPosition(), MapUtils.nextZoom(mZoom));
        }
        // The click is consumed in both branches.
        return true;
    }

    private void showPreview(MarkerBean bean) {
        // Only one preview shows at a time: an open one is dismissed before the new one is built.
        if (previewPopWindow != null && previewPopWindow.isShowing()) {
            previewPopWindow.dismiss();
        }
        // The popup gets my position, which is null if none has been set yet, and its two
        // callbacks forward to MapUtils.detailsClick and MapUtils.onVisiClick.
        previewPopWindow = new PreviewPopWindow(this, bean, mCurrentPosition, new PreviewPopWindow.OnClickListener() {
            @Override
            public void onClick(MarkerBean bean) {
                MapUtils.detailsClick(PotentialMapActivity.this, bean);
            }

            @Override
            public void onVisiClick(MarkerBean bean) {
                MapUtils.onVisiClick(PotentialMapActivity.this, bean);
            }
        });
        // Anchored to the bottom of the map view.
        previewPopWindow.showAtLocation(mMapView, Gravity.BOTTOM, 0, 0);
    }

    private void showScreen() {
        if (screenPopWindow != null && screenPopWindow.isShowing()) {
            screenPopWindow.dismiss();
        }
        // The popup starts from the current screenBean. Confirming replaces it and reloads markers
        // at the same center.
        screenPopWindow = new ScreenPopWindow(this, screenBean, new ScreenPopWindow.OnScreenListener() {
            @Override
            public void onScreen(ScreenBean bean) {
                screenBean = bean;
                loadMarkers();
            }
        });
        // Drops down below ll_top.
        screenPopWindow.showAsDropDown(ll_top);
    }

    private void setStatusView() {
        for (int i = 0; i < statusViews.length; i++) {
            // Highlights exactly the tab whose value equals qkStatus; with qkStatus 2, only the
            // third tab is highlighted.
            statusViews[i].setTextColor(getResources().getColor(
                    statusValues[i] == qkStatus ? R.color.text_yellow : R.color.text_screen_grey));
        }
    }

    @Override
    public void onClick(View v) {
        // No branch returns early, so the enter and end tracing calls and the click tracking below
        // run for every click.
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {//搜索
            // Search starts from the current map center, which is null before the first finished
            // move.
            MapUtils.searchOnclick(this, mCenterLatLng, REQUEST_CODE_SEARCH);
        } else if (id == R.id.tv_screen) {//筛选
            showScreen();
        } else if (id == R.id.tv_list) {//列表
            // The list screen gets the same request the map would send, with the same filter,
            // status and area.
            MapUtils.listOnclick(this, getRequest());
        } else if (id == R.id.tv_add) {//新增客户
            MapUtils.addOnclick(this);
        } else if (id == R.id.tv_location) {//回到我的位置
            // Reuses the single location client; a new fix re-centers the map and triggers a
            // reload.
            startLocation();
        } else {
            // Any other view is matched by identity against the status tabs. The matching value
            // becomes qkStatus, the tabs are recolored and markers reload.
            for (int i = 0; i < statusViews.length; i++) {
                if (statusViews[i] == v) {
                    qkStatus = statusValues[i];
                    setStatusView();
                    loadMarkers();
                    break;
                }
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a search result with the expected code and data; anything else is ignored.
        if (requestCode != REQUEST_CODE_SEARCH || resultCode != SearchActivity.RESULT_CODE_ACTIVITY || data == null) {
            return;
        }
        // 搜索页未选择时 MarkerBean 为 null
        MarkerBean bean = (MarkerBean) data.getSerializableExtra("MarkerBean");
        if (bean == null) {
            return;
        }
        LatLng latLng = new LatLng(bean.latitude, bean.longitude);
        // type 0 is centered at MAP_BILI_CUSTOM and previewed at once, while other types are
        // centered at MAP_BILI_NET. The reload after the move clears the map overlays but not the
        // popup.
        if (bean.type == 0) {
            moveTo(latLng, MapUtils.MAP_BILI_CUSTOM);
            showPreview(bean);
        } else {
            moveTo(latLng, MapUtils.MAP_BILI_NET);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The finish is traced after the activity has been asked to finish.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        // The map view follows the activity's lifecycle: it is paused here, resumed in onResume
        // and destroyed in onDestroy.
        mMapView.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(this.getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        mMapView.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    protected void onDestroy() {
        // Open popups are dismissed before the window goes away.
        if (previewPopWindow != null && previewPopWindow.isShowing()) {
            previewPopWindow.dismiss();
        }
        if (screenPopWindow != null && screenPopWindow.isShowing()) {
            screenPopWindow.dismiss();
        }
        if (mLocationClient != null) {
            // Stops location so no new fix is requested after this point.
            mLocationClient.stop();
        }
        // Asks the shared ZkHttp instance to cancel its requests before the map is torn down.
        ZkHttp.getInstance().cancel();
        mBaiduMap.setMyLocationEnabled(false);
        // The location layer is switched off before the map view is destroyed, and both happen
        // before super.onDestroy.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
