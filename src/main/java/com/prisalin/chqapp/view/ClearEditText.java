/*
 * Extends an edit field with a right-side clear icon that empties the text when tapped and reports
 * changes to an optional OnMobileEditChange callback. The icon comes from the right compound
 * drawable set in XML, or from a fallback resource. It is shown while the field has text and
 * focus, or whenever it has text if clearIconAlwaysLight is set. The field registers itself as its
 * own focus and text listener, so focus and edits both update the icon. A static helper builds a
 * horizontal shake animation.
 */
package com.prisalin.chqapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.prisalin.chqapp.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable mClearDrawable;

    private OnMobileEditChange onMobileEditChange;

    private boolean clearIconAlwaysLight = false;

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OnMobileEditChange getOnMobileEditChange() {
        return onMobileEditChange;
    }

    public void setOnMobileEditChange(OnMobileEditChange onMobileEditChange) {
        this.onMobileEditChange = onMobileEditChange;
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void init() {
        // Index 2 is the right-hand drawable in the left, top, right, bottom order.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.guanbi);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // icon would not draw.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable is non-null only while the icon is visible, so taps are ignored while
        // it is hidden.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 抬起位置落在右侧清除图标附近（左右各放宽20像素）时清空内容
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth() - 20)
                        && (event.getX() < ((getWidth() - getPaddingRight()) + 20));
                if (touchable) {
                    // setText("") fires afterTextChanged first, so onPhoneChanged("") runs before
                    // onTouched. Returning true skips the normal touch handling for this event.
                    this.setText("");
                    if (null != onMobileEditChange) {
                        onMobileEditChange.onTouched();
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // With always-light set, a focus change leaves the icon as afterTextChanged last set it.
        if (!clearIconAlwaysLight) {
            if (hasFocus) {
                setClearIconVisible(getText().length() > 0);
            } else {
                setClearIconVisible(false);
            }
        }
    }

    public void setEdittextHasContentAlwaysLight(boolean clearIconAlwaysLight) {
        this.clearIconAlwaysLight = clearIconAlwaysLight;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        super.onTextChanged(s, start, count, after);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon shows only when there is text and either always-light is set or the field is
        // focused.
        setClearIconVisible(s.length() > 0 && (clearIconAlwaysLight || hasFocus()));
        if (null != onMobileEditChange) {
            onMobileEditChange.onPhoneChanged(s.toString());
        }
    }


    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * Moves the view 10px right and back. CycleInterpolator repeats this counts times within 1000
     * ms, so 5 gives five shakes.
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * onTouched fires after the clear icon empties the field. onPhoneChanged fires with the new
     * text after every edit, including that clear.
     */
    public interface OnMobileEditChange {
        void onTouched();

        void onPhoneChanged(String phone);
    }
}
