/*
 * Abstract base for the app's screens. It wraps each subclass layout inside a shared frame layout,
 * makes the status bar transparent or immersive by API level, and offers helpers that fill the top
 * bar's title, left and right slots. Lifecycle hooks do several jobs: they record the resumed
 * instance in a static field, show or dismiss the shared floating robot view, and register and
 * unregister the activity with UIUtils. A one-hour CountDownTimer, once started, posts a user-type
 * check to the server, asks for re-login when the type no longer matches, and restarts itself.
 * Subclasses customise the screen by overriding init, onRightPressed, onScanPressed and
 * shouldShowRobotOnThisPage.
 */
package com.prisalin.chqapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.activity.ChooseAccountActivity;
import com.prisalin.chqapp.activity.LoginActivity;
import com.prisalin.chqapp.common.RobotInit;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.DensityUtilsAll;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StatusBarManager;
import com.prisalin.chqapp.utils.StatusBarUtils;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.robot.floatview.RobotFloatView;
import com.prisalin.yd_app_update.http.HttpCallback;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述：所有Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Page type used when the intent is missing or has no "pageType" extra. It also feeds the
     * bubble keys and the cached-text key built in onResume.
     */
    private static final String DEFAULT_ROBOT_PAGE_TYPE = "_aa_index";
    /**
     * Returned by resolveRobotBubbleText when neither the "aiPop" intent extra nor the cached text
     * has content.
     */
    private static final String DEFAULT_ROBOT_BUBBLE_TEXT = "";
    /**
     * Prefix joined with the page type to form the SPController key for cached bubble text. For
     * example, page type "orders" reads the key "robot_ai_pop_orders".
     */
    private static final String AI_POP_CACHE_PREFIX = "robot_ai_pop_";
    /**
     * Intent extra names read by shouldHandleRobotInCurrentActivity. A true "hideRobot" wins over
     * any "showRobot" value.
     */
    private static final String EXTRA_HIDE_ROBOT = "hideRobot";
    private static final String EXTRA_SHOW_ROBOT = "showRobot";
    /**
     * Window in milliseconds inside which a repeat resume is skipped. The skip needs the same page
     * key and text and an existing float view.
     */
    private static final long ROBOT_RESUME_DEBOUNCE_MS = 800L;

    public final String TAG = "zjj";
    //上下文
    public Activity mContext = null;
    //页面的跟布局
    public ViewGroup mRootView = null;
    /**
     * Shared by setTopLeftrightImage (R.id.iv_right_img) and setTopBarColor (R.id.top_bar), so it
     * holds whichever view was looked up last.
     */
    public LinearLayout mTopBar = null;
    //标题栏布局
    public LinearLayout mActionBar = null;
    //正文布局
    public LinearLayout mContentView = null;

    //顶部条布局1
    private LinearLayout mTopBarView = null;
    // 沉浸式状态栏
    private LinearLayout mStatusBarView = null;
    /**
     * Status bar height cached by initStatusBar. It becomes the height of the placeholder view
     * that reserves the status bar area.
     */
    private int mStatusHeight = 0;

    // actionbar的左右布局
    public View mTopTitle;
    /**
     * Null until setTopTitle or a right-slot setter looks them up in mRootView. Each of those
     * calls looks them up again.
     */
    public View mTopLeft;
    public View mTopRight;
    //顶部标题text
    public TextView mTopTitleText;
    //顶部标题image
    public ImageView mTopTitleImage;
    //顶部左侧text
    public TextView mTopLeftText;
    //顶部左侧image
    public ImageView mTopLeftImage;
    //顶部右侧text
    public TextView mTopRightText;
    //顶部右侧image
    public ImageView mTopRightImage;
    //自定义Layout的layout_id
    private int mActivityLayoutId;
    public int reqCode = 1;

    /**
     * Static and set in onResume, cleared in onPause. It is null while no BaseActivity is resumed,
     * and otherwise holds the resumed instance.
     */
    public static BaseActivity mForegroundActivity;
    /**
     * Per-instance debounce state for the robot float view. The first resume always dispatches,
     * because both strings start null and the time starts at 0.
     */
    private String lastRobotPageType = null;
    private String lastRobotBubbleText = null;
    private long lastRobotDispatchAt = 0L;

    /**
     * The same pattern both writes "lastCheckTime" (checkUserType) and parses it (onResume).
     * Changing it makes stored values unparsable, which onResume then treats as a check time of 0.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Null until initProgressDialog runs. The show and dismiss helpers do nothing while it is
     * null.
     */
    private ProgressDialog progressDialog;

    @Override


    protected void onCreate(Bundle savedInstanceState) {

        // Trace start and end calls bracket the creation work, so anything added to creation
        // should stay between them.
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        // Adjusts display density before any layout is inflated, so every view inflated later uses
        // the adjusted values.
        DensityUtilsAll.setCustomDensity(this);

        //完成基本的初始化
        init();
        // initActionBar reads mRootView, so setContentView must already have built the frame by
        // this point, or the lookup inside it throws.
        initActionBar();
        // The page type is resolved once here. The click listener below captures it for this
        // instance.
        String pageType = resolveRobotPageType();
        // The float view is a shared singleton, so the last activity to set a listener owns the
        // click. onResume sets it again so a returning activity takes it back.
        RobotFloatView.INSTANCE.setRobotClickListener(v -> {
            MethodInfo.onClickEventEnter(v, BaseActivity.class);
            RobotInit.INSTANCE.openGPTPage(this, pageType);
            MethodInfo.onClickEventEnd();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ActivityInfo.endTraceActivity(getClass().getName());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void init() {
        // Subclasses that override init must call super. Otherwise mContext stays null, and it is
        // passed to StatusBarManager by initStatusBar and setViewFitSystem.
        mContext = this;
        // Default frame layout. setActivityLayoutId replaces it, but the change only affects
        // setContentView calls made afterwards.
        mActivityLayoutId = R.layout.common_theme_acitity_normal;
        // Registers with UIUtils' activity list. onDestroy removes the same instance.
        UIUtils.addActivity(this);
    }

    @Override
    public void setContentView(int layoutId) {
        // Inflates the frame first, then the subclass layout into ll_content at MATCH_PARENT size.
        // If the frame inflates to null, the plain layout is used and mRootView stays null, so the
        // top-bar helpers that call mRootView.findViewById would throw.
        mRootView = (ViewGroup) UIUtils.inflate(this, mActivityLayoutId);
        if (mRootView != null) {
            mContentView = mRootView.findViewById(R.id.ll_content);
            if (mContentView != null) {
                View v = UIUtils.inflate(this, layoutId);
                mContentView.addView(v, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mContentView.setVisibility(View.VISIBLE);
            }
            super.setContentView(mRootView);
        } else {
            super.setContentView(layoutId);
        }

        // Route arguments are injected after the view is set, so injected fields are ready as soon
        // as setContentView returns.
        ARouter.getInstance().inject(this);

        // Runs the immersive status bar setup on every setContentView call.
        ImmersionBar.with(this).init();
    }

    protected void initActionBar() {
        // Picks the window mode by API level. KitKat alone uses the translucent-status flag,
        // Lollipop and later draw content under the bars with a transparent status colour, and
        // older levels leave the content out of the system-window area.
        Window w = getWindow();
        //如果应用运行在Android 4.x和Android 5.0+的设备上，需要 StatusBarTintView 时
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            //适应系统窗口
            setViewFitSystem(mContentView, true);
            //清除状态栏和导航栏的透明标志
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //状态栏透明(这个是预先透明)
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //适应系统窗口
            setViewFitSystem(mContentView, true);
            //清除状态栏和导航栏的透明标志
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // The three layout flags extend the content under the status and navigation bars while
            // keeping insets stable. The translucent flags are cleared first so setStatusBarColor
            // takes effect.
            View decorView = w.getDecorView();
            //让内容布局延伸到状态栏和导航栏下方
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
            //状态栏改为透明色
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(StatusBarManager.COLOR_TRANSPARENT);
        } else {
            setViewFitSystem(mContentView, false);
        }


        // 获取顶部条布局
        mActionBar = (LinearLayout) mRootView
                .findViewById(R.id.ll_action_bar);

        if (mActionBar != null) {
            mActionBar.setVisibility(View.VISIBLE);
            // Vertical orientation so that the status placeholder and the top bar view added later
            // by setActionBar stack top to bottom.
            mActionBar.setOrientation(LinearLayout.VERTICAL);
        }
        // Passes true, the same flag setStatusBarColor names blackText.
        StatusBarUtils.setViewColorOfStatusBar(this,true);

    }


    /**
     * 设置状态栏颜色
     * @param color
     */
    protected void setStatusBarColor(int color,boolean blackText) {
        // The window colour only changes on Lollipop and later. The icon colour below is set at
        // every level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            w.setStatusBarColor(color);
        }

        StatusBarUtils.setViewColorOfStatusBar(this,blackText);
    }
    /**
     * 沉浸式布局（创建透明状态栏View（切预留了ActionBar的位置））
     * @param statusBarView
     * @param color
     */
    public void initStatusBar(LinearLayout statusBarView, int color) {
        //获取状态栏高度
        mStatusHeight = StatusBarManager.getStatusBarHeight(mContext);
        //另外创建View作为状态栏
        if (statusBarView == null) {
            // With no view given, a new LinearLayout is created; setActionBar then adds it to
            // mActionBar.
            mStatusBarView = new LinearLayout(mContext);
        } else {
            mStatusBarView = statusBarView;
        }

        // 设置状态栏图标颜色
        StatusBarUtils.setViewColorOfStatusBar(this,true);

        // 设置长宽
        mStatusBarView.setBackgroundColor(color);
        // Exact status bar height, so the top bar added after it starts where the status bar ends.
        mStatusBarView
                .setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, mStatusHeight));
    }

    /**
     * 设置ViewGroup自动适应系统窗口（默认实现）
     *
     * @param container 需要适应系统窗口的ViewGroup
     * @param fits      是否让它适应
     */
    public void setViewFitSystem(final ViewGroup container, final boolean fits) {
        // A null container is ignored, which covers mContentView before the frame exists.
        if (container == null) {
            return;
        }
        container.setFitsSystemWindows(fits);
        container.setClipToPadding(false);

        // With fits true, the top margin becomes minus the status bar height; for example, a
        // 72-pixel bar gives a margin of -72, pulling the container up under the bar. With fits
        // false the margin is reset to 0. Only margin-capable layout params are changed.
        if (container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            //外边距调整
            ((ViewGroup.MarginLayoutParams) container.getLayoutParams())
                    .setMargins(0, fits ? -StatusBarManager.getStatusBarHeight(mContext) : 0, 0, 0);
            container.requestLayout();
        }
    }

    /**
     * 设置顶层布局
     *
     * @param actionBarId
     */
    public void setActionBar(int actionBarId) {
        // Does nothing when the frame has no ll_action_bar.
        if (mActionBar == null) {
            return;
        }

        //调用setActionBar来设置状态栏的颜色和自定义ActionBar布局
        initStatusBar(null, UIUtils.getColor( R.color.common_white));

        // 设置长宽和actionbar一样
        mActionBar
                .setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 如果支持translucent status bar就添加状态栏TintView
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Below KitKat no placeholder is added, so the top bar starts at the top of the action
            // bar area.
            mActionBar.addView(mStatusBarView);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //预留作为状态栏
            mActionBar.addView(mStatusBarView);
        }

        // 设置顶部条布局
        LayoutInflater mInflater = LayoutInflater.from(this);
        // 顶部条布局
        mTopBarView = (LinearLayout) XMLParseInstrumentation.inflate(mInflater, actionBarId, null);
        mActionBar.addView(mTopBarView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }


    /**
     * 设置状态栏颜色
     *
     * @param statusBarView 状态栏的实际View 一般放在mRootView的第一个子view
     * @param color         状态栏要设置的颜色
     */
    public void setCustomStatusBar(LinearLayout statusBarView, int color) {
        // A null view is ignored without touching the cached status height.
        if (statusBarView == null) {
            return;
        }
        initStatusBar(statusBarView, color);
        statusBarView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置actionbar的标题,以及左右布局的显示
     *
     * @param title
     */
    public void setTopTitle(String title) {

        // Sets both the top bar text and the activity title. The left and right slots are then
        // made INVISIBLE, so they keep their space until a variant method shows them.
        this.mTopTitle = mRootView.findViewById(R.id.title);
        if (this.mTopTitle != null) {
            this.mTopTitleText = (TextView) this.mTopTitle
                    .findViewById(R.id.tv_title);
            if (mTopTitleText != null) {
                this.mTopTitleText.setText(title);
                this.setTitle(title);
            }
        }

        this.mTopRight = mRootView.findViewById(R.id.right);
        this.mTopLeft = mRootView.findViewById(R.id.left);

        if (this.mTopLeft != null) {
            this.mTopLeft.setVisibility(View.INVISIBLE);
        }

        if (this.mTopRight != null) {
            this.mTopRight.setVisibility(View.INVISIBLE);
        }
    }

    public void setTopTitleAndRight(String title) {

        // Shows the right slot but attaches no click listener, unlike setTopTitleAndLeftAndRight.
        setTopTitle(title);
        if (this.mTopRight != null) {
            this.mTopRight.setVisibility(View.VISIBLE);
        }

    }

    public void setTopTitleAndLeft(String title) {
        setTopTitle(title);
        if (this.mTopLeft != null) {
            this.mTopLeft.setVisibility(View.VISIBLE);
            // Goes through onBackPressed, so subclasses that override it also handle the top-left
            // tap.
            this.mTopLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BaseActivity.class);
                    mContext.onBackPressed();
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Sets the back icon through its own iv_left lookup, whether or not the left slot was
        // found.
        setTopLeftImage(R.mipmap.common_back);

    }

    public void setTopTitleAndLeftAndRight(String title) {
        setTopTitleAndLeft(title);
        // Looks up the right slot again, then routes taps to the overridable onRightPressed.
        this.mTopRight = mRootView.findViewById(R.id.right);
        if (this.mTopRight != null) {
            this.mTopRight.setVisibility(View.VISIBLE);
            this.mTopRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BaseActivity.class);
                    onRightPressed();
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });
        }
    }

    /**
     * 右侧的点击回调函数 用于被继承和重写
     */
    public void onRightPressed() {

    }

    public void setTopTitleImage(int img) {

        this.mTopTitleImage = (ImageView) mRootView
                .findViewById(R.id.iv_title);
        if (this.mTopTitleImage != null) {
            this.mTopTitleImage.setImageResource(img);
            this.mTopTitleImage.setVisibility(View.VISIBLE);
        }

    }

    public void setTopLeftImage(int img) {

        this.mTopLeftImage = (ImageView) mRootView.findViewById(R.id.iv_left);
        if (this.mTopLeftImage != null) {
            this.mTopLeftImage.setImageResource(img);
            this.mTopLeftImage.setVisibility(View.VISIBLE);
        }

    }
    public void setTopLeftrightImage(final YdWebView webView) {

        // The container's tap runs the script "window.showTv()" in the given web view. The result
        // callback is null, so any return value is ignored.
        this.mTopBar = (LinearLayout) mRootView.findViewById(R.id.iv_right_img);
        if (this.mTopBar != null) {
            this.mTopBar.setVisibility(View.VISIBLE);
            this.mTopBar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BaseActivity.class);
                    webView.evaluateJavascript("window.showTv()", null);
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });
        }

    }

    public void setTopLeftText(String text) {

        // This text finishes the activity directly and skips onBackPressed, unlike the left slot
        // set by setTopTitleAndLeft.
        this.mTopLeftText = (TextView) mRootView.findViewById(R.id.tv_left);
        if (this.mTopLeftText != null) {
            this.mTopLeftText.setText(text);
            this.mTopLeftText.setVisibility(View.VISIBLE);
            this.mTopLeftText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BaseActivity.class);
                    BaseActivity.this.finish();
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });
        }
    }

    public void setTopBarColor(int color) {

        // Also forces the bar visible, so calling it shows a top bar that the layout may have
        // hidden.
        this.mTopBar = (LinearLayout) mRootView.findViewById(R.id.top_bar);
        if (this.mTopBar != null) {
            this.mTopBar.setBackgroundColor(color);
            this.mTopBar.setVisibility(View.VISIBLE);
        }
    }

    public void setTopRightImage(int img) {

        this.mTopRightImage = (ImageView) mRootView.findViewById(R.id.iv_right);
        if (this.mTopRightImage != null) {
            this.mTopRightImage.setImageResource(img);
            this.mTopRightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only changes the colour and visibility. Taps still need setTopLeftText to be attached.
     */
    public void setTopLeftTextColor(int color) {

        this.mTopLeftText = (TextView) mRootView.findViewById(R.id.tv_left);
        if (this.mTopLeftText != null) {
            this.mTopLeftText.setTextColor(color);
            this.mTopLeftText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the text and the right slot and routes taps to onRightPressed. The Spanned overload
     * below does the same.
     */
    public void setTopRightText(String text) {

        this.mTopRightText = (TextView) mRootView.findViewById(R.id.tv_right);
        if (this.mTopRightText != null) {
            this.mTopRightText.setText(text);
            this.mTopRightText.setVisibility(View.VISIBLE);
        }
        this.mTopRight = mRootView.findViewById(R.id.right);
        if (this.mTopRight != null) {
            this.mTopRight.setVisibility(View.VISIBLE);
            this.mTopRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BaseActivity.class);
                    onRightPressed();
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setTopRightText(Spanned text) {

        this.mTopRightText = (TextView) mRootView.findViewById(R.id.tv_right);
        if (this.mTopRightText != null) {
            this.mTopRightText.setText(text);
            this.mTopRightText.setVisibility(View.VISIBLE);
        }
        this.mTopRight = mRootView.findViewById(R.id.right);
        if (this.mTopRight != null) {
            this.mTopRight.setVisibility(View.VISIBLE);
            this.mTopRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BaseActivity.class);
                    onRightPressed();
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }



    /**
     * 扫码的回调函数 用于被继承和重写
     */
    public void onScanPressed() {

    }


    public ClearEditText getTopInput() {

        // Returns null when the current layout has no clearEditText view.
        return mRootView.findViewById(R.id.clearEditText);
    }

    // 设置扫码监听
    public void setOnScanListener() {
        // Expects ll_scan in the frame; if it is missing, setOnClickListener is called on null and
        // throws.
        LinearLayout ll_scan = (LinearLayout) mRootView.findViewById(R.id.ll_scan);
        ll_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BaseActivity.class);
                onScanPressed();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Takes effect only if called before setContentView, for example in an init override after
     * super.init().
     */
    public void setActivityLayoutId(int mActivityLayoutId) {
        this.mActivityLayoutId = mActivityLayoutId;
    }

    public static BaseActivity getForegroundActivity() {
        // Null between a BaseActivity's onPause and the next onResume.
        return mForegroundActivity;
    }


    // 退出
    public void exitApp() {

        // finish runs first, then the whole process is killed, which ends every activity in it.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reads the key code from the event rather than the keyCode argument. A back press is
        // routed to onBackPressed and consumed, so the default back handling never runs here.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {

            mContext.onBackPressed();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明地
     */
    public void backgroundAlpha(float bgAlpha) {
        // The window alpha takes the given value. Only exactly 1 clears the dim flag; any other
        // value, such as 0.5 or 0.99, adds it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0

        if (bgAlpha == 1) {

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } else {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }

        getWindow().setAttributes(lp);

    }


    /**
     * Inner class, so each dialog keeps a reference to its activity. It shows an animated loading
     * image centred with no dimming behind it.
     */
    public class ProgressDialog extends Dialog {
        public ProgressDialog(Context context) {
            super(context, R.style.common_Dialog);
            View view = UIUtils.inflate(R.layout.common_layout_progress_dialog);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            // Loads the loading drawable into the image view with full disk caching.
            Glide.with(context)
                    .load(R.drawable.common_loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv);
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            // A dim amount of 0 keeps the screen behind undarkened.
            window.setDimAmount(0f);
            window.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(view);
        }
    }



    // 以下为监听activity状态改变时做的处理
    @Override
    protected void onResume() {

        ActivityInfo.resumeActivity(getClass().getName());
        // Set before super.onResume, so code reached from super already sees this activity as the
        // foreground one.
        mForegroundActivity = this;
        super.onResume();

        long parseTime=0;
        // An empty or unparsable value leaves parseTime at 0, so the one-hour comparison below is
        // then always met.
        String lastCheckTime = SPController.getInstance().getValue("lastCheckTime", "");


        try {
            if(!StringUtils.isEmpty(lastCheckTime)) {
                Date date = sdf.parse(lastCheckTime);
                parseTime = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The elapsed time is compared with 60*60*1000 = 3,600,000 ms. For example, a last check
        // at 10:00:00 and now 11:00:00 gives exactly 3,600,000, which counts as an hour.
        long currentTime = new Date().getTime();
        //判断时间 如果是一个小时
        if((currentTime-parseTime)>=(60*60*1000)){
            canLoop = true;
        }
        if(canLoop){
            canLoop = false;
        }
        if (shouldHandleRobotInCurrentActivity()) {
            String pageType = resolveRobotPageType();
            // The page key adds identityHashCode, so two instances of the same class and page type
            // differ. The cycle key leaves it out, so those instances share it.
            String bubblePageKey = buildRobotBubblePageKey(pageType);
            String bubbleCycleKey = buildRobotBubbleCycleKey(pageType);
            String bubbleText = resolveRobotBubbleText();
            Log.i("llll",pageType+bubbleText);
            // Compared null-safely, because both last values start null.
            boolean isPageChanged = !isSameText(lastRobotPageType, bubblePageKey);
            boolean isTextChanged = !isSameText(lastRobotBubbleText, bubbleText);
            long now = System.currentTimeMillis();
            // Skips only when all four hold. For example, a dispatch at t=1000 then a resume at
            // t=1500 with the same key and text is 500 ms, under 800, so it is skipped. At t=1900
            // it is 900 ms and dispatches again. The time only updates on a dispatch.
            boolean shouldSkip = !isPageChanged && !isTextChanged && (now - lastRobotDispatchAt) < ROBOT_RESUME_DEBOUNCE_MS && RobotFloatView.INSTANCE.hasAppFloatView();
            if (!shouldSkip) {
                // Points the shared float view's click at this activity's page type before showing
                // it.
                RobotFloatView.INSTANCE.setRobotClickListener(v -> {
                    MethodInfo.onClickEventEnter(v, BaseActivity.class);
                    RobotInit.INSTANCE.openGPTPage(this, pageType);
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                RobotFloatView.INSTANCE.setBubblePageKey(bubblePageKey);
                RobotFloatView.INSTANCE.setBubbleCycleKey(bubbleCycleKey);
                RobotFloatView.INSTANCE.setBubbleContent(bubbleText);
                RobotFloatView.INSTANCE.showAppFloatView(this);
                // The last values are recorded only after the view is shown, so the next resume is
                // compared against what was actually dispatched.
                lastRobotDispatchAt = now;
                lastRobotPageType = bubblePageKey;
                lastRobotBubbleText = bubbleText;
            }
        } else {
            // Pages that must not show the robot dismiss every float view, rather than leaving the
            // previous page's view on screen.
            RobotFloatView.INSTANCE.dismissFloatAll();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {

        ActivityInfo.pauseActivity(getClass().getName());

        super.onPause();
        // Cleared after super.onPause, even if another activity has already set itself in its own
        // onResume.
        mForegroundActivity = null;

        ActivityInfo.endPauseActivity(getClass().getName());
    }

    private String resolveRobotPageType() {

        // A null intent and an empty "pageType" extra both give the default page type.
        if (getIntent() == null) {
            return DEFAULT_ROBOT_PAGE_TYPE;
        }
        String pageType = getIntent().getStringExtra("pageType");
        return StringUtils.isEmpty(pageType) ? DEFAULT_ROBOT_PAGE_TYPE : pageType;
    }

    private String buildRobotBubblePageKey(String pageType) {

        // For example, class com.x.A, page "p" and identity hash 123 give "com.x.A#p#123".
        return getClass().getName() + "#" + pageType + "#" + System.identityHashCode(this);
    }

    private String buildRobotBubbleCycleKey(String pageType) {

        return getClass().getName() + "#" + pageType;
    }

    /**
     * The order is: the "aiPop" intent extra, then the value cached under the prefixed page type,
     * then the default text.
     */
    private String resolveRobotBubbleText() {

        if (getIntent() == null) {
            return DEFAULT_ROBOT_BUBBLE_TEXT;
        }
        String aiPop = getIntent().getStringExtra("aiPop");
        if (!StringUtils.isEmpty(aiPop)) {
            return aiPop;
        }
        String pageType = resolveRobotPageType();
        String aiPopCache = SPController.getInstance()
                .getValue(AI_POP_CACHE_PREFIX + pageType, "");
        return StringUtils.isEmpty(aiPopCache) ? DEFAULT_ROBOT_BUBBLE_TEXT : aiPopCache;
    }

    private boolean isSameText(String left, String right) {

        // Two nulls count as equal, and one null against a string counts as different.
        if (left == null && right == null) {
            return true;
        }
        if (left == null || right == null) {
            return false;
        }
        return left.equals(right);
    }

    private boolean shouldHandleRobotInCurrentActivity() {

        // The checks run in order: excluded login and account screens, login state, the subclass
        // hook, then intent extras. A missing intent means the robot shows.
        if (this instanceof LoginActivity || this instanceof ChooseAccountActivity) {
            return false;
        }
        if (!SPController.getInstance().isLogin()) {
            return false;
        }
        if (!shouldShowRobotOnThisPage()) {
            return false;
        }
        if (getIntent() == null) {
            return true;
        }
        // Java侧强制隐藏
        if (getIntent().getBooleanExtra(EXTRA_HIDE_ROBOT, false)) {
            return false;
        }
        // 默认显示，除非显式 showRobot=false
        if (getIntent().hasExtra(EXTRA_SHOW_ROBOT)) {
            // Read only when the extra is present. The true default applies only if the stored
            // value is not a boolean.
            return getIntent().getBooleanExtra(EXTRA_SHOW_ROBOT, true);
        }
        return true;
    }

    /**
     * 按页重写以控制悬浮球显示。
     */
    protected boolean shouldShowRobotOnThisPage() {

        // Default is shown. Subclasses return false to keep the float view off that page.
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        UIUtils.removeActivity(this);

    }


    /**
     * Counts down one hour with one-second ticks that do nothing. On finish it runs checkUserType,
     * whose callbacks start it again, so once started it repeats hourly.
     */
    public CountDownTimer timer = new CountDownTimer(60*60*1000, 1000) {
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
            checkUserType();
            }
    };

    private void checkUserType() {
        // The URL is the configured "APP_SERVER_URL" plus the search path. Both the URL and the
        // user's getCpCode keyword go into the JSON params.
        String url = ConfigReader.getConfig("APP_SERVER_URL") + "/chq-basic/chq/basic/gs/search";
        JSONObject params = new JSONObject();
        params.put("url", url);
        params.put("keyword", SPController.getInstance().getCurrentUser().getCpCode());
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // Takes the first element of the "data" array and compares its "type" with the
                    // current user's getLb(); a mismatch starts re-login.
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    JSONArray jsonArray = JSONObject.parseArray(jsonObject.getString("data"));
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String type = jsonObject1.getString("type");
                    if(!SPController.getInstance().getCurrentUser().getLb().equals(type)){
                        HttpManager.getInstance().startReLogin();
                    }
                    // Stored only after a successful parse, in sdf's pattern, which onResume reads
                    // back.
                    SPController.getInstance().setValue("lastCheckTime",sdf.format(new Date()));
                    timer.start();

                } catch (Exception e) {
                    // Any failure while parsing, such as missing data or an empty array, restarts
                    // the timer without updating lastCheckTime.
                    e.printStackTrace();
                    timer.start();
                }

            }

            @Override
            public void onFailure(String errMSg) {

                // A failed request also restarts the timer, so the hourly cycle continues.
                timer.start();
            }
        });
    }
    private boolean canLoop;

    /**
     * 当View视图从windows上移除
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void hideKeyboard(View view){
        // Acts only when KeyBoardUtils reports the keyboard as shown; showKeyboard below checks
        // the reverse.
        if(KeyBoardUtils.isShow()){
            KeyBoardUtils.hideKeyboard(view);
        }
    }

    public void showKeyboard(View view){
        if(!KeyBoardUtils.isShow()){
            KeyBoardUtils.showKeyboard(view);
        }
    }


    public void showToast(String msg){
        UIUtils.showToastSafe(msg);
    }

    public void showToastLong(String msg){
        UIUtils.showToastSafeLong(msg);
    }

    public void initProgressDialog(boolean savingState){
        // Each call creates a new dialog and replaces the old reference. The savingState argument
        // becomes the cancelable flag.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(savingState);
    }

    public void showProgressDialog(){
        // Skips when already showing, so repeated calls do not open a second dialog.
        if(progressDialog!=null && !progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    public void showProgressDialog(boolean show){
        // Shows only when the argument is true and the dialog exists and is hidden.
        if(progressDialog!=null && !progressDialog.isShowing() && show){
            progressDialog.show();
        }
    }



    public void dismissProgressDialog(){
        // Does nothing while the dialog is null or hidden.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The trace call runs after super.finish.
        ActivityInfo.finishActivity(getClass().getName());
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void showDialog(){}

    public void hideDialog(){}

    @Override
    public void onRestart() {

        // Trace calls bracket super.onRestart, as the start and resume hooks do.
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onStart() {

        ActivityInfo.onStartTrace(getClass().getName());

        super.onStart();

        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The trace stop call runs after super.onStop.
        ActivityInfo.stopActivity();
    }
}
