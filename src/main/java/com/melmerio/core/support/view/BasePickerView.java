/*
 * Shows a bottom sheet by adding a full-screen translucent FrameLayout to the Activity's content
 * view, with a white container pinned to its bottom for subclass layouts. show and dismiss toggle
 * the showing flag and play a slide-in or slide-out animation. The overlay is detached only after
 * the slide-out finishes, and only if show was not called again in the meantime. When cancelable
 * is set, a touch on the overlay outside the container dismisses the sheet.
 */
package com.melmerio.core.support.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 从底部弹出的选择器基类: 盖在Activity内容之上的半透明层,底部的contentContainer放子类的内容。
 */
public class BasePickerView {
    private static final long ANIM_DURATION = 300;

    protected Context context;
    /**
     * 子类把自己的布局填进这里
     */
    protected ViewGroup contentContainer;
    private ViewGroup decorView;
    private ViewGroup rootView;
    private boolean showing;
    private boolean cancelable;

    public BasePickerView(Context context) {
        this.context = context;
        // The context must be an Activity; the overlay is attached to its android.R.id.content
        // view.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(0x60000000);
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(0xffffffff);
        // The container is clickable so touches on the content are consumed there and never reach
        // the overlay's dismiss listener.
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点在内容以外的半透明区域
                if (event.getAction() == MotionEvent.ACTION_DOWN && cancelable) {
                    dismiss();
                }
                // The touch is always consumed, so the screen underneath receives no input while
                // the picker is shown, whether or not it is cancelable.
                return true;
            }
        });
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        showing = true;
        // The overlay can still be attached if show follows dismiss within the animation time; it
        // is then reused rather than added twice.
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
        // Slides the container up from one full height below its resting place.
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        contentContainer.startAnimation(in);
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        TranslateAnimation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        out.setDuration(ANIM_DURATION);
        contentContainer.startAnimation(out);
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips removal if show was called during the slide-out.
                if (!showing) {
                    decorView.removeView(rootView);
                }
            }
        }, ANIM_DURATION);
    }

    /**
     * true时点选择器以外的区域关闭选择器
     */
    public void setCancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
    }

    /**
     * Searches only inside the container, not the whole Activity.
     */
    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
