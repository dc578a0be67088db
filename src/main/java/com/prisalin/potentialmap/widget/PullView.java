/*
 * A ViewGroup that slides its content vertically as a pull-up panel. It lays visible children side
 * by side and starts scrolled so the content sits fixedHeight pixels down. Dragging moves the
 * content with scrollBy. On release it either snaps to the top or back to the resting offset,
 * using a Scroller animation that computeScroll drives. isPullScreen decides whether a fresh touch
 * goes to the children, and canTouch makes touches above the resting panel edge miss this view.
 */
package com.prisalin.potentialmap.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Scroller;

public class PullView extends ViewGroup {

	private Context mContext;
	private Scroller mScroller;//定义一个Scroller
	/**
	 * Both values are replaced in initView from the screen height.
	 */
	private int halfHeight = 1280;
	private int fixedHeight = 800;//初始化布局的坐标
	private int mChildCount;

	/**
	 * Y below which ACTION_DOWN is refused in dispatchTouchEvent. It is 0 once snapped up and
	 * fixedHeight after other releases.
	 */
	private int canTouch = 0;

	private int mLastY;

	boolean isPullScreen = false;

	public PullView(Context context) {
		this(context, null);
	}

	public PullView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	private void initView() {
		//实例化Scroller对象
		mScroller = new Scroller(mContext);
		int y = getScreenHigh(mContext, "y");
		// For a 2000-pixel screen the snap threshold is 500 and the resting offset 900. The
		// negative scrollBy moves the content down by that amount.
		halfHeight = y/4;
		fixedHeight = y/2 - 100;
		scrollBy(0,-fixedHeight);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int y = (int) ev.getY();
		boolean isIntercept = false;
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = y;
				// Once expanded, taps pass to the children; when collapsed, the panel takes the
				// gesture from the start. Any MOVE is intercepted either way.
				if (isPullScreen) {
					isIntercept = false;
				} else {
					isIntercept = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				isIntercept = false;
				break;
			case MotionEvent.ACTION_MOVE:
				isIntercept = true;
				break;
		}
		return isIntercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int would = getScrollY();//获取布局滑动的坐标
		int y2 = (int) event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = y2;
				break;
			case MotionEvent.ACTION_UP:
				canTouch = fixedHeight;
				// scrollY is negative while the panel is lowered, so its absolute value is the
				// distance from the top. Within halfHeight the panel snaps fully up.
				if (Math.abs(would) <= halfHeight) {//半屏幕
					isPullScreen = true;
					//触摸放手向上滑动
					smoothScrollByScroller(would);
					canTouch = 0;
				} else if (Math.abs(would) > halfHeight && Math.abs(would) < fixedHeight) {
					// Animates to -fixedHeight: with fixedHeight 900 and would at -700, the delta
					// is -200 and the scroll ends at -900. A release at or beyond fixedHeight
					// leaves the position as it is.
					mScroller.startScroll(0, would, 0, Math.abs(would) - fixedHeight, 200);
					invalidate();
					isPullScreen = false;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				//滑动距离
				int dy = y2 - mLastY;
				if (dy > 0) {//慢慢向下滑
					// Dragging down keeps scrolling until the offset passes fixedHeight. Dragging
					// up stops once the content reaches the top at scrollY 0.
					if (Math.abs(would) <= fixedHeight) {
						scrollBy(0, -dy);
					}
				} else if (dy < 0) {//慢慢向上滑
					if (would >= 0) {
					} else {
						scrollBy(0, -dy);
					}
				}
				break;
		}
		mLastY = y2;
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				float y = event.getY();
				// Returning false makes this view and its children ignore the whole gesture, so
				// taps above the lowered panel reach whatever lies beneath.
				if (y < canTouch) {
					return false;
				}
				break;

		}
		return super.dispatchTouchEvent(event);

	}

	/**
	 * 使用scroller设定滑动
	 *
	 * @param would 当前滑动的坐标
	 */
	private void smoothScrollByScroller(int would) {
		mScroller.startScroll(0, would, 0, would * -1, 200);
		invalidate();//重绘，会调用computScroll方法
	}

	@Override
	public void computeScroll() {
		//判断Scroller是否执行完毕:延时操作
		if (mScroller.computeScrollOffset()) {
			// Each frame applies the Scroller's next position and requests another draw until the
			// animation ends.
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mChildCount = getChildCount();
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int widthModel = MeasureSpec.getMode(widthMeasureSpec);

		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightModel = MeasureSpec.getMode(heightMeasureSpec);
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		View childOne = getChildAt(0);
		// With no children the size comes straight from the layout params. When both dimensions
		// are EXACTLY, no branch runs and the size from super.onMeasure stays.
		if (mChildCount == 0) {
			ViewGroup.LayoutParams lp = getLayoutParams();
			if (lp != null) {
				setMeasuredDimension(lp.width, lp.height);
			} else {
				setMeasuredDimension(0, 0);
			}

		} else if (heightModel == MeasureSpec.AT_MOST && widthModel == MeasureSpec.AT_MOST) {
			// Width assumes every child is as wide as the first: padding plus the first child's
			// width times the child count.
			setMeasuredDimension(paddingLeft + childOne.getMeasuredWidth() * mChildCount + paddingRight, getChildMaxHeight());
		} else if (heightModel == MeasureSpec.AT_MOST) {
			setMeasuredDimension(width, getChildMaxHeight());
		} else if (widthModel == MeasureSpec.AT_MOST) {
			setMeasuredDimension(paddingLeft + childOne.getMeasuredWidth() * mChildCount + paddingRight, height);
		}
	}

	private int getChildMaxHeight() {
		int childHeight = 0;
		for (int i = 0; i < mChildCount; i++) {
			View childAt = getChildAt(i);
			if (childAt.getVisibility() != GONE) {
				final int childMHeight = childAt.getMeasuredHeight();
				if (childMHeight > childHeight) {
					childHeight = childMHeight;
				}
			}
		}
		return childHeight;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		for (int i = 0; i < mChildCount; i++) {
			View view = getChildAt(i);
			if (view.getVisibility() != GONE) {
				int childWidth = view.getMeasuredWidth();
				// Children sit in one row from x 0 at top 0, using the count cached by the last
				// onMeasure; GONE children take no space.
				view.layout(childLeft, 0, childLeft + childWidth, view.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
	}

	public int getScreenHigh(Context context, String direction) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = wm.getDefaultDisplay();
		int w = 0, h = 0;

		Point point = new Point();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// getRealSize includes the system bars. "x" returns the width, "y" the height, and
			// anything else returns 0.
			defaultDisplay.getRealSize(point);
		} else {
			defaultDisplay.getSize(point);
		}
		h = point.y;
		w = point.x;

		if (direction.equals("x"))
			return w;
		if (direction.equals("y"))
			return h;
		return 0;
	}
}
