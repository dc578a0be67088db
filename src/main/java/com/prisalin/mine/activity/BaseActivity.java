/*
 * Base activity that gives each screen a shared frame: onCreate calls init and then initActionBar.
 * setContentView wraps the subclass layout in the common theme layout, placing it in ll_content,
 * and keeps the wrapper as mRootView. initActionBar configures the status bar for the API level
 * and reveals the ll_action_bar container. setActionBar then fills that container with a
 * status-bar spacer and a top bar layout, and the setTop* helpers find title, left and right views
 * inside mRootView, so they work only after setActionBar. Each instance registers itself with
 * UIUtils in init and unregisters in onDestroy. A static field tracks the resumed instance, and an
 * optional ProgressDialog shows a loading animation.
 */
package com.prisalin.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.Spanned;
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
import com.bonree.agent.android.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.prisalin.common.R;
import com.prisalin.common.utils.KeyBoardUtils;
import com.prisalin.common.utils.StatusBarManager;
import com.prisalin.common.utils.StatusBarUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.common.view.ClearEditText;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Layout that wraps every subclass layout. init resets it to the common theme layout, so
     * setActivityLayoutId only takes effect when it is called after super.init() and before
     * setContentView.
     */
    private int mActivityLayoutId;
    public LinearLayout mContentView;
    /**
     * Status bar height in pixels, refreshed by each initStatusBar call.
     */
    private int mStatusHeight;

    /**
     * Always this activity once init has run; click listeners call onBackPressed through it.
     */
    public Activity mContext;
    public LinearLayout mActionBar;
    private LinearLayout mTopBarView;
    private LinearLayout mStatusBarView;

    public final String TAG = "zjj";
    /**
     * Stays null until initProgressDialog is called. The show and dismiss helpers check for null,
     * so they do nothing before that.
     */
    private ProgressDialog progressDialog;

    public LinearLayout mTopBar;
    public View mTopTitle;
    public TextView mTopTitleText;
    public ImageView mTopTitleImage;

    public View mTopRight;
    public TextView mTopRightText;
    public ImageView mTopRightImage;

    public View mTopLeft;
    public TextView mTopLeftText;
    public ImageView mTopLeftImage;


    /**
     * The inflated wrapper layout. Every setTop* helper and getTopInput search only inside this
     * view.
     */
    public ViewGroup mRootView;

    /**
     * 当前正处于前端的<code>BaseActivity</code>，如果都不是处于前端，则为空
     */
    public static BaseActivity mForegroundActivity;

    /**
     * Default request code, 1, available to subclasses.
     */
    public int reqCode = 1; //请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init comes first because subclasses call setContentView from it, and initActionBar then
        // reads the mRootView and mContentView that setContentView fills.
        init();
        initActionBar();
    }


    /**
     * 初始化相关变量
     */
    protected void init() {
        mContext = this;
        // Every activity built on this class is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //锁定为竖屏
        mActivityLayoutId = R.layout.common_theme_acitity_normal;
        // Registered in the shared UIUtils activity list, which onDestroy removes it from.
        UIUtils.addActivity(this);
    }

    /**
     * 只将当前Activity的布局添加至父布局中,子类Activity的onCreate中不用再显式地去调用setContentView()
     *
     * @see #setContentView(View)
     */
    @Override
    public void setContentView(int layoutResID) {
        // The wrapper is inflated on every call. The layout id passed in becomes its child, not
        // the window content itself.
        mRootView = (ViewGroup) UIUtils.inflate(this, mActivityLayoutId);
        if (null != mRootView) {
            mContentView = mRootView.findViewById(R.id.ll_content);
            if (null != mContentView) {
                View contentView = UIUtils.inflate(this, layoutResID);
                // -1 is MATCH_PARENT, so the subclass layout fills ll_content in both directions.
                mContentView.addView(contentView, new ViewGroup.LayoutParams(-1, -1));
                mContentView.setVisibility(View.VISIBLE);
            }
            super.setContentView(mRootView);
        } else {
            // If the wrapper cannot be inflated, the plain layout is used directly and no action
            // bar container exists.
            super.setContentView(layoutResID);
        }
        // Injection and ImmersionBar setup run on both paths, once the content view is in place.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).init();
    }

    /**
     * 初始化自定义ActionBar和透明状态栏
     */
    protected void initActionBar() {
        Window window = getWindow();

        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //如果需要沉浸式状态栏并且设置ToolBar,则将ToolBar的位置偏移一个沉浸式的高度,否则会对ToolBar重叠
            setViewFitSystem(mContentView, true);
            // Both translucent flags are cleared first, so only the translucent status flag is
            // left set on API 19 and 20.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setViewFitSystem(mContentView, true);
            //透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //布局延伸到状态栏和导航栏之下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //由Window绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置 Window 全屏时的颜色
            window.setStatusBarColor(StatusBarManager.COLOR_TRANSPARENT);
        } else {
            // Below API 19 the content is not pulled under the status bar, so any earlier negative
            // margin is reset to 0.
            setViewFitSystem(mContentView, false);

        }
        // The action bar container is looked up in the wrapper. A wrapper without ll_action_bar
        // leaves mActionBar null, and setActionBar then does nothing.
        mActionBar = (LinearLayout) mRootView.findViewById(R.id.ll_action_bar);
        if (null != mActionBar) {
            mActionBar.setVisibility(View.VISIBLE);
            // Vertical orientation stacks the status bar spacer above the top bar that
            // setActionBar adds.
            mActionBar.setOrientation(LinearLayout.VERTICAL); //设置ActionBar为纵向线性布局
        }
        StatusBarUtils.setViewColorOfStatusBar(this, true); //修改状态栏字体颜色
    }

    /**
     * 设置状态栏背景颜色
     */
    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        //修改成 状态栏上字颜色
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    /**
     * 初始化状态栏View，传入null时新建一个，并设置背景颜色和状态栏高度
     *
     * @see #setCustomStatusBar(LinearLayout, int)
     */
    public void initStatusBar(LinearLayout statusBarView, int color) {
        mStatusHeight = StatusBarManager.getStatusBarHeight(mContext);
        // A null argument creates a fresh spacer view. Otherwise the given view is reused and
        // becomes mStatusBarView.
        if (null == statusBarView) {
            mStatusBarView = new LinearLayout(mContext);
        } else {
            mStatusBarView = statusBarView;
        }
        //修改电池图标的颜色
        StatusBarUtils.setViewColorOfStatusBar(this, true);

        mStatusBarView.setBackgroundColor(color);
        // The spacer's height is exactly the status bar height, so the top bar starts just below
        // the system icons.
        mStatusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStatusHeight));
    }

    /**
     * 布局整体偏移一个状态栏的高度
     *
     * @param view 待修改状态栏的布局
     * @param fit  是否调整
     */
    public void setViewFitSystem(ViewGroup view, boolean fit) {
        if (null == view) {
            return;
        }
        // Turning on fitsSystemWindows lets the view pad itself for the system bars. The negative
        // margin below cancels that shift upward, so the view keeps its place but draws under the
        // status bar.
        view.setFitsSystemWindows(fit);
        //防止状态栏遮挡布局
        view.setClipToPadding(false);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // With fit true the top margin becomes minus the status bar height, for example -72
            // for a 72 px bar; with fit false it goes back to 0. This applies only when the view's
            // layout params support margins.
            p.setMargins(0, fit ? -StatusBarManager.getStatusBarHeight(mContext) : 0, 0, 0);
            view.requestLayout();
        }
    }

    /**
     * 在ActionBar中添加状态栏View和传入的顶部栏布局
     *
     * @see #setCustomStatusBar(LinearLayout, int)
     * @see #setTopBarColor(int)
     * @see #setTopTitle(String)
     * @see #setTopLeftImage(int)
     */
    public void setActionBar(int layoutId) {
        if (null != mActionBar) {
            // A new white spacer is made on each call, so calling setActionBar twice adds a second
            // spacer and a second top bar.
            initStatusBar(null, UIUtils.getColor(R.color.common_white));
            mActionBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // On API 19 and above the spacer is added in both branches; below API 19 no spacer is
            // added and only the top bar goes in.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                //修改状态栏的背景颜色
                mActionBar.addView(mStatusBarView);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //修改状态栏的背景颜色
                mActionBar.addView(mStatusBarView);
            }

            // The layout is inflated with no parent and given its params in addView below. Its
            // root must be a LinearLayout, or the cast fails.
            mTopBarView = (LinearLayout) LayoutInflater.from(this).inflate(layoutId, null);

            mActionBar.addView(mTopBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }
    }


    /**
     * 将传入的View作为状态栏,并将其背景颜色修改为传入颜色,
     * 系统版本低于19时将其隐藏
     *
     * @see #initStatusBar(LinearLayout, int)
     */
    public void setCustomStatusBar(LinearLayout customStatusBar, int color) {
        if (null == customStatusBar) {
            return;
        }
        //处理顶部状态栏
        initStatusBar(customStatusBar, color);
        // Through initStatusBar the custom view takes the status bar height and color. It is
        // visible from API 19 up and hidden below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            customStatusBar.setVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            customStatusBar.setVisibility(View.VISIBLE);
        } else {
            customStatusBar.setVisibility(View.GONE);
        }

    }

    /**
     * 设置ActionBar标题栏，只有调用{@link #setActionBar(int)}方法之后，该方法才生效<br>
     * 该方法默认隐藏左右标志（即 R.id.left和R.id.right）
     */
    public void setTopTitle(String text) {
        // The title view and its text are looked up each time, so this only works after
        // setActionBar has put the top bar into mRootView.
        mTopTitle = mRootView.findViewById(R.id.title);
        if (null != mTopTitle) {
            mTopTitleText = mTopTitle.findViewById(R.id.tv_title);
            if (null != mTopTitleText) {
                mTopTitleText.setText(text);
            }
        }
        mTopRight = mRootView.findViewById(R.id.right);
        mTopLeft = mRootView.findViewById(R.id.left);
        if (null != mTopLeft) {
            // INVISIBLE hides the left and right controls but keeps their space in the layout.
            mTopLeft.setVisibility(View.INVISIBLE);
        }
        if (null != mTopRight) {
            mTopRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置ActionBar标题栏,只有调用{@link #setActionBar(int)}方法之后，该方法才生效<br>
     * 该方法显示右标志（即 R.id.right）
     *
     * @see #setTopTitle(String)
     * @see #setTopTitleAndLeft(String)
     */
    public void setTopTitleAndRight(String text) {
        setTopTitle(text);
        if (null != mTopRight) {
            mTopRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置ActionBar标题栏,只有调用{@link #setActionBar(int)}方法之后，该方法才生效<br>
     * 该方法显示左标志（即 R.id.left），点击时调用{@link #onBackPressed()}
     *
     * @see #onBackPressed()
     * @see #setTopTitle(String)
     * @see #setTopTitleAndRight(String)
     */

    public void setTopTitleAndLeft(String text) {
        // setTopTitle hides the left control first, and this method then makes it visible again
        // with a back action.
        setTopTitle(text);
        if (null != mTopLeft) {
            mTopLeft.setVisibility(View.VISIBLE);
            mTopLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, BaseActivity.class);
                    // This goes through onBackPressed, so a subclass override also handles the
                    // on-screen back control.
                    mContext.onBackPressed();
                    MethodInfo.onClickEventEnd();
                }
            });
        }
        // The back arrow icon is set even when no left container exists, as long as iv_left is
        // present.
        setTopLeftImage(R.mipmap.common_back);
    }

    /**
     * 设置标题并显示左右标志，点击右标志时调用{@link #onRightPressed()}
     *
     * @see #setTopTitleAndLeft(String)
     * @see #onRightPressed()
     */
    public void setTopTitleAndLeftAndRight(String text) {
        setTopTitleAndLeft(text);
        // The right view is looked up again because setTopTitle only stores it. This method then
        // shows it and sends clicks to onRightPressed.
        mTopRight = mRootView.findViewById(R.id.right);
        if (null != mTopRight) {
            mTopRight.setVisibility(View.VISIBLE);
            mTopRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, BaseActivity.class);
                    onRightPressed();
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }


    /**
     * 设置ActionBar的图标，只有调用{@link #setActionBar(int)}方法之后，该方法才生效<br>
     * 该方法只设置图片资源
     *
     * @see #setActionBar(int)
     */
    public void setTopTitleImage(int resId) {
        // Nothing happens if the top bar layout has no iv_title view.
        mTopTitleImage = (ImageView) mRootView.findViewById(R.id.iv_title);
        if (null != mTopTitleImage) {
            mTopTitleImage.setImageResource(resId);
            mTopTitleImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置ActionBar的图标，只有调用{@link #setActionBar(int)}方法之后，该方法才生效<br>
     * 该方法只设置图片资源
     *
     * @see #setActionBar(int)
     */
    public void setTopLeftImage(int resId) {
        mTopLeftImage = (ImageView) mRootView.findViewById(R.id.iv_left);
        if (null != mTopLeftImage) {
            mTopLeftImage.setImageResource(resId);
            mTopLeftImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置ActionBar左标志的标题栏，只有调用{@link #setActionBar(int)}方法之后，该方法才生效<br>
     * 该方法只设置标题文本
     *
     * @see #setActionBar(int)
     */
    public void setTopLeftText(String text) {
        mTopLeftText = (TextView) mRootView.findViewById(R.id.tv_left);
        if (null != mTopLeftText) {
            mTopLeftText.setText(text);
            mTopLeftText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置ActionBar的背景颜色
     */
    public void setTopBarColor(int action_bar_text_color) {
        // The argument is used as the background color of the top_bar view, despite the
        // parameter's name, and the view is also made visible.
        mTopBar = (LinearLayout) mRootView.findViewById(R.id.top_bar);
        if (null != mTopBar) {
            mTopBar.setBackgroundColor(action_bar_text_color);
            mTopBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <p>
     * 初始化ActionBar的右图标
     * </p>
     *
     * @param resId 图标资源ID
     */
    public void setTopRightImage(int resId) {
        mTopRightImage = (ImageView) mRootView.findViewById(R.id.iv_right);
        if (null != mTopRightImage) {
            mTopRightImage.setImageResource(resId);
            mTopRightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <p>
     * 设置ActionBar左文本的颜色
     * </p>
     *
     * @param resId 颜色值
     * @see #setTopLeftText(String text)
     */
    public void setTopLeftTextColor(int resId) {
        mTopLeftText = (TextView) mRootView.findViewById(R.id.tv_left);
        if (null != mTopLeftText) {
            // The value goes straight to setTextColor, so it must be a color value such as the
            // result of UIUtils.getColor, not a resource id.
            mTopLeftText.setTextColor(resId);
            mTopLeftText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <p>
     * 初始化ActionBar的右文本，点击右标志时调用{@link #onRightPressed()}
     * </p>
     *
     * @param text 显示的文本
     */
    public void setTopRightText(String text) {
        // Besides setting the text, this also shows the right container and sends its clicks to
        // onRightPressed, just as setTopTitleAndLeftAndRight does.
        mTopRightText = (TextView) mRootView.findViewById(R.id.tv_right);
        if (null != mTopRightText) {
            mTopRightText.setText(text);
            mTopRightText.setVisibility(View.VISIBLE);
        }
        mTopRight = mRootView.findViewById(R.id.right);
        if (null != mTopRight) {
            mTopRight.setVisibility(View.VISIBLE);
            mTopRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, BaseActivity.class);
                    onRightPressed();
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    /**
     * <p>
     * 初始化ActionBar的右文本，点击右标志时调用{@link #onRightPressed()}
     * </p>
     *
     * @param text 显示的文本
     */
    public void setTopRightText(Spanned text) {
        // Same as the String overload, but it takes styled text such as the output of
        // Html.fromHtml.
        mTopRightText = (TextView) mRootView.findViewById(R.id.tv_right);
        if (null != mTopRightText) {
            mTopRightText.setText(text);
            mTopRightText.setVisibility(View.VISIBLE);
        }
        mTopRight = mRootView.findViewById(R.id.right);
        if (null != mTopRight) {
            mTopRight.setVisibility(View.VISIBLE);
            mTopRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, BaseActivity.class);
                    onRightPressed();
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    /**
     * 获取ActionBar上面可输入文字的view
     */
    public ClearEditText getTopInput() {
        // Returns null if the current top bar layout has no clearEditText view.
        return (ClearEditText) mRootView.findViewById(R.id.clearEditText);
    }


    public void setOnScanListener() {
        // The top bar layout must contain ll_scan; otherwise findViewById returns null and setting
        // the listener throws.
        LinearLayout scan = (LinearLayout) mRootView.findViewById(R.id.ll_scan);
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, BaseActivity.class);
                onScanPressed();
                MethodInfo.onClickEventEnd();
            }
        });
    }


    public void setActivityLayoutId(int mActivityLayoutId) {
        // Only takes effect between super.init() and setContentView, as noted on the field.
        this.mActivityLayoutId = mActivityLayoutId;
    }


    /**
     * 获取当前正在前端的<code>BaseActivity</code>
     */
    public static BaseActivity getForegroundActivity() {
        // Null whenever no instance is between onResume and onPause.
        return mForegroundActivity;
    }


    /**
     * 直接退出程序
     */
    public void exitApp() {
        finish();
        // Killing the process right after finish ends the app without waiting for other activities
        // to finish.
        Process.killProcess(Process.myPid());
    }

    /**
     * 点击左标志时会调用此方法，该方法默认调用{@link #finish()},子类可根据实际情况覆写此方法
     *
     * @see #setTopTitleAndLeft(String)
     * @see #setTopTitleAndLeftAndRight(String)
     */

    @Override
    public void onBackPressed() {
        // The default just finishes. The on-screen back control and the hardware back key both
        // arrive here.
        finish();
    }

    /**
     * 当点击右标志时会调用此方法，该方法默认不做任何操作
     *
     * @see #setTopTitleAndLeftAndRight(String)
     */
    public void onRightPressed() {
    }

    public void onScanPressed() {
    }

    /**
     * 显示提示对话框
     */
    public void showDialog() {
    }

    /**
     * 关闭提示对话框
     */
    public void hideDialog() {
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to onBackPressed, so one override covers every
        // back path. Other keys fall through to the default handling.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            mContext.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = bgAlpha; //0.0-1.0
        // Only exactly 1 clears the dim flag. Any other value, such as 0.5f, turns on dimming
        // behind the window and applies that alpha.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void onResume() {
        // Set before super.onResume and cleared after super.onPause, so the field points at this
        // activity only while it is in the foreground.
        mForegroundActivity = this;
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mForegroundActivity = null;
    }

    /**
     * 将当前Activity从管理列表中移除
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed from the UIUtils list that init added it to.
        UIUtils.removeActivity(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }


    public void hideKeyboard(View view) {
        // The keyboard is hidden only when KeyBoardUtils reports it as showing; showKeyboard below
        // does the reverse.
        if (KeyBoardUtils.isShow()) {
            KeyBoardUtils.hideKeyboard(view);
        }
    }

    public void showKeyboard(View view) {
        if (!KeyBoardUtils.isShow()) {
            KeyBoardUtils.showKeyboard(view);
        }
    }

    public void showToast(String msg) {
        UIUtils.showToastSafe(msg);
    }

    public void showToastLong(String msg) {
        UIUtils.showToastSafeLong(msg);
    }


    public void initProgressDialog(boolean cancelable) {
        // Every call builds a new dialog and replaces the previous one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(cancelable);
    }

    //展示加载
    public void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showProgressDialog(boolean isShow) {
        // Shows only when isShow is true, a dialog exists and it is not already showing.
        if (progressDialog != null && !progressDialog.isShowing() && isShow) {
            progressDialog.show();
        }
    }

    //关闭加载
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * An inner class, so each dialog keeps a reference to its outer activity.
     */
    public class ProgressDialog extends Dialog {

        public ProgressDialog(Context context) {
            super(context, R.style.common_Dialog);
            final View customView = UIUtils.inflate(R.layout.common_layout_progress_dialog);
            ImageView iv = (ImageView) customView.findViewById(R.id.iv);
            // Glide loads the common_loading drawable into the centered image and caches it on
            // disk with DiskCacheStrategy.ALL.
            Glide.with(context).load(R.drawable.common_loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv);

            final Window window = getWindow();
            window.setGravity(Gravity.CENTER); //居中对齐
            // A dim amount of 0 keeps the screen behind the loading view at full brightness.
            window.setDimAmount(0f);
            window.addContentView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(customView);
        }
    }

}
