/*
 * Stand-in for com.ethanhua.skeleton.ViewSkeletonScreen (Skeleton 1.1.x; no registry serves it).
 * Own code written from the project's caller: show() puts the inflated skeleton layout in the
 * view's place in its parent (same position and layout params); hide() puts the view back. With
 * shimmer on, the skeleton pulses in the shimmer colour for the given duration per cycle.
 */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutRes;
    private final int duration;
    private final boolean shimmer;
    private final int colorRes;
    private View skeletonView;
    private ObjectAnimator animator;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutRes = builder.layoutRes;
        duration = builder.duration;
        shimmer = builder.shimmer;
        colorRes = builder.colorRes;
    }

    private void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null || layoutRes == 0) {
            return;
        }
        skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(skeletonView, index, actualView.getLayoutParams());
        if (shimmer) {
            if (colorRes != 0) {
                skeletonView.setBackgroundColor(actualView.getResources().getColor(colorRes));
            }
            animator = ObjectAnimator.ofFloat(skeletonView, "alpha", 1f, 0.4f);
            animator.setDuration(duration);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeView(skeletonView);
            parent.addView(actualView, index, actualView.getLayoutParams());
        }
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private int duration = 1000;
        private boolean shimmer = true;
        private int colorRes;
        private int angle;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int skeletonLayoutRes) {
            layoutRes = skeletonLayoutRes;
            return this;
        }

        /** Milliseconds of one shimmer cycle. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Colour resource of the shimmer. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Tilt of the shimmer in degrees; the pulse drawn here has no tilt. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
