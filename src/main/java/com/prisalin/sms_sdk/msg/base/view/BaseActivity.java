/*
 * Wraps every page in a shared shell layout and fills its title bar and status bar. mRootView
 * stays null until the subclass calls setContentView, usually in init, and until then
 * initActionBar and the title setters do nothing. The title setters look up their views by id each
 * time they are called, and the left and right click handlers pass each click to the activity's
 * tracking hooks.
 */
package com.prisalin.sms_sdk.msg.base.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;

/**
 * 短信模块页面的基类。onCreate 依次调用 init()（子类在这里 setContentView）、initActionBar()
 * （子类在这里 setActionBar 并设置标题）、initView()（子类在这里找控件、绑数据）。
 * 页面布局放在外壳布局的 ll_content 里，标题栏放在 ll_action_bar 里。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Uses the runtime subclass's simple name, so each page logs under its own name.
     */
    public String TAG = getClass().getSimpleName();
    //上下文
    public Activity mContext;
    //页面的根布局
    public ViewGroup mRootView;
    //标题栏布局
    public LinearLayout mActionBar;
    //正文布局
    public LinearLayout mContentView;

    public View mTopLeft;
    public View mTopRight;
    //顶部标题text
    public TextView mTopTitleText;
    //顶部右侧text
    public TextView mTopRightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initActionBar();
        initView();
    }

    protected void init() {
        // mContext is set only here, so a subclass that overrides init should call super.init().
        mContext = this;
    }

    /**
     * 页面布局放进外壳布局的正文区
     */
    @Override
    public void setContentView(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        mRootView = (ViewGroup) XMLParseInstrumentation.inflate(inflater, R.layout.common_theme_acitity_normal, null);
        mContentView = mRootView.findViewById(R.id.ll_content);
        View page = XMLParseInstrumentation.inflate(inflater, layoutId, null);
        // The page is inflated without a parent, so its root layout_ attributes are ignored and it
        // fills the content area instead.
        mContentView.addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(mRootView);
    }

    protected void initActionBar() {
        if (mRootView == null) {
            return;
        }
        // The action bar is looked up only once here, so setActionBar and setTopBarColor do
        // nothing when setContentView was not called in init.
        mActionBar = mRootView.findViewById(R.id.ll_action_bar);
        if (mActionBar != null) {
            mActionBar.setVisibility(View.VISIBLE);
            // Vertical, so each setActionBar call stacks one more bar below the earlier ones.
            mActionBar.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * 布局已设置、标题栏已建好之后调用
     */
    protected void initView() {
    }

    /**
     * 标题栏背景色
     */
    public void setTopBarColor(int color) {
        if (mActionBar != null) {
            mActionBar.setBackgroundColor(color);
        }
    }

    /**
     * 状态栏颜色；blackText 为 true 时状态栏文字、图标用深色
     */
    protected void setStatusBarColor(int color, boolean blackText) {
        Window window = getWindow();
        // Android applies setStatusBarColor only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence these two lines first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        // The flags are read, changed and written back, so other system UI flags already set are
        // kept.
        int flags = decorView.getSystemUiVisibility();
        if (blackText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 把标题栏布局放进标题栏区
     */
    public void setActionBar(int actionBarId) {
        if (mActionBar == null) {
            return;
        }
        // Inflated without a parent; its width and height come from the params given on the next
        // line.
        View topBar = XMLParseInstrumentation.inflate(LayoutInflater.from(this), actionBarId, null);
        mActionBar.addView(topBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置标题，隐藏左右两侧
     */
    public void setTopTitle(String title) {
        if (mRootView == null) {
            return;
        }
        // Ids are searched anywhere under mRootView, including a bar added with setActionBar, so
        // if the views live in that bar it must be added first; a missing view is simply skipped.
        mTopTitleText = mRootView.findViewById(R.id.tv_title);
        if (mTopTitleText != null) {
            mTopTitleText.setText(title);
            // Also sets the activity title, not only the text view.
            setTitle(title);
        }
        mTopLeft = mRootView.findViewById(R.id.left);
        if (mTopLeft != null) {
            // INVISIBLE rather than GONE keeps the sides' space in the layout.
            mTopLeft.setVisibility(View.INVISIBLE);
        }
        mTopRight = mRootView.findViewById(R.id.right);
        if (mTopRight != null) {
            mTopRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置标题，左侧为返回
     */
    public void setTopTitleAndLeft(String title) {
        // setTopTitle hides both sides and stores mTopLeft, so only the left side is shown again
        // here; the right stays hidden.
        setTopTitle(title);
        if (mTopLeft != null) {
            mTopLeft.setVisibility(View.VISIBLE);
            mTopLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back press is wrapped between the tracking hooks' enter and end calls,
                    // and the click is reported afterwards.
                    MethodInfo.onClickEventEnter(v, BaseActivity.class);
                    onBackPressed();
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The left icon is set to the back image and made visible apart from its container.
        ImageView leftImage = mRootView == null ? null : (ImageView) mRootView.findViewById(R.id.iv_left);
        if (leftImage != null) {
            leftImage.setImageResource(R.mipmap.common_back);
            leftImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题，左侧为返回，右侧点击回调 onRightPressed
     */
    public void setTopTitleAndLeftAndRight(String title) {
        setTopTitleAndLeft(title);
        // The right side is shown after the left, so a click on it calls onRightPressed.
        showTopRight();
    }

    /**
     * 右侧文字；文字控件本身的点击由页面另行设置
     */
    public void setTopRightText(String text) {
        if (mRootView == null) {
            return;
        }
        mTopRightText = mRootView.findViewById(R.id.tv_right);
        if (mTopRightText != null) {
            mTopRightText.setText(text);
            mTopRightText.setVisibility(View.VISIBLE);
        }
        // Shows the right container as well; a click on the container, not the text view, goes to
        // onRightPressed.
        showTopRight();
    }

    private void showTopRight() {
        // Looked up again on every call; each call replaces the earlier click listener.
        mTopRight = mRootView == null ? null : mRootView.findViewById(R.id.right);
        if (mTopRight != null) {
            mTopRight.setVisibility(View.VISIBLE);
            mTopRight.setOnClickListener(new View.OnClickListener() {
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
     * 右侧的点击回调，子类按需重写
     */
    public void onRightPressed() {
    }
}
