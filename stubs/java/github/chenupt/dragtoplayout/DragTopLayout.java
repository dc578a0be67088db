// Stand-in for DragTopLayout (github.chenupt.dragtoplayout).
package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A top view with a content view under it. Dragging the content up slides it over the top view
 * (collapsing it); dragging down, once the content's list is back at its top, reveals it again.
 */
public class DragTopLayout extends FrameLayout {

    private int topViewId;
    private int contentViewId;
    private boolean overDrag = true;
    /** How far the content sits below the top edge: 0 collapsed .. top view height expanded. */
    private float contentTop = -1;
    private float lastY;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    /** Whether the content may be pulled further down than the top view's height. */
    public void setOverDrag(boolean overDrag) {
        this.overDrag = overDrag;
    }

    public void setTopViewId(int id) {
        topViewId = id;
        requestLayout();
    }

    public void setDragContentViewId(int id) {
        contentViewId = id;
        requestLayout();
    }

    private View topView() {
        View v = topViewId != 0 ? findViewById(topViewId) : null;
        return v != null ? v : (getChildCount() > 1 ? getChildAt(1) : null);
    }

    private View contentView() {
        View v = contentViewId != 0 ? findViewById(contentViewId) : null;
        return v != null ? v : (getChildCount() > 0 ? getChildAt(0) : null);
    }

    private int topHeight() {
        View top = topView();
        return top == null ? 0 : top.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = contentView();
        if (content != null) {
            // The content always fills the layout so it can cover the top view.
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View topView = topView();
        View content = contentView();
        if (topView != null) {
            topView.layout(0, 0, topView.getMeasuredWidth(), topView.getMeasuredHeight());
        }
        if (contentTop < 0) {
            contentTop = topHeight();
        }
        if (content != null) {
            int y = Math.round(contentTop);
            content.layout(0, y, content.getMeasuredWidth(), y + content.getMeasuredHeight());
        }
    }

    /** Draws (and so hands touches to) the content view last, above the top view. */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        View content = contentView();
        int contentIndex = content != null ? indexOfChild(content) : -1;
        if (contentIndex < 0) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return contentIndex;
        }
        return drawingPosition >= contentIndex ? drawingPosition + 1 : drawingPosition;
    }

    private void moveContent(float value) {
        float max = overDrag ? topHeight() * 1.5f : topHeight();
        contentTop = Math.max(0, Math.min(value, max));
        requestLayout();
    }

    /** True if some view under (x, y) can still scroll towards its top. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()
                        && canScrollUp(child, x - child.getLeft(), y - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = contentView();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                boolean inContent = ev.getY() >= contentTop;
                if (inContent && dy < -touchSlop && contentTop > 0) {
                    dragging = true;
                } else if (inContent && dy > touchSlop && contentTop < topHeight()
                        && !canScrollUp(content, ev.getX(), ev.getY() - contentTop)) {
                    dragging = true;
                }
                if (dragging) {
                    lastY = ev.getY();
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent(contentTop + ev.getY() - lastY);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // On release the content stays where it was let go, unless it was pulled past the
                // top view's height; the library's layout instead settles it fully open or
                // collapsed, by drag speed and position.
                if (contentTop > topHeight()) {
                    moveContent(topHeight());
                }
                return true;
            default:
                return true;
        }
    }
}
