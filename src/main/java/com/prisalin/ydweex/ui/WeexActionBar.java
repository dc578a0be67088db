/*
 * Custom title bar view that inflates its own layout, puts itself into the host Activity's
 * action_bar_container, and lets Weex pages drive a left (back) item, a centred title and a right
 * item. Navigator calls from Weex arrive through the IActivityNavBarSetter methods as JSON
 * strings. Each string is parsed with Gson; a colour goes to the matching text-colour setter and
 * the rest goes to setTopBarLeft, setTopBarTitle or setTopBarRight. Taps go the other way: the
 * back and right areas fire global events on the WXSDKInstance stored by setFragment, so those
 * events reach the page only after setFragment has run. The renderSuccess flag, set from outside
 * through isRenderSuccess, decides whether back also closes the Activity.
 */
package com.prisalin.ydweex.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.prisalin.log.LogUtils;
import com.prisalin.ydweex.IWxActionBarListener;
import com.prisalin.ydweex.R;
import com.prisalin.ydweex.YdWxSdkManager;
import com.prisalin.ydweex.module.YdNavigatorWxModule;
import com.prisalin.ydweex.utils.AppUtil;

/**
 * 在原先自带ActionBar基础上做出修改来自定义ActionBar
 */
public class WeexActionBar extends LinearLayout implements IActivityNavBarSetter, IWxActionBarListener {
    private LinearLayout flBack;
    private LinearLayout flRight;

    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private FrameLayout flTitle;
    private LayoutInflater mInflater;
    private View headView;

    /**
     * Page instance that receives the back and right tap events; it stays null until setFragment
     * is called.
     */
    WXSDKInstance mWxSdkInstance;

    /**
     * JSON keys read from the navigator payloads, for example
     * {"title":"编辑","fontSize":12,"titleColor":"#ff0071"}; "color" is used only by
     * setActionBarBackground.
     */
    String typeTitle = "title";
    String typeIcon = "icon";
    String typeFontSize = "fontSize";
    String typeTitleColor = "titleColor";
    String typeColor = "color";

    /**
     * False until the host reports a successful render; while false, goBack finishes the Activity.
     */
    private boolean renderSuccess = false;
    Activity context;

    /**
     * The context must be an Activity, because it is cast here and later used for findViewById,
     * finish and hashCode; any other Context throws ClassCastException.
     */
    public WeexActionBar(Context context) {
        super(context);
        this.context = (Activity) context;
        init(context);
    }

