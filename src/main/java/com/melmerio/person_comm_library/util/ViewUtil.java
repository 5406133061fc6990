/*
 * Small view helpers: placing one compound drawable on a TextView, sizing a ListView to show every
 * row, reading display metrics, showing an input error, and measuring the screen space below a
 * view.
 */
package com.melmerio.person_comm_library.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ViewUtil {

    /**
     * Side codes for setTextViewDrawable; any other value only sets the drawable padding and
     * leaves existing drawables untouched.
     */
    public static int DRAWABLE_LEFT = 1;
    public static int DRAWABLE_RIGHT = 2;
    public static int DRAWABLE_TOP = 3;
    public static int DRAWABLE_BOTTOM = 4;

    /**
     * 设置 TextView 图标
     *
     * @param aciton   变动
     * @param view     控件
     * @param drawable 图标
     */
    public static void setTextViewDrawable(int aciton, TextView view, Drawable drawable) {
        setTextViewDrawable(aciton, view, drawable, 0);
    }

    /**
     * 设置 TextView 图标
     *
     * @param aciton   变动
     * @param view     控件
     * @param drawable 图标
     * @param padding  内边距
     */
    public static void setTextViewDrawable(int aciton, TextView view, Drawable drawable, int padding) {
        // Padding is applied first for every action value; each matching branch sets one side and
        // clears the other three, so the view keeps only the drawable given here.
        setTextViewDrawablesPadding(view, padding);
        if (aciton == DRAWABLE_LEFT) {
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (aciton == DRAWABLE_RIGHT) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (aciton == DRAWABLE_TOP) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if (aciton == DRAWABLE_BOTTOM) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        }

    }

    /**
     * 设置TextView Drawable内边距
     *
     * @param view    控件
     * @param padding 内边距
     */
    public static void setTextViewDrawablesPadding(TextView view, int padding) {
        view.setCompoundDrawablePadding(padding);
    }

    /**
     * 根据ListView 的子对象的高度动态重新设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;

        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目

            // Each row is inflated fresh with a null convertView, so every row is created once
            // just to be measured.
            View listItem = listAdapter.getView(i, null, listView);

            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row is measured with
            // no width or height limit.
            listItem.measure(0, 0); // 计算子项View 的宽高

            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Dividers sit only between rows, so there are count-1 of them: three 100px rows with a
        // 2px divider give 300 + 2*2 = 304, and an empty adapter gives 0 because max keeps the
        // count from going to -1.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度

        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);

    }

    /**
     * Android获取设备高度和宽度
     */
    public static DisplayMetrics getDisplayMetrics(Context mContext) {
        // widthPixels and heightPixels of the returned metrics give the display size in pixels for
        // this context's resources.
        Resources resources = mContext.getResources();
        return resources.getDisplayMetrics();
    }


    /**
     * 设置错误提示
     */
    public static void setAutoCompleteTextViewError(AutoCompleteTextView view, String error) {
        view.setError(error);
        // Focus is requested because TextView shows the error popup on the focused view.
        view.requestFocus();
    }

    public static int getResidualScreenHeight(Activity activity,View view){
        WindowManager wm = activity.getWindowManager();
        Display disp = wm.getDefaultDisplay();
        Point outP = new Point();
        // getSize fills outP with the display size in pixels, and location[1] then holds the
        // view's top edge on screen.
        disp.getSize(outP);
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // View 距离屏幕顶部的距离
        int mWindowY = location[1];
        // 屏幕总高度 - View 顶部距离 - View 高度
        int residualHeight =  outP.y  - mWindowY -  view.getHeight();
        // Example: display height 1920, view top at 1500 and view height 200 give 1920 - 1500 -
        // 200 = 220 pixels below the view; a negative result means the view reaches past the
        // display's bottom.
        return residualHeight;
    }

}
