/*
 * Shows a guide overlay and removes it. show() stops if the activity is null or finishing, or if
 * the label was already recorded in SharedPreferences and alwaysShow is off. Otherwise it builds a
 * GuideLayout and adds the optional explanation layout, whose dismiss views call remove(). It then
 * attaches the overlay to the decor view and records the label. With a fragment, it also adds a
 * headless child fragment that removes the overlay when the fragment's view is destroyed. remove()
 * detaches the current guideLayout and reports onRemoved.
 */
package com.melmerio.person_comm_library.widget.guidepage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 显示和移除一个引导层
 */
public class Controller {
    /**
     * Name of the preferences file. Each label is stored in it as a boolean key.
     */
    private static final String SP_NAME = "NewbieGuide";
    private static final String LISTENER_FRAGMENT_TAG = "listener_fragment";

    private NewbieGuide.Builder builder;
    private GuideLayout guideLayout;

    Controller(NewbieGuide.Builder builder) {
        this.builder = builder;
    }

    /**
     * 盖到Activity上; label已显示过且不是alwaysShow时不显示
     */
    public void show() {
        final Activity activity = builder.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) {
            return;
        }
        // A new overlay is made on each show, and remove() acts on the latest one.
        guideLayout = new GuideLayout(activity, builder.highLights);
        View.OnClickListener removeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        };
        if (builder.layoutResId != 0) {
            // Passing guideLayout as the parent gives content FrameLayout.LayoutParams, which
            // placeContent casts to.
            final View content = LayoutInflater.from(activity).inflate(builder.layoutResId, guideLayout, false);
            guideLayout.addView(content);
            if (builder.dismissIds != null) {
                for (int id : builder.dismissIds) {
                    View dismissView = content.findViewById(id);
                    if (dismissView != null) {
                        dismissView.setOnClickListener(removeListener);
                    }
                }
            }
            // Deferred until after layout, so the overlay height and the highlight positions are
            // known.
            guideLayout.post(new Runnable() {
                @Override
                public void run() {
                    placeContent(content);
                }
            });
        }
        if (builder.everywhereCancelable) {
            // The overlay is clickable, so any click that no child consumes lands here.
            guideLayout.setOnClickListener(removeListener);
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(guideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The label is recorded as shown as soon as the overlay is attached, not when it is
        // dismissed.
        sp.edit().putBoolean(builder.label, true).apply();
        if (builder.fragment != null) {
            ListenerFragment listenerFragment = new ListenerFragment();
            listenerFragment.setFragmentLifecycle(new FragmentLifecycle() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onDestroy() {
                }

                @Override
                public void onDestroyView() {
                    // 引导所在的Fragment的界面销毁时一并移除引导
                    remove();
                }
            });
            // commitAllowingStateLoss lets the add go through even if the fragment's state was
            // already saved.
            builder.fragment.getChildFragmentManager().beginTransaction()
                    .add(listenerFragment, LISTENER_FRAGMENT_TAG).commitAllowingStateLoss();
        }
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    /**
     * 说明布局放在第一个高亮控件的上方或下方
     */
    private void placeContent(View content) {
        // Example: overlay height 1920, highlight top 600, gravity TOP. Content is bottom-aligned
        // with bottomMargin 1320, so its bottom edge sits at y=600. Any other gravity leaves the
        // inflated params as they are.
        if (builder.highLights.isEmpty() || guideLayout == null) {
            return;
        }
        RectF rect = builder.highLights.get(0).getRectF(guideLayout);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (builder.gravity == Gravity.TOP) {
            lp.gravity = Gravity.BOTTOM;
            lp.bottomMargin = guideLayout.getHeight() - (int) rect.top;
        } else if (builder.gravity == Gravity.BOTTOM) {
            lp.gravity = Gravity.TOP;
            lp.topMargin = (int) rect.bottom;
        }
        content.setLayoutParams(lp);
        guideLayout.invalidate();
    }

    /**
     * 移除引导层并回调onRemoved
     */
    public void remove() {
        // This guard makes repeat calls, such as a dismiss followed by the fragment's view being
        // destroyed, do nothing and skip a second onRemoved.
        if (guideLayout == null || guideLayout.getParent() == null) {
            return;
        }
        ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
