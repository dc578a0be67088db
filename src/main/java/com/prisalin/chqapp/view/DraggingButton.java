/*
 * Lets a button be dragged by touch while it still acts as a normal button on a tap. Each move
 * shifts the view by the raw pointer delta since the previous event and lays it out again, keeping
 * it within the display size read once at construction. On release, a gesture whose last move
 * stayed within 10 px of the press on both axes goes to the normal button handling, so a click
 * fires. Anything larger is consumed and the pressed state is cleared.
 */
package com.prisalin.chqapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 自定义可拖动按钮
 *
 */
public class DraggingButton extends AppCompatButton {

    private int lastx = 0;
    private int lasty = 0;
    private int beginx = 0;
    private int beginy = 0;
    /**
     * Replaced in initdata by the default display's width and height in pixels, which bound the
     * drag.
     */
    private int screenwidth = 1080;
    private int screenheight = 1920;

    public DraggingButton(Context context) {
        this(context, null);
    }

    public DraggingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DraggingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initdata(context);

    }

    // get screen size
    private void initdata(Context mycontext) {
        WindowManager wm = (WindowManager) mycontext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenwidth = dm.widthPixels;
        screenheight = dm.heightPixels;

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            // Raw screen coordinates are used so the reference point does not shift when the view
            // itself is laid out again.
            case MotionEvent.ACTION_DOWN:
                //按下
                lastx = (int) e.getRawX();
                lasty = (int) e.getRawY();
                beginx = lastx;
                beginy = lasty;// 保存下初始位置；
                break;
            // lastx and lasty hold the position from the last MOVE, so the 10 px test compares
            // that point with the press. A 6 px drift still clicks, and a 12 px drag does not.
            case MotionEvent.ACTION_UP:
                //拖动完成
                if ((Math.abs(lastx - beginx) < 10) && (Math.abs(lasty - beginy) < 10)) {
                    return super.onTouchEvent(e);
                }
                // super is skipped for this UP, so the pressed highlight the superclass set on
                // ACTION_DOWN is cleared here.
                setPressed(false);// 如果是移动，取消按钮按下状态
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, not from the press, so each move
                // adds to the view's current position.
                int dx = (int) e.getRawX() - lastx;
                int dy = (int) e.getRawY() - lasty;
                // The checks below pin the view inside 0..screenwidth by 0..screenheight while
                // keeping its size. On a 1080 px wide screen, a 200 px button reaching r 1150 is
                // set to l 880 and r 1080.
                int l = getLeft() + dx;
                int b = getBottom() + dy;
                int r = getRight() + dx;
                int t = getTop() + dy;
                // 下面判断移动是否超出屏幕坐标
                if (l < 0) {
                    l = 0;
                    r = l + getWidth();
                }
                if (r > screenwidth) {
                    l = screenwidth - getWidth();
                    r = screenwidth;
                }
                if (t < 0) {
                    t = 0;
                    b = t + getHeight();
                }
                if (b > screenheight) {
                    b = screenheight;
                    t = b - getHeight();
                }
                // layout() moves the view directly without changing its layout params.
                layout(l, t, r, b);
                lastx = (int) e.getRawX();
                lasty = (int) e.getRawY();

                break;
        }
        return super.onTouchEvent(e);
    }
}
