/*
 * Animates views expanding and collapsing, mostly RecyclerView items. ofItemViewHeight remeasures
 * an item and runs an int animator from its old height to its new one. While it runs, the holder
 * is kept from being recycled, and at the end the layout params are reset to match-parent and
 * wrap-content. openVH and closeVH change the visibility of an expand view before measuring, so
 * the new height includes that change. expand and collapse use a separate 500 ms view Animation
 * that writes the layout height directly on each frame.
 */
package com.prisalin.chqapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

public class AnimatorUtil {


    /**
     * Keeps the holder unrecyclable from animation start until end or cancel, so RecyclerView does
     * not reuse its view partway through.
     */
    public static class ViewHolderAnimatorListener extends AnimatorListenerAdapter {
        private RecyclerView.ViewHolder _holder;

        public ViewHolderAnimatorListener(RecyclerView.ViewHolder holder) {
            _holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            _holder.setIsRecyclable(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            _holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            _holder.setIsRecyclable(true);
        }
    }

    /**
     * Once the animation ends, writes fixed width and height into the view's layout params,
     * replacing the pixel heights set on each frame.
     */
    public static class LayoutParamsAnimatorListener extends AnimatorListenerAdapter {

        private final int _paramsWidth;
        private final int _paramsHeight;
        private final View _view;

        public LayoutParamsAnimatorListener(View view, int paramsWidth, int paramsHeight) {
            _view = view;
            _paramsWidth = paramsWidth;
            _paramsHeight = paramsHeight;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            ViewGroup.LayoutParams params = _view.getLayoutParams();
            params.width = _paramsWidth;
            params.height = _paramsHeight;
            _view.setLayoutParams(params);
        }
    }

    /**
     * Copies each animated value into the view's layout height; the cast needs an Integer, so the
     * animator must come from ValueAnimator.ofInt.
     */
    public static class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View _view;

        public LayoutHeightUpdateListener(View view) {
            _view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams params = _view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            _view.setLayoutParams(params);
        }
    }

    public static class LayoutAnimator {

        /**
         * Returns an unstarted animator that drives the view's height from start to end pixels.
         */
        public static Animator ofHeight(View view, int start, int end) {
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            animator.addUpdateListener(new LayoutHeightUpdateListener(view));
            return animator;
        }
    }


    public static Animator ofItemViewHeight(final RecyclerView.ViewHolder holder) {
        final View animatedView = holder.itemView;
        View parent = (View) animatedView.getParent();
        // The parent's width is needed to bound the remeasure below.
        if (parent == null) throw new IllegalStateException("Cannot animate the layout of a view that has no parent");

        // Read before measure runs, because measure overwrites the measured height.
        int start = animatedView.getMeasuredHeight();
        // Measure at most the parent's width with unconstrained height to get the end height
        animatedView.measure(View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // For example, 120 before and 300 after the content is made visible animates the height
        // from 120 to 300.
        int end = animatedView.getMeasuredHeight();

        // Create animator
        final Animator animator = LayoutAnimator.ofHeight(animatedView, start, end);

        // ViewHolder listener (disables recycling during animation)
        animator.addListener(new ViewHolderAnimatorListener(holder));

        // Listener to reset layout params at the end of the animation
        animator.addListener(new LayoutParamsAnimatorListener(animatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return animator;
    }

    /**
     * Makes expandView visible before measuring, so the end height includes it. After the height
     * animation it fades expandView to alpha 1. Without animation, it just shows the view at full
     * alpha.
     */
    public static void openVH(RecyclerView.ViewHolder holder, final View expandView, boolean isAnimation) {
        if (isAnimation) {
            expandView.setVisibility(View.VISIBLE);
            Animator animator = ofItemViewHeight(holder);
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    // With a single value, alpha animates from its current value to 1, and the
                    // holder is pinned again for the fade.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(expandView, View.ALPHA, new float[]{ 1.0f});
                    objectAnimator.addListener(new ViewHolderAnimatorListener(holder));
                    objectAnimator.start();
                }});
            animator.start();
        } else {
            expandView.setVisibility(View.VISIBLE);
            expandView.setAlpha(1.0f);
        }
    }

    /**
     * Mirrors openVH but hides expandView first, so the remeasure gives the shorter height to
     * animate down to. Alpha ends at 1 on both paths.
     */
    public static void closeVH(RecyclerView.ViewHolder holder, final View expandView, boolean isAnimation) {
        if (isAnimation) {
            expandView.setVisibility(View.GONE);
            Animator animator = ofItemViewHeight(holder);
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(expandView, View.ALPHA, new float[]{ 1.0f});
                    objectAnimator.addListener(new ViewHolderAnimatorListener(holder));
                    objectAnimator.start();
                }});
            animator.start();
        } else {
            expandView.setVisibility(View.GONE);
            expandView.setAlpha(1.0f);
        }
    }

    /**
     * Measures the view to learn its full height, then grows it from 0 to that height over 500 ms.
     */
    public static void expand(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            // Padding is subtracted and the width clamped at 0, so a parent that has not been laid
            // out gives width 0 rather than a negative value; without a View parent the width
            // stays unspecified.
            int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(parentWidth, 0), View.MeasureSpec.EXACTLY);
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = view.getMeasuredHeight();

        // The height is zeroed before the view is shown, so the first visible frame starts
        // collapsed.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT rather than a fixed pixel
                // value; before that, for example, a target of 200 at time 0.5 gives 100.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targtetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(500);
        view.startAnimation(a);
    }

    /**
     * Shrinks the view from its current measured height toward 0 over 500 ms. The last frame only
     * sets GONE, so the layout height keeps the value from the frame before it.
     */
    public static void collapse(View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // For example, 200 at time 0.25 gives 200 - 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(500);
        view.startAnimation(a);
    }


}
