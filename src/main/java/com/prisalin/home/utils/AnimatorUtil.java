/*
 * Builds expand and collapse animations for list rows, in two styles. The Animator style animates
 * a RecyclerView item from its current measured height to its re-measured height after the caller
 * has changed a detail view's visibility. During that run it keeps the holder from being recycled,
 * then resets the layout params to MATCH_PARENT/WRAP_CONTENT and fades the detail view. The
 * Animation style runs 500 ms height changes on any view.
 */
package com.prisalin.home.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @ProjectName: YD_APP
 * @Package: com.prisalin.home.utils
 * @ClassName: AnimatorUtil
 * @Description: 自定义listView 或 recylerView的展开闭合动画
 */
public class AnimatorUtil
{
    /**
     * 监听动画开始和结束的时候，锁定该条目，避免用户快速切换
     */
    public static class ViewHolderAnimatorListener extends AnimatorListenerAdapter
    {
        /**
         * The holder whose recyclability is toggled for the length of one animation.
         */
        private RecyclerView.ViewHolder _holder;

        public ViewHolderAnimatorListener(RecyclerView.ViewHolder holder)
        {
            _holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animation)
        {
            // Keeps RecyclerView from rebinding this holder to another position mid-animation,
            // which would animate the wrong content.
            _holder.setIsRecyclable(false);
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            _holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationCancel(Animator animation)
        {
            _holder.setIsRecyclable(true);
        }
    }

    /**
     * 当动画结束后，将LayoutParams设定为给定值
     */
    public static class LayoutParamsAnimatorListener extends AnimatorListenerAdapter
    {
        /**
         * The view and the width/height values written to its layout params once the animation
         * ends.
         */
        private final View _view;
        private final int _paramsWidth;
        private final int _paramsHeight;

        /**
         * @param view         作用在此view上
         * @param paramsWidth  设置宽度,-1为MATCH_PARENT，-2为WRAP_CONTENT
         * @param paramsHeight 设置高度,-1为MATCH_PARENT，-2为WRAP_CONTENT
         */
        public LayoutParamsAnimatorListener(View view, int paramsWidth, int paramsHeight)
        {
            _view = view;
            _paramsWidth = paramsWidth;
            _paramsHeight = paramsHeight;
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            // Runs once at the end and overwrites the fixed pixel height the update listener wrote
            // on the last frame.
            ViewGroup.LayoutParams params = _view.getLayoutParams();
            params.width = _paramsWidth;
            params.height = _paramsHeight;
            _view.setLayoutParams(params);
        }
    }

    public static class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener
    {
        private final View _view;

        public LayoutHeightUpdateListener(View view)
        {
            _view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation)
        {
            final ViewGroup.LayoutParams params = _view.getLayoutParams();
            // ofInt produces boxed Integers, which the cast unboxes. Each frame writes the height
            // and setLayoutParams requests a new layout.
            params.height = (int) animation.getAnimatedValue();
            _view.setLayoutParams(params);
        }
    }

    public static class LayoutAnimator
    {
        /**
         * Returns an unstarted animator with no duration set, so ValueAnimator's default duration
         * applies.
         */
        public static Animator ofHeight(View view, int start, int end)
        {
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            animator.addUpdateListener(new LayoutHeightUpdateListener(view));
            return animator;
        }
    }

    public static Animator ofItemViewHeight(final RecyclerView.ViewHolder holder)
    {
        // The parent's measured width bounds the re-measure below; an item that is not attached
        // cannot be measured against it.
        final View view = (View) holder.itemView.getParent();
        if (view == null)
            throw new IllegalStateException("Cannot animate the layout of a view that has no parent");

        // This is the height from the last layout pass, taken before the caller's visibility
        // change is reflected.
        final int startHeight = holder.itemView.getMeasuredHeight();

        // AT_MOST the parent width with an UNSPECIFIED height yields the content's natural height.
        // For example, a row laid out at 120 px that re-measures to 300 px once its detail view is
        // VISIBLE animates from 120 to 300.
        final int widthSpecActual = View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.AT_MOST);
        final int heightSpecActual = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.itemView.measure(widthSpecActual, heightSpecActual);
        final int endHeight = holder.itemView.getMeasuredHeight();

