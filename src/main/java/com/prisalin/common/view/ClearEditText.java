/*
 * Extends the app-compat EditText with a clear icon in the right compound-drawable slot. The icon
 * is taken from XML, or from a default image when none is set. It is shown only while the field
 * has text and has focus, unless the always-light flag drops the focus condition. The view acts as
 * its own focus listener and text watcher, so focus changes and every edit recompute the icon. A
 * touch-up near the icon clears the text and calls onTouched. Each text change, including that
 * clear, is passed to onPhoneChanged. A static helper builds a horizontal shake animation.
 */
package com.prisalin.common.view;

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

import com.prisalin.common.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher
{

    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;
    /**
     * 编辑框是否有内容时图标常亮，默认假
     */
    private boolean clearIconAlwaysLight = false;
    /**
     * Optional; both callbacks are skipped while it is null.
     */
    private OnMobileEditChange onMobileEditChange;

    public OnMobileEditChange getOnMobileEditChange()
    {
        return onMobileEditChange;
    }

    public void setOnMobileEditChange(OnMobileEditChange onMobileEditChange)
    {
        this.onMobileEditChange = onMobileEditChange;
    }

    public ClearEditText(Context context)
    {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs)
    {
        // 这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if(mClearDrawable == null)
        {
            mClearDrawable = getResources().getDrawable(R.mipmap.common_guanbi);
        }
        // Bounds are required because setClearIconVisible uses setCompoundDrawables, which draws
        // with the drawable's own bounds; without them the icon would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度
     * - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就不用考虑了
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Reads the live right slot, so taps count as clear taps only while the icon is shown.
        if(getCompoundDrawables()[2] != null)
        {

            // Only ACTION_UP counts, with a 20px margin on both sides of the icon. For example,
            // with width 600, right padding 20 and a 48px icon, x must lie strictly between 512
            // and 600. Vertical position is ignored.
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP && (event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth() - 20)) && (event.getX() < ((getWidth() - getPaddingRight()) + 20));

            if(touchable)
            {
                // This fires afterTextChanged, which hides the icon and reports an empty string to
                // onPhoneChanged.
                this.setText("");
                if(onMobileEditChange != null)
                {
                    onMobileEditChange.onTouched();
                }
                // Consuming the event keeps the superclass from handling this up event as a normal
                // touch.
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // With always-light set, focus changes leave the icon alone and only afterTextChanged
        // updates it.
        if(!clearIconAlwaysLight)
        {
            if(hasFocus)
            {
                setClearIconVisible(getText().length() > 0);
            } else
            {
                setClearIconVisible(false);
            }
        }
    }

    /**
     * 编辑框是否有内容时图标常亮
     *
     * @param has
     */
    public void setEdittextHasContentAlwaysLight(boolean has)
    {
        // Takes effect at the next text change, because afterTextChanged is the only place that
        // reads it together with focus.
        this.clearIconAlwaysLight = has;
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    public void setClearIconVisible(boolean visible)
    {
        Drawable right = visible ? mClearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // toggles.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after)
    {
        // The public signature matches both TextView's protected hook and the TextWatcher
        // callback, so this one method serves both and only delegates to the superclass.
        super.onTextChanged(s, start, count, after);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Shows the icon whenever text exists, but only while focused unless always-light is set.
        setClearIconVisible(s.length() > 0 && (clearIconAlwaysLight || hasFocus()));
        if(onMobileEditChange != null)
        {
            // Gets the full current text on every edit, so a listener can mirror the field's
            // contents exactly.
            onMobileEditChange.onPhoneChanged(s.toString());
        }
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation()
    {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟内晃动多少下
     * @return
     */
    public static Animation shakeAnimation(int counts)
    {
        // Moves from 0 to 10px on the x axis only. The CycleInterpolator output swings between -1
        // and 1, so the view sways between -10 and +10px. With counts 5 and 1000ms, each sway
        // takes 200ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public interface OnMobileEditChange
    {
        void onPhoneChanged(String phone);

        void onTouched();
    }
}
