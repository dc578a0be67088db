/*
 * Builds a full-screen dim overlay with a bottom panel holding Cancel and OK buttons and three
 * wheels, all in code. show adds it to the activity's content view and dismiss removes it, and
 * mShowing keeps it from being added or removed twice. Wheels stay hidden until setNPicker gives
 * them items. Every wheel change reports all three positions to the change listener, and OK
 * reports them to the select listener before dismissing.
 */
package com.prisalin.sms_sdk.msg.base.view.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnOptionsSelectChangeListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * 条件选择器：从页面底部弹出，最多三列互不联动的滚轮（滚轮用 com.contrarywind 的 WheelView），
 * 点“确定”把三列选中位置回传给 OnOptionsSelectListener。
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    private final OnOptionsSelectChangeListener mSelectChangeListener;
    private final FrameLayout mOverlay;
    private final WheelView[] mWheels = new WheelView[3];
    private View mClickView;
    private boolean mShowing;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener selectChangeListener) {
        mContext = context;
        mSelectListener = selectListener;
        mSelectChangeListener = selectChangeListener;

        mOverlay = new FrameLayout(context);
        mOverlay.setBackgroundColor(Color.parseColor("#60000000"));
        // A tap on the dim area outside the panel closes the picker.
        mOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Lets the overlay take focus in touch mode, so requestFocus in show succeeds and this key
        // listener receives Back.
        mOverlay.setFocusableInTouchMode(true);
        mOverlay.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While showing, both the press and release of Back are used up, but dismiss runs
                // only on release, so one press closes the picker once; otherwise the key goes on
                // to the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && mShowing) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The panel is clickable, so taps on it are consumed and do not reach the overlay's
        // dismiss listener.
        content.setClickable(true);

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = createButton("取消", Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = createButton("确定", Gravity.END | Gravity.CENTER_VERTICAL);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are reported before the overlay is removed.
                returnData();
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(buttons);

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < mWheels.length; i++) {
            WheelView wheel = new WheelView(context);
            // Not cyclic, so scrolling stops at the first and last items.
            wheel.setCyclic(false);
            wheel.setVisibility(View.GONE);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (mSelectChangeListener != null) {
                        // All three columns are reported, not just the one that moved.
                        mSelectChangeListener.onOptionsSelectChanged(currentItem(0), currentItem(1), currentItem(2));
                    }
                }
            });
            mWheels[i] = wheel;
            // Each visible wheel gets an equal share of the width; GONE wheels take none, so two
            // columns split the width in half.
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(wheelRow);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mOverlay.addView(content, lp);
    }

    private TextView createButton(String text, int gravity) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setGravity(gravity);
        // 14dp of padding, rounded to the nearest pixel.
        int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * 三列各自的选项，为 null 的列不显示；各列选中位置回到第一项
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setItems(0, options1Items);
        setItems(1, options2Items);
        setItems(2, options3Items);
    }

    private void setItems(int column, List<T> items) {
        WheelView wheel = mWheels[column];
        if (items == null) {
            // With no adapter the column is hidden and currentItem reports 0 for it.
            wheel.setAdapter(null);
            wheel.setVisibility(View.GONE);
        } else {
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            // New items always start at the first position.
            wheel.setCurrentItem(0);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置三列的选中位置（超出范围的落在最近一项）
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < mWheels.length; i++) {
            // Columns without items are skipped, so their option value is ignored.
            if (mWheels[i].getAdapter() != null) {
                mWheels[i].setCurrentItem(options[i]);
            }
        }
    }

    private int currentItem(int column) {
        // A hidden column always reports 0, so listeners always get three values.
        return mWheels[column].getAdapter() == null ? 0 : mWheels[column].getCurrentItem();
    }

    /**
     * 把三列当前位置回传给 OnOptionsSelectListener
     */
    public void returnData() {
        if (mSelectListener != null) {
            // mClickView is null when the picker was opened with show().
            mSelectListener.onOptionsSelect(currentItem(0), currentItem(1), currentItem(2), mClickView);
        }
    }

    public void show() {
        show(null);
    }

    /**
     * 在页面内容上弹出；v 随选择结果一起回传
     */
    public void show(View v) {
        // Stored before the checks, so calling show again while visible still changes the view
        // reported later.
        mClickView = v;
        // With a non-Activity context there is no content view to attach to, so nothing is shown.
        if (mShowing || !(mContext instanceof Activity)) {
            return;
        }
        ViewGroup parent = ((Activity) mContext).findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }
        // The overlay covers the whole content area, so taps outside the panel reach its dismiss
        // listener.
        parent.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        // Focus lets the overlay receive the Back key.
        mOverlay.requestFocus();
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        // The flag is cleared first; the view is removed only if it is still attached to a parent.
        mShowing = false;
        if (mOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }
}