        Animator animator = LayoutAnimator.ofHeight(holder.itemView, startHeight, endHeight);
        animator.addListener(new ViewHolderAnimatorListener(holder));
        // Without this, the row would keep the last frame's fixed pixel height and could not
        // resize to later content changes.
        final LayoutParamsAnimatorListener paramsListener = new LayoutParamsAnimatorListener(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        animator.addListener(paramsListener);
        return animator;
    }


    /**
     * 显示详情
     *
     * @param holder
     * @param rl_cc_item
     * @param isAbsTime  是否使用动画
     */
    public static void openVH(final RecyclerView.ViewHolder holder, final View rl_cc_item, final boolean isAbsTime)
    {
        // isAbsTime chooses between the animated path and an immediate change.
        if (isAbsTime)
        {
            // Visibility has to change before ofItemViewHeight measures; otherwise the start and
            // end heights would be equal and nothing would move.
            rl_cc_item.setVisibility(View.VISIBLE);
            Animator anim = ofItemViewHeight(holder);
            anim.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    // The fade starts only after the height animation ends, and it locks the
                    // holder again with its own listener.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(rl_cc_item, View.ALPHA, 1);
                    anim.addListener(new ViewHolderAnimatorListener(holder));
                    anim.start();
                }
            });
            anim.start();
        } else
        {
            rl_cc_item.setVisibility(View.VISIBLE);
            // Applies the same end state as the animated path without any animation.
            rl_cc_item.setAlpha(1);
        }
    }

    /**
     * 关闭详情
     *
     * @param holder
     * @param rl_cc_item
     * @param isAbsTime  是否使用动画
     */
    public static void closeVH(final RecyclerView.ViewHolder holder, final View rl_cc_item, final boolean isAbsTime)
    {
        if (isAbsTime)
        {
            // Setting GONE before measuring makes the end height smaller. For example, 300 px
            // shrinks back to 120 px.
            rl_cc_item.setVisibility(View.GONE);
            Animator anim = ofItemViewHeight(holder);
            anim.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(rl_cc_item, View.ALPHA, 1);
                    anim.addListener(new ViewHolderAnimatorListener(holder));
                    anim.start();
                }
            });
            anim.start();
        } else
        {
            rl_cc_item.setVisibility(View.GONE);
            rl_cc_item.setAlpha(1);
        }
    }

    /**
     * 展开动画
     *
     * @param v
     */
    public static void expand(final View v)
    {
        // Falls back to an UNSPECIFIED width when the parent is not a View.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (v.getParent() instanceof View)
        {
            View parent = (View) v.getParent();
            // Measures at exactly the parent's content width so wrapped text gets its real height.
            // The max clamps to 0 when the parent has not been laid out yet.
            widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), 0), View.MeasureSpec.EXACTLY);
        }
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // The height is zeroed before making the view visible, so it does not appear at full size
        // before the first frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                // Height is targetHeight times progress; for a target of 200 px at 0.5 this gives
                // 100. On the final frame it becomes WRAP_CONTENT so later content can resize the
                // view.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                // Tells the framework that this animation changes layout bounds.
                return true;
            }
        };

        a.setDuration(500);
        v.startAnimation(a);

    }

    /**
     * 收起
     *
     * @param view
     */
    public static void collapse(final View view)
    {
        // Relies on the last measured height, so the view must already have been laid out.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                // The last frame hides the view instead of writing a height. expand later resets
                // the height, which lets it reopen the view.
                if (interpolatedTime == 1)
                {
                    view.setVisibility(View.GONE);
                } else
                {
                    // For an initial height of 200 px at 0.25 progress: 200 − 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        a.setDuration(500);
        view.startAnimation(a);
    }

}
