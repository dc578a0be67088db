/*
 * Builds a modal dialog centered on screen from a caller-supplied layout, sized to the Activity's
 * display width less 30dp. Neither a back press nor a touch outside can close it. The constructor
 * stores the layout and a list of view ids, and onCreate inflates the layout and registers the
 * dialog as click listener on each of those ids. Every such click is forwarded to the
 * OnCenterItemClickListener with this dialog and the clicked view, so the receiver decides whether
 * to dismiss. The listener must be set before the dialog is shown.
 */
package com.prisalin.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.bonree.agent.android.engine.external.MethodInfo;
import com.prisalin.common.R;
import com.prisalin.common.utils.UIUtils;

public class CenterWindow extends Dialog implements View.OnClickListener
{

    /**
     * Must be an Activity, because onCreate casts it to reach the window manager.
     */
    private Context context;
    private int layoutResID;
    /**
     * Each id must exist in the inflated layout, since onCreate calls setOnClickListener on
     * whatever findViewById returns.
     */
    private int[] listenedItems;
    private OnCenterItemClickListener listener;

    /**
     * 中间提示弹框
     *
     * @param context //上下文
     * @param layout  //需要填充的layout
     * @param ids     //layout需要监听点击事件的控件的id数组(包括取消和确定按钮)
     */
    public CenterWindow(Context context, int layout, int[] ids)
    {
        super(context, R.style.common_dialog_custom);
        this.context = context;
        layoutResID = layout;
        listenedItems = ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(layoutResID);

        // The width comes from the hosting Activity's default display, not from the dialog's own
        // window.
        Display defaultDisplay = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a 1080px display at a density where 30dp is 90px gives a 990px dialog.
        layoutParams.width = defaultDisplay.getWidth() - UIUtils.dp2px(30);
        getWindow().setAttributes(layoutParams);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Runs after setContentView, because before that findViewById would have no views to
        // search.
        for(int item : listenedItems)
        {
            findViewById(item).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View view)
    {
        MethodInfo.onClickEventEnter(view, CenterWindow.class);
        // No null check here, so a click before setOnCenterItemClickListener has been called
        // throws.
        listener.OnCenterItemClick(this, view);
        MethodInfo.onClickEventEnd();
    }

    public interface OnCenterItemClickListener
    {
        void OnCenterItemClick(CenterWindow dialog, View view);
    }
}
