/*
 * Popup card that shows one MarkerBean's shop details and reports taps through its
 * OnClickListener. The details are a source icon, name, follow-up status, id, distance from
 * currentPosition and contact fields. The constructor inflates preview_pop, stores its arguments,
 * puts an empty MarkerBean in place of a null one, and then calls initView before initPopWindow.
 * initView needs context and currentPosition already set, because the status text and the distance
 * depend on them. A tap on the card goes to onClick and a tap on the visit button to onVisiClick,
 * both carrying the same bean.
 */
package com.prisalin.potentialmap.ui.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.potentialmap.R;
import com.prisalin.potentialmap.bean.MarkerBean;

public class PreviewPopWindow extends PopupWindow implements View.OnClickListener {
    private static final String TAG = "CustomPopWindow";


    private ImageView iv_shop_img;
    private TextView tv_shop_name;
    private TextView tv_shop_status;
    private TextView tv_distance;//门店距离

    private TextView tv_shop_id;//门店id
    private TextView tv_network;
    private TextView tv_volume;//门店销量


    private TextView tv_class;//分类
    private TextView tv_name;//姓名
    private TextView tv_tel;
    private TextView tv_adr;//地址
    private Button btn_visiting;//拜访按钮
    private LinearLayout ll_preview_all;
    private MarkerBean bean;
    /**
     * May be null; taps are then only tracked and nothing else happens.
     */
    private OnClickListener onScreenListener;
    private final View view;
    private Activity context;
    private LatLng currentPosition;

    //预览点击与拜访回调
    public interface OnClickListener {
        void onClick(MarkerBean bean);

        void onVisiClick(MarkerBean bean);
    }

    public PreviewPopWindow(Activity context, MarkerBean bean, LatLng currentPosition, OnClickListener onScreenListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The inflater is always a LayoutInflater, so a non-null one is always inflated through
        // XMLParseInstrumentation.inflate.
        view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.preview_pop, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.preview_pop, null);
        this.onScreenListener = onScreenListener;
        this.context = context;
        this.currentPosition = currentPosition;
        // A null bean is replaced so initView can read its fields without checks; the card then
        // shows MarkerBean's default values.
        if (bean == null) {
            this.bean = new MarkerBean();
        } else {
            this.bean = bean;
        }
        // Views must be bound before initPopWindow sets view as the popup content.
        initView();

        initPopWindow();
    }

    /**
     * 初始化
     */
    private void initView() {
        ll_preview_all = view.findViewById(R.id.ll_preview_all);
        ll_preview_all.setOnClickListener(this);

        iv_shop_img = view.findViewById(R.id.iv_shop_img);

        tv_shop_name = view.findViewById(R.id.tv_shop_name);
        tv_shop_status = view.findViewById(R.id.tv_shop_status);
        tv_distance = view.findViewById(R.id.tv_distance);
        tv_shop_id = view.findViewById(R.id.tv_shop_id);
        tv_network = view.findViewById(R.id.tv_network);
        tv_volume = view.findViewById(R.id.tv_volume);
        tv_class = view.findViewById(R.id.tv_class);
        tv_name = view.findViewById(R.id.tv_name);
        tv_tel = view.findViewById(R.id.tv_tel);
        tv_adr = view.findViewById(R.id.tv_adr);
        btn_visiting = view.findViewById(R.id.btn_visiting);
        btn_visiting.setOnClickListener(this);

        iv_shop_img.setBackgroundResource(getShopIcon(bean.ly));
        tv_shop_name.setText(bean.shopName);
        tv_shop_status.setText(getStatus(bean.gjStatus));
        tv_shop_id.setText(bean.sellerId);
        //计算距离
        LatLng latLng = new LatLng(bean.latitude, bean.longitude);
        // The distance comes back in metres. Dividing by 100, rounding and dividing by 10 gives
        // kilometres with one decimal: 1234 m gives 12.34, rounds to 12 and shows 1.2, while 1250
        // m rounds 12.5 up to 13 and shows 1.3.
        double distance = DistanceUtil.getDistance(latLng,currentPosition);
        //四舍五入保留一位小数
        double km = Math.round(distance / 100.0) / 10.0;

        // Concatenating a double keeps one decimal even for whole values, so 3 km shows as
        // "3.0km".
        tv_distance.setText(km + "km");
        tv_network.setText(bean.gs);
        tv_volume.setText(bean.shopXl);
        tv_class.setText(bean.shopType);
        tv_name.setText(bean.lxrxm);
        tv_tel.setText(bean.mobile);
        tv_adr.setText(bean.addr);
    }

    /**
     * Status 0, 1 and 2 map to string resources; any other value shows empty text.
     */
    private String getStatus(int gjStatus) {
        if (gjStatus == 0) {
            return context.getString(R.string.dgj);
        } else if (gjStatus == 1) {
            return context.getString(R.string.gjz);
        } else if (gjStatus == 2) {
            return context.getString(R.string.yhz);
        }
        return "";
    }

    /**
     * Source 1 and any value other than 2, 3 and 4 fall back to the qita icon.
     */
    private int getShopIcon(int ly) {
        int drawableRes = R.drawable.qita;
        if(ly == 2){ //2表示京东
            drawableRes = R.drawable.jingdong;
        } else if(ly == 3){ //3表示拼多多
            drawableRes = R.drawable.pinduoduo;
        } else if (ly == 4) { //表示菜鸟
            drawableRes = R.drawable.cainiao;
        }
        return drawableRes;
    }

    private void initPopWindow() {

        setAnimationStyle(R.style.preview_anim_style);
        setContentView(view);
        // Full screen width, with height sized to the card's content.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Focusable together with outside-touchable lets the popup take key input and be dismissed
        // by a touch outside it. The transparent background drawable is set so that outside-touch
        // dismissal has a background to work with.
        setFocusable(true);// 取得焦点

        setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onClick(View view) {
        // Instrumentation enter and end calls bracket the dispatch to the listener, and click
        // tracking runs last.
        MethodInfo.onClickEventEnter(view, PreviewPopWindow.class);
        if (view.getId() == R.id.ll_preview_all) {
            if (onScreenListener != null) {
                onScreenListener.onClick(bean);
            }
        } else if (view.getId() == R.id.btn_visiting) {//拜访
            if (onScreenListener != null) {
                onScreenListener.onVisiClick(bean);
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
