/*
 * Shows a non-cyclic wheel of caller-supplied strings in a centered dialog with a title and two
 * buttons, and reports the chosen item as an index into that list. The wheel starts on the last
 * entry, and mIndex follows the latest selection the wheel reports. The positive button passes
 * mIndex to its callback only when a callback is set and the list is not empty. The negative
 * button dismisses after its optional callback. The constructor does not show the dialog; callers
 * use showDialog.
 */
package com.prisalin.chqapp.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.R;

import java.util.List;

/**
 * 自定义选择日期的弹窗
 *
 */
public class DateDialog extends Dialog {
    /**
     * tvTitle-标题,btn_positive-积极按钮,btn_negative-消极按钮
     */
    private TextView tvTitle;
    private TextView btn_positive, btn_negative;
    private WheelView wheelView;
    private LayoutInflater inflater;
    private Context context;
    private boolean autoDismiss = false;// 是否点击后会自动消失


    public DateDialog(Context context, List<String> list) {
        super(context, R.style.Dialog);
        this.inflater = getLayoutInflater();
        this.context = context;
        initView(list);
    }


    /**
     * 点击按钮后弹窗是否自动消失,默认自动消失*
     */
    public void setDonotAutoDismiss(boolean isAuto) {
        autoDismiss = isAuto;
    }

    /**
     * 弹窗消失
     */
    public void setDismiss() {
        dismiss();
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    /**
     * -1 means there is nothing to select because the list is empty. Otherwise it holds a valid
     * index into the list.
     */
    private int mIndex = -1;

    @SuppressLint("InflateParams")
    private void initView(List<String> list) {
        mIndex = -1;
        View view = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.home_dialog_date, null) : inflater.inflate(R.layout.home_dialog_date, null);
        tvTitle = (TextView) view.findViewById(R.id.title);
        btn_negative = (TextView) view.findViewById(R.id.btn_negative);
        btn_positive = (TextView) view.findViewById(R.id.btn_positive);
        wheelView = (WheelView) view.findViewById(R.id.wheelView);
        // The adapter shows the list items, and the positions the wheel reports are the indexes
        // into list that reach the positive callback.
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        wheelView.setCyclic(false);
        // 默认选中最后一项
        if (!(list.size() == 0)) {
            mIndex = list.size() - 1;
            wheelView.setCurrentItem(list.size() - 1);

        }

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Updated as the wheel settles. The value is read only when the positive button is
                // clicked.
                mIndex = index;
            }
        });

        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DateDialog.class);
                if (negativeButtonOnclickListener != null) {
                    negativeButtonOnclickListener.onClick();
                }
                // The negative button dismisses whether or not a callback is set.
                dismiss();
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DateDialog.class);
                if (positonButtonOnclickListener != null) {
                    // With an empty list the callback is skipped but the dialog is still
                    // dismissed. With no positive callback set, the click neither reports nor
                    // dismisses.
                    if (mIndex != -1) {
                        positonButtonOnclickListener.onClick(mIndex);
                    }
                    dismiss();
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        Window dialogWindow = getWindow();
        // A ColorDrawable of 0 is fully transparent, so the window adds no background of its own
        // behind the layout.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);
    }


    /**
     * 下面为接口对象以及设置接口的监听事件
     */
    private PositonButtonOnclickListener positonButtonOnclickListener;

    private NegativeButtonOnclickListener negativeButtonOnclickListener;

    /**
     * The callback receives the wheel index, not the string, so callers look it up in the list
     * they passed to the constructor.
     */
    public void setPosionClickListener(
            PositonButtonOnclickListener positonButtonOnclickListener) {
        this.positonButtonOnclickListener = positonButtonOnclickListener;
    }

    public void setNegativeClickListener(
            NegativeButtonOnclickListener negativeButtonOnclickListener) {
        this.negativeButtonOnclickListener = negativeButtonOnclickListener;
    }

    /**
     * 积极的按钮的点击事件
     */
    public interface PositonButtonOnclickListener {
        void onClick(int position);
    }

    /**
     * 消极的按钮的点击事件
     */
    public interface NegativeButtonOnclickListener {
        void onClick();
    }

    public void showDialog() {
        show();
    }

}
