/*
 * A compound view that inflates a loading layout into itself and switches between a spinner state
 * and a success or failure icon state, with a caption set separately. It starts GONE. Each show
 * method makes it visible and dismiss hides it again, and the state switches leave the caption
 * text unchanged.
 */
package com.prisalin.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prisalin.mine.R;

public class LoadingView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView tv;
    private ImageView iv;
    private Context context;

    public LoadingView(Context context) {
        this(context,null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();

    }

    private void init() {
        // With attachToRoot true the inflater returns this view, so v.findViewById and
        // findViewById search the same tree.
        View v = LayoutInflater.from(context).inflate(R.layout.loading_view,this,true);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        tv = (TextView) findViewById(R.id.tv);
        iv = (ImageView) findViewById(R.id.iv);
        setVisibility(GONE);
    }

    public void showLoading(){
        this.setVisibility(VISIBLE);
        iv.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void showSuccess(){
       this.setVisibility(VISIBLE);
       // Success and failure share one ImageView and differ only by the image set here. The
       // spinner is hidden so that only one indicator shows.
       iv.setImageResource(R.mipmap.load_success);
       iv.setVisibility(VISIBLE);
       progressBar.setVisibility(GONE);
    }


    public void showFail(){
       this.setVisibility(VISIBLE);
       iv.setImageResource(R.mipmap.load_fail);
       iv.setVisibility(VISIBLE);
       progressBar.setVisibility(GONE);
    }

    public void dismiss(){
      this.setVisibility(GONE);
    }

    public void setText(String text) {
        tv.setText(text);
    }

    public void setText(int resId) {
        tv.setText(resId);
    }
}
