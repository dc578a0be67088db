/*
 * Builds the default container page in code: a vertical root with a fixed-height title bar holding
 * a back button and a centered title, and under it a frame that fills the rest for the webview.
 * createContentView must run before getWebContainer or setTitle, because it creates the views they
 * use. Before that, getWebContainer returns null and setTitle does nothing. Colors, the back icon
 * and the status bar style come from the optional UiConfig, with a white bar and black title when
 * a value is missing or unparsable.
 */
package com.prisalin.hybrid.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.hybrid.config.ButtonConfig;
import com.prisalin.hybrid.config.UiConfig;
import com.prisalin.hybrid.utils.StatusBarUtil;

/**
 * 默认界面：顶部标题栏（返回键 + 居中标题），下方为 webview 容器
 */
public class InnerCustomerUi implements ICustomizeUi {

    /**
     * Sets the bar height, the square size of the back button and the title's side margins.
     */
    private static final int ACTION_BAR_HEIGHT_DP = 48;

    private final Activity mActivity;
    /**
     * Both views are assigned in createContentView and read later by setTitle and getWebContainer.
     */
    private TextView mTitleView;
    private FrameLayout mWebContainer;

    public InnerCustomerUi(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View createContentView(UiConfig uiConfig) {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int barHeight = dp2px(ACTION_BAR_HEIGHT_DP);
        FrameLayout actionBar = new FrameLayout(mActivity);
        // A null config or an invalid color string falls back to white.
        actionBar.setBackgroundColor(parseColor(uiConfig == null ? null : uiConfig.getActionBarColor(), Color.WHITE));

        ImageView back = new ImageView(mActivity);
        back.setContentDescription("返回");
        back.setScaleType(ImageView.ScaleType.CENTER);
        // With no icon configured, the back button shows no image but still keeps its touch area
        // and click handler.
        if (uiConfig != null && uiConfig.getBackIcon() != null) {
            back.setImageDrawable(uiConfig.getBackIcon());
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes through the activity's own back handling, so any onBackPressed
                // override there also applies to this button.
                mActivity.onBackPressed();
            }
        });
        actionBar.addView(back, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(mActivity);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        ButtonConfig titleArea = uiConfig == null ? null : uiConfig.getTitleArea();
        mTitleView.setTextColor(parseColor(titleArea == null ? null : titleArea.getTitleColor(), Color.BLACK));
        // The title spans the whole bar but is inset by one bar height on each side, so it stays
        // centered on screen and never runs under the back button. At 48dp on a 3x screen, that
        // inset is 144px per side.
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.CENTER);
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        actionBar.addView(mTitleView, titleParams);
        // The activity label is shown at first; setTitle can replace it later.
        CharSequence title = mActivity.getTitle();
        if (title != null) {
            mTitleView.setText(title);
        }

        root.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        mWebContainer = new FrameLayout(mActivity);
        // Zero height with weight 1 gives the web container all the vertical space left under the
        // bar.
        root.addView(mWebContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The status bar is changed only when a color is configured; otherwise the window keeps
        // its current style.
        if (uiConfig != null && !TextUtils.isEmpty(uiConfig.getStatusBarColor())) {
            StatusBarUtil.setStatusUi(mActivity, uiConfig.getStatusBarColor(), uiConfig.isStatusDarkFont());
        }
        return root;
    }

    @Override
    public ViewGroup getWebContainer() {
        return mWebContainer;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    private int dp2px(int dp) {
        // Converts using the display density and truncates; 48dp at density 2.75 gives 132px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mActivity.getResources().getDisplayMetrics());
    }

    /**
     * 颜色文本无效时使用默认色
     */
    private static int parseColor(String color, int defaultColor) {
        // Empty text and an IllegalArgumentException from Color.parseColor both return the
        // default.
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
