/*
 * Overlay layout that inflates loading_view into itself and switches between a spinner, a success
 * or fail icon, and a caption. It starts hidden, and each show method makes the whole view visible
 * again, so callers only need the show methods, setText and dismiss.
 */
package com.prisalin.chqapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prisalin.chqapp.R;

public class LoadingView extends LinearLayout {

    private Context context;
    private ProgressBar progressBar;
    private TextView tv;
    private ImageView iv;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Attaching to this (true) makes the inflated children direct contents of this
        // LinearLayout, which is why tv and iv can be found with this view's own findViewById.
        final View view = LayoutInflater.from(context).inflate(R.layout.loading_view, this, true);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        tv = (TextView) findViewById(R.id.tv);
        iv = (ImageView) findViewById(R.id.iv);
        // Stays hidden until one of the show methods is called.
        setVisibility(View.GONE);
    }

    //显示加载
    public void showLoading() {
        setVisibility(View.VISIBLE);
        // Hides any icon left over from an earlier showSuccess or showFail, so only the spinner
        // shows.
        iv.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    //加载成功
    public void showSuccess() {
        setVisibility(View.VISIBLE);
        // The image is set on every call because the same ImageView serves both the success and
        // the fail state.
        iv.setImageResource(R.mipmap.load_success);
        iv.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    //加载失败
    public void showFail() {
        setVisibility(View.VISIBLE);
        iv.setImageResource(R.mipmap.load_fail);
        iv.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    //消失
    public void dismiss() {
        setVisibility(View.GONE);
    }

    //加载文字
    public void setText(String text) {
        tv.setText(text);
    }
}
