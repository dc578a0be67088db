/*
 * Supplies the thin horizontal bar the web view shows while a page loads. createProgressBar builds
 * the bar and keeps a reference to it. The show methods act on it only while that reference is
 * set, and destroy clears the reference so any later call does nothing.
 */
package com.prisalin.feedback.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.prisalin.feedback.R;
import com.prisalin.ydx5webview.jsbridge.H5PageContract;

public class WebProgressBar implements H5PageContract.IProgressBar {

    private ProgressBar mProgressBar;


    @Override
    public View createProgressBar(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The height of 8 is in raw pixels, since LayoutParams takes pixel sizes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 8);
        mProgressBar.setLayoutParams(layoutParams);
        // The bar's look comes from the web_progress_bar_states drawable, replacing the default
        // horizontal style.
        Drawable drawableStates =  ContextCompat.getDrawable(context, R.drawable.web_progress_bar_states);
        mProgressBar.setProgressDrawable(drawableStates);
        return mProgressBar;
    }

    @Override
    public void destroy() {
        if (mProgressBar != null) {
            mProgressBar = null;
        }
    }

    @Override
    public View getView() {
        return mProgressBar;
    }

    @Override
    public void showProgeress(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    public void showProgressBar(boolean visibility) {
        if (mProgressBar != null) {
            // This only toggles between VISIBLE and GONE. A bar left INVISIBLE is not changed by
            // either branch.
            if (visibility) {
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (mProgressBar.getVisibility() == View.VISIBLE) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }
}
