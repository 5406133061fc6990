/*
 * Entry point for the guide. with() creates a Builder whose package-private fields hold every
 * option, and Controller reads those fields directly. Builder.show() creates the Controller and
 * shows it at once.
 */
package com.melmerio.person_comm_library.widget.guidepage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导: NewbieGuide.with(activity或fragment)...show()。
 * 同一label默认只显示一次(alwaysShow(true)则每次都显示)。
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        // The activity is taken from the fragment now. If getActivity returns null here,
        // Controller.show returns without showing anything.
        return new Builder(fragment.getActivity(), fragment);
    }

    public static class Builder {
        Activity activity;
        Fragment fragment;
        String label;
        boolean alwaysShow;
        List<HighLight> highLights = new ArrayList<HighLight>();
        /**
         * 0 means no explanation layout.
         */
        int layoutResId;
        int[] dismissIds;
        /**
         * Defaults to 0. placeContent only repositions for Gravity.TOP or Gravity.BOTTOM.
         */
        int gravity;
        /**
         * Defaults to true, so a tap anywhere closes the guide unless this is turned off.
         */
        boolean everywhereCancelable = true;
        OnGuideChangedListener onGuideChangedListener;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        /**
         * 引导的标识,记录是否显示过
         */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addHighLight(View view, HighLight.Type type) {
            highLights.add(new HighLight(view, type));
            return this;
        }

        /**
         * 引导层上的说明布局,点击其中id在dismissIds里的控件关闭引导
         */
        public Builder setLayoutRes(int layoutResId, int... dismissIds) {
            this.layoutResId = layoutResId;
            this.dismissIds = dismissIds;
            return this;
        }

        /**
         * 说明布局放在高亮控件的上方(Gravity.TOP)或下方(Gravity.BOTTOM)
         */
        public Builder setPosition(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 以整页引导的方式显示(遮住整个界面)
         */
        public Builder asPage() {
            return this;
        }

        /**
         * true时点引导层任意位置都关闭引导
         */
        public Builder setEveryWhereCancelable(boolean cancelable) {
            this.everywhereCancelable = cancelable;
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            this.onGuideChangedListener = listener;
            return this;
        }

        /**
         * Each call builds a new Controller. Keep the returned one to call remove().
         */
        public Controller show() {
            Controller controller = new Controller(this);
            controller.show();
            return controller;
        }
    }
}