    public WeexActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (Activity) context;
        init(context);
    }

    /**
     * The order matters: the layout must be inflated and added before initView looks up its
     * children, and setActionBar runs last so the finished bar is what gets inserted into the
     * Activity.
     */
    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        headView = XMLParseInstrumentation.inflate(mInflater, R.layout.yd_weex_action_bar, null);
        addView(headView);

        initView();
        setActionBar();
    }

    private void initView() {
        //fl_title
        flTitle = headView.findViewById(R.id.yd_weex_fl_title);
        // The title strip is forced to full screen width and a fixed height of 150 pixels,
        // whatever the layout XML says.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) flTitle.getLayoutParams();
        param.width = AppUtil.getScreenWidth(context);
        param.height = 150;
        flTitle.setLayoutParams(param);

        //返回按钮
        flBack = headView.findViewById(R.id.yd_weex_fl_back);
        ivLeft = headView.findViewById(R.id.yd_weex_iv_left);
        tvLeft = headView.findViewById(R.id.yd_weex_tv_left);
        tvTitle = headView.findViewById(R.id.yd_weex_tv_title);
        flRight = headView.findViewById(R.id.yd_weex_fl_right);
        ivRight = headView.findViewById(R.id.yd_weex_iv_right);
        tvRight = headView.findViewById(R.id.yd_weex_tv_right);

        // Each listener is attached only if its view exists in the inflated layout, so a layout
        // without that id gives no click handling rather than a crash.
        if (flBack != null) {
            flBack.setOnClickListener(new OnClickListener() {
                @Override

                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, WeexActionBar.class);
                    goBack();
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (flRight != null) {
            flRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, WeexActionBar.class);
                    // With no instance set yet, a tap on the right area is tracked but does
                    // nothing else.
                    if (mWxSdkInstance != null) {
                        mWxSdkInstance.fireGlobalEventCallback(YdNavigatorWxModule.GLOBAL_EVENT_RIGHT, null);
                    }
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Registers this bar in two places: once in YdWxSdkManager, keyed by the Activity's hashCode,
     * and once as the engine-wide setter in WXSDKEngine, which replaces any bar registered before.
     */
    public void setFragment(WXSDKInstance instance) {
        YdWxSdkManager.getInstance().setActivityNavBarSetter(context.hashCode(), this);
        WXSDKEngine.setActivityNavBarSetter(this);
        this.mWxSdkInstance = instance;
    }

    /**
     * Clears only the engine-wide setter; the YdWxSdkManager entry and mWxSdkInstance stay as they
     * are.
     */
    public void unSetActivityNavBarSetter() {
        WXSDKEngine.setActivityNavBarSetter(null);
    }

    public void isRenderSuccess(boolean renderSuccess) {
        this.renderSuccess = renderSuccess;
    }

    /**
     * Needs the Activity's content to already hold action_bar_container with at least one child.
     * That first child is made INVISIBLE, so it keeps its space, and this bar is added on top. If
     * the container is empty or missing, the bar is never attached.
     */
    public void setActionBar() {
        FrameLayout flContainer = context.findViewById(R.id.action_bar_container);

        if (flContainer != null) {
            if (flContainer.getChildCount() > 0) {
                View oldGroup = flContainer.getChildAt(0);
                oldGroup.setVisibility(View.INVISIBLE);
                flContainer.addView(this);
            }
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTopBarTitle(String title, int fontSize) {
        if (tvTitle == null) {
            return;
        }
        // The title is hidden first, so an empty or null title leaves it GONE instead of showing
        // old text.
        tvTitle.setVisibility(GONE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
            if (fontSize > 0) {
                tvTitle.setTextSize(fontSize);
            }
        }

        if (fontSize > 0) {
            tvTitle.setTextSize(fontSize);
        }
    }

    /**
     * Colour is an ARGB int such as one from Color.parseColor; a missing title view is ignored.
     */
    public void setTitleColor(int color) {
        if (tvTitle != null) {
            tvTitle.setTextColor(color);
        }
    }

    /**
     * 显示 title
     *
     * @param isVisibile
     */
    public void showTopBar(boolean isVisibile) {
        if (flTitle == null) {
            return;
        }
        if (isVisibile) {
            flTitle.setVisibility(View.VISIBLE);
        } else {
            flTitle.setVisibility(View.GONE);
        }
    }


    /**
     * 设置 Top bar 的返回按钮部分
     *
     * @param show     是否显示 top bar
     * @param title    标题
     * @param icon     图片
     * @param fontSize /标题字体的大小
     */
    public void setTopBarLeft(boolean show, String title, String icon, int fontSize) {

        // If any of the three views is missing, nothing changes. Otherwise the area is reset to
        // show only what this call supplies: the icon string is parsed as a Uri for the image, and
        // fontSize at or below 0 keeps the current size, which is why callers pass -1 for
        // "unchanged".
        if (flBack == null || tvLeft == null || ivLeft == null) {
            return;
        }
        flBack.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(GONE);
        ivLeft.setVisibility(GONE);

        if (!TextUtils.isEmpty(icon)) {
            ivLeft.setVisibility(VISIBLE);
            Uri imgUri = Uri.parse(icon);
            ivLeft.setImageURI(imgUri);
        }

        if (!TextUtils.isEmpty(title)) {
            tvLeft.setVisibility(VISIBLE);
            tvLeft.setText(title);

            if (fontSize > 0) {
                tvLeft.setTextSize(fontSize);
            }
        }

        // show=false hides the whole back area even when a title or icon was given, and those
        // values stay set on the hidden views.
        if (!show) {
            flBack.setVisibility(GONE);
        }
    }

    public void setLeftTitleColor(int color) {
        if (tvLeft != null) {
            tvLeft.setTextColor(color);
        }
    }

    /**
     * 设置 Top bar 的右侧按钮部分
     *
     * @param show     是否显示 top bar
     * @param title    标题
     * @param icon     图片
     * @param fontSize /标题字体的大小
     */
    public void setTopBarRight(boolean show, String title, String icon, int fontSize) {
        // Same reset-then-fill rules as setTopBarLeft, for the right item; the title is filled
        // before the icon here, with no other difference.
        if (flRight == null || tvRight == null || ivRight == null) {
            return;
        }
        flRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(GONE);
        ivRight.setVisibility(GONE);

        if (!TextUtils.isEmpty(title)) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(title);

            if (fontSize > 0) {
                tvRight.setTextSize(fontSize);
            }
        }

        if (!TextUtils.isEmpty(icon)) {
            ivRight.setVisibility(VISIBLE);
            Uri imgUri = Uri.parse(icon);
            ivRight.setImageURI(imgUri);

        }

        if (!show) {
            flRight.setVisibility(GONE);
        }
    }

    public void setRightTitleColor(int color) {
        if (tvRight != null) {
            tvRight.setTextColor(color);
        }
    }

    /********************************************************************************************************************************************************
     * 通过wxmodule进行调用
     ********************************************************************************************************************************************************/

    @Override
    public boolean setNavBarRightItem(String item) {
        //{"title":"编辑","fontSize":12,"titleColor":"#ff0071"}
        String title = null;
        // Fields missing from the JSON stay null or -1, so setTopBarRight shows neither text nor
        // icon for them and keeps the current font size.
        String icon = null;
        int fontSize = -1;

        try {
            // Malformed JSON, a non-object value, or a field of the wrong type (for example a
            // "fontSize" that is not a number) throws, and the outer catch returns false with
            // nothing shown.
            JsonObject jsoRoot = GsonInstrumentation.fromJson(new Gson(), item, JsonObject.class);

            if (jsoRoot.has(typeTitle)) {
                title = jsoRoot.get(typeTitle).getAsString();
            }

            if (jsoRoot.has(typeIcon)) {
                icon = jsoRoot.get(typeIcon).getAsString();
            }

            if (jsoRoot.has(typeFontSize)) {
                fontSize = jsoRoot.get(typeFontSize).getAsInt();
            }

            // A bad colour string is only logged; title, icon and size are still applied below.
            if (jsoRoot.has(typeTitleColor)) {
                try {
                    int color = Color.parseColor(jsoRoot.get(typeTitleColor).getAsString());
                    setRightTitleColor(color);
                } catch (Exception e) {
                    LogUtils.getInstance().i("parseColor Exception e:" + e.toString());
                }
            }

            // Example: {"title":"编辑","fontSize":12,"titleColor":"#ff0071"} sets the right text
            // colour, then shows "编辑" at size 12 with no icon, and returns true.
            setTopBarRight(true, title, icon, fontSize);
            return true;
        } catch (Exception e) {
            LogUtils.getInstance().i("Exception e:" + e.toString());
            return false;
        }

    }

    @Override
    public boolean clearNavBarRightItem(String item) {
        // The item string is not read; the right area is simply hidden, and false is returned even
        // after hiding it.
        String title = null;
        String icon = null;
        int fontSize = -1;
        setTopBarRight(false, title, icon, fontSize);

        return false;
    }

    @Override
    public boolean setNavBarLeftItem(String item) {
        String title = null;
        String icon = null;
        int fontSize = -1;

        try {
            // Parsing matches setNavBarRightItem key for key; only the target views differ.
            JsonObject jsoRoot = GsonInstrumentation.fromJson(new Gson(), item, JsonObject.class);

            if (jsoRoot.has(typeTitle)) {
                title = jsoRoot.get(typeTitle).getAsString();
            }

            if (jsoRoot.has(typeIcon)) {
                icon = jsoRoot.get(typeIcon).getAsString();
            }

            if (jsoRoot.has(typeFontSize)) {
                fontSize = jsoRoot.get(typeFontSize).getAsInt();
            }
            if (jsoRoot.has(typeTitleColor)) {
                try {
                    int color = Color.parseColor(jsoRoot.get(typeTitleColor).getAsString());
                    setLeftTitleColor(color);
                } catch (Exception e) {
                    LogUtils.getInstance().i("parseColor Exception e:" + e.toString());
                }
            }

            setTopBarLeft(true, title, icon, fontSize);
            return true;
        } catch (Exception e) {
            LogUtils.getInstance().i("Exception e:" + e.toString());
            return false;
        }
    }

    @Override
    public boolean clearNavBarLeftItem(String item) {
        // As with the right item, the payload is ignored, the back area is hidden, and false is
        // returned.
        String title = null;
        String icon = null;
        int fontSize = -1;
        setTopBarLeft(false, title, icon, fontSize);
        return false;
    }

    @Override
    public boolean setNavBarTitle(String item) {
        // Only "title", "fontSize" and "titleColor" are read; an "icon" key is ignored.
        String title = null;
        int fontSize = -1;
        try {
            JsonObject jsoRoot = GsonInstrumentation.fromJson(new Gson(), item, JsonObject.class);

            if (jsoRoot.has(typeTitle)) {
                title = jsoRoot.get(typeTitle).getAsString();
            }

            if (jsoRoot.has(typeFontSize)) {
                fontSize = jsoRoot.get(typeFontSize).getAsInt();
            }

            if (jsoRoot.has(typeTitleColor)) {
                try {
                    int color = Color.parseColor(jsoRoot.get(typeTitleColor).getAsString());
                    setTitleColor(color);
                } catch (Exception e) {
                    LogUtils.getInstance().i("parseColor Exception e:" + e.toString());
                }
            }

            // A missing or empty "title" hides the title view, while a colour parsed above still
            // stays on it.
            setTopBarTitle(title, fontSize);
            return true;
        } catch (Exception e) {
            LogUtils.getInstance().i("Exception e:" + e.toString());
            return false;
        }

    }

    /**
     * Back is handled in two steps: if the page has not rendered, the Activity is finished; in
     * every case, if an instance exists, GLOBAL_EVENT_BACK is also fired, so the page can handle
     * back itself once it has rendered.
     */
    public void goBack() {
        //weex 页面未渲染成功时，直接关闭 activity
        if (!renderSuccess) {
            context.finish();
        }

        if (mWxSdkInstance != null) {
            mWxSdkInstance.fireGlobalEventCallback(YdNavigatorWxModule.GLOBAL_EVENT_BACK, null);
        }
    }

    /********************************************************************************************************************************************************
     * 进行路由跳转
     ********************************************************************************************************************************************************/
    @Override
    public boolean push(String item) {
        // Routing is not handled by this bar: push and pop always return false.
        return false;
    }

    @Override
    public boolean pop(String item) {
        return false;
    }

    @Override
    public boolean setActionBarBackground(int activityHash, String backColor) {
        // The call applies only to the Activity this bar was built for; a request carrying another
        // Activity's hash returns false.
        int curActivityHash = context.hashCode();
        if (mWxSdkInstance == null) {
            return false;
        }
        if (curActivityHash != activityHash || TextUtils.isEmpty(backColor)) {
            return false;
        }

        try {
            // backColor is a JSON object such as {"color":"#ffffff"}, trimmed first. A missing
            // "color" key leaves color null, parseColor then throws, and the catch returns false.
            JsonObject jsoRoot = GsonInstrumentation.fromJson(new Gson(), backColor.trim(), JsonObject.class);

            String color = null;
            if (jsoRoot.has(typeColor)) {
                color = jsoRoot.get(typeColor).getAsString();
            }

            if (flTitle != null) {
                // The background goes on the title strip, not on the whole bar; true is returned
                // even if the strip does not exist.
                ColorDrawable cd = new ColorDrawable(android.graphics.Color.parseColor(color));
                flTitle.setBackground(cd);

            }
            return true;
        } catch (Exception e) {
            LogUtils.getInstance().i("Exception e:" + e.toString());
            return false;
        }
    }

    @Override
    public boolean setNavBarMoreItem(String item) {
        // The "more" menu item is not supported: set and clear both return false.
        return false;
    }

    @Override
    public boolean clearNavBarMoreItem(String item) {
        return false;
    }

}
