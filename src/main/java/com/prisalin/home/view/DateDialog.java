/*
 * Shows a centered dialog with a non-cyclic wheel of the given strings, starting on the last
 * entry, and reports the chosen index through a positive-button callback. The constructor builds
 * every view once in initView. The wheel's selection listener keeps mIndex current, and the
 * buttons read it when clicked. Callers register listeners with the setters, then call showDialog.
 * The negative button closes the dialog in every case, while the positive one closes it only when
 * a positive listener is set.
 */
package com.prisalin.home.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.prisalin.home.R;

import java.util.List;

public class DateDialog extends Dialog
{

    private PositonButtonOnclickListener positonButtonOnclickListener;

    private NegativeButtonOnclickListener negativeButtonOnclickListener;
    private TextView tvTitle;
    private TextView btn_negative;
    private TextView btn_positive;
    private WheelView wheelView;
    private Context context;
    private boolean autoDismiss = false;// 点击按钮后是否自动消失
    /**
     * Field initializers run after super(...) has created the dialog and before the constructor
     * body, so this inflater is ready when initView uses it.
     */
    private LayoutInflater inflater = getLayoutInflater();
    /**
     * Index of the selected wheel item, or -1 while the list is empty; with three dates, for
     * example, it starts at 2.
     */
    private int mIndex = -1;


    public DateDialog(Context context, List<String> dateList)
    {
        super(context, R.style.Dialog);
        this.context = context;
        initView(dateList);
    }

    /**
     * 设置点击按钮后不自动消失
     */
    public void setDonotAutoDismiss(boolean isAutoDismiss)
    {
        this.autoDismiss = isAutoDismiss;
    }

    /**
     * 手动去消失
     */
    public void setDismiss()
    {
        dismiss();
    }

    /**
     * 设置Title
     */
    public void setTitle(String strTitle)
    {
        tvTitle.setText(strTitle);
    }


    private void initView(List<String> dateList)
    {
        mIndex = -1;

        View view = inflater.inflate(R.layout.home_dialog_date, null);
        tvTitle = view.findViewById(R.id.title);
        btn_negative = view.findViewById(R.id.btn_negative);
        btn_positive = view.findViewById(R.id.btn_positive);
        wheelView = view.findViewById(R.id.wheelView);
        wheelView.setAdapter(new ArrayWheelAdapter<>(dateList));
        wheelView.setCyclic(false);

        // An empty list leaves mIndex at -1, which later stops the positive callback from firing.
        if (dateList.size() != 0)
        {
            mIndex = dateList.size() - 1;
            wheelView.setCurrentItem(mIndex);
        }

        // 添加change事件
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {

                mIndex = index;


            }
        });

        // 添加"取消"按钮
        btn_negative.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Paired with onClickEventEnd at the end of the handler, so any new click logic
                // belongs between the two calls.
                MethodInfo.onClickEventEnter(v,DateDialog.class);
                if (null != negativeButtonOnclickListener)
                {
                    negativeButtonOnclickListener.onClick();
                }
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // 添加"确定"按钮
        btn_positive.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                MethodInfo.onClickEventEnter(v,DateDialog.class);
                if (null != positonButtonOnclickListener)
                {
                    // With an empty date list there is no valid index, so the callback is skipped,
                    // though the dialog still closes.
                    if (mIndex != -1)
                    {
                        positonButtonOnclickListener.onClick(mIndex);
                    }

                    // Dismissal sits inside the listener check, so without a positive listener
                    // this button leaves the dialog open.
                    dismiss();
                }
                MethodInfo.onClickEventEnd();
            }
        });


        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogWindow.setGravity(Gravity.CENTER);


        dialogWindow.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);
    }


    /**
     * positive button 回调接口
     */
    public interface PositonButtonOnclickListener
    {
        /**
         * Receives the wheel index, which indexes into the list that was passed to the
         * constructor.
         */
        public void onClick(int position);
    }

    public void setPosionClickListener(PositonButtonOnclickListener onClickListener)
    {
        this.positonButtonOnclickListener = onClickListener;
    }

    /**
     * nagative button 回调接口
     */
    public interface NegativeButtonOnclickListener
    {
        public void onClick();
    }

    public void setNegativeClickListener(NegativeButtonOnclickListener onClickListener)
    {
        this.negativeButtonOnclickListener = onClickListener;
    }

    /**
     * Works like show(). The views are built only once, so a reopened dialog keeps the selection
     * from its earlier showing.
     */
    public void showDialog()
    {
        show();
    }
}
