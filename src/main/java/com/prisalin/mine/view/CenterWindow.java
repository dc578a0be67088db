/*
 * A dialog that shows a caller-chosen layout centred and stretched to the display width, blocks
 * dismissal by outside touch or back, and forwards clicks on a caller-given list of view ids to
 * one listener. The constructor only stores its arguments. The layout is inflated and the views
 * are looked up in onCreate, so setTitle, setContent and the click wiring work only once the
 * dialog has been created, for example after show().
 */
package com.prisalin.mine.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.common.R;

//自定义布局的Dialog
public class CenterWindow extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvTitle;
    private TextView tvContent;
    private OnCenterItemClickListener listener;
    private int layoutResID;//布局文件id
    private int[] listenedItems;//监听的控件id

    /**
     * context must be an Activity, because onCreate casts it to read the display. Every id in
     * listenedItems must exist in the layout, or the loop in onCreate fails on a null view.
     */
    public CenterWindow(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.common_dialog_custom);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        //居中显示
        window.setGravity(Gravity.CENTER);
        setContentView(layoutResID);
        tvTitle = (TextView) findViewById(com.prisalin.mine.R.id.tvTitle);
        tvContent = (TextView) findViewById(com.prisalin.mine.R.id.tvContent);
        //设置窗口宽度为充满全屏
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        //获取窗口属性
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // Matches the dialog width to the display width in pixels, while the height keeps the
        // window default.
        params.width = display.getWidth();
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //设置控件点击监听
        for (int id : listenedItems) {
            View v = findViewById(id);
            v.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, CenterWindow.class);
        // The listener must be set before any listened view is clicked. The view argument tells
        // the receiver which control fired.
        listener.OnCenterItemClick(this, view);
        MethodInfo.onClickEventEnd();
    }

    //该接口用于实现点击自定义Center界面中设置的的点击事件
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterWindow dialog, View view);
    }

    //设置自定义Center界面中的控件的点击监听器
    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    public void setContent(String content) {
        this.tvContent.setText(content);
    }

}
