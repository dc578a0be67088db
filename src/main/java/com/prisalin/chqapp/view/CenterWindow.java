/*
 * Full-width dialog, centred and not closable by the back key or an outside touch, that shows a
 * caller-supplied layout and forwards clicks on the listed view ids to one
 * OnCenterItemClickListener. The layout is inflated in onCreate, so setTitle and setContent only
 * work once the dialog has been created by show or create.
 */
package com.prisalin.chqapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.R;

public class CenterWindow extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvTitle, tvContent;
    private int layoutResID;
    /**
     * The ids whose clicks are forwarded. Each one must exist in the layout, or the loop at the
     * end of onCreate fails.
     */
    private int[] listenedItems;
    private OnCenterItemClickListener listener;

    //自定义选择窗口
    public CenterWindow(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.common_dialog_custom);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置窗口居中
        getWindow().setGravity(Gravity.CENTER);
        setContentView(layoutResID);

        // The layout must contain tvTitle and tvContent for setTitle and setContent to work.
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);

        // context must be an Activity because of this cast. Taking the width of its display makes
        // the dialog span the screen.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = d.getWidth();    //设置对话框宽
        this.getWindow().setAttributes(params);
        //点击Dialog外部区域或返回键不关闭Dialog
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        //设置窗口里其他控件的点击事件
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, CenterWindow.class);
        // A listener must be set before any listed view is clicked. It receives this dialog so it
        // can dismiss or update it.
        listener.OnCenterItemClick(this, view);
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterWindow dialog, View view);
    }
}
