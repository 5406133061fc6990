package com.igoodstore.quicklibrary.comm.view.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 等分的标签栏：每个标签为图标（选中/未选中两张，可以没有）+ 标题，图标右上角可显示小红点。
 * 点击标签时先选中它再回调 OnTabSelectListener。
 */
public class CommonTabLayout extends LinearLayout {

    private final List<View> mTabs = new ArrayList<>();
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private List<Integer> mSelectIcons;
    private List<Integer> mUnselectIcons;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置标签：三个列表按下标对应；图标列表可以为 null 或空
     */
    public void setTabData(List<String> titles, List<Integer> selectIcons, List<Integer> unselectIcons) {
        removeAllViews();
        mTabs.clear();
        mIcons.clear();
        mTitles.clear();
        mDots.clear();
        mSelectIcons = selectIcons;
        mUnselectIcons = unselectIcons;
        int count = titles != null ? titles.size() : (selectIcons != null ? selectIcons.size() : 0);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (6 * density);
            tab.setPadding(0, pad, 0, pad);

            FrameLayout iconBox = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            int iconSize = (int) (24 * density);
            iconBox.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize));
            View dot = new View(getContext());
            GradientDrawable dotShape = new GradientDrawable();
            dotShape.setShape(GradientDrawable.OVAL);
            dotShape.setColor(getResources().getColor(R.color.comm_tab_dot_quick));
            dot.setBackground(dotShape);
            int dotSize = (int) (8 * density);
            dot.setVisibility(GONE);
            iconBox.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
            boolean hasIcon = selectIcons != null && i < selectIcons.size();
            iconBox.setVisibility(hasIcon ? VISIBLE : GONE);
            tab.addView(iconBox, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(getContext());
            title.setTextSize(hasIcon ? 11 : 15);
            title.setGravity(Gravity.CENTER);
            title.setText(titles != null && i < titles.size() ? titles.get(i) : "");
            tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mTabs.add(tab);
            mIcons.add(icon);
            mTitles.add(title);
            mDots.add(dot);
        }
        setCurrentTab(Math.min(mCurrentTab, Math.max(0, count - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * 选中第 position 个标签（不回调监听）
     */
    public void setCurrentTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == position;
            mTitles.get(i).setTextColor(getResources().getColor(selected
                    ? R.color.comm_tab_text_select_quick : R.color.comm_tab_text_unselect_quick));
            List<Integer> icons = selected ? mSelectIcons : mUnselectIcons;
            if (icons != null && i < icons.size()) {
                mIcons.get(i).setImageResource(icons.get(i));
            }
        }
    }

    /**
     * 第 position 个标签的 View
     */
    public View getTabView(int position) {
        return mTabs.get(position);
    }

    /**
     * 显示小红点
     */
    public void showDot(int position) {
        if (position >= 0 && position < mDots.size()) {
            mDots.get(position).setVisibility(VISIBLE);
        }
    }

    public void hideDot(int position) {
        if (position >= 0 && position < mDots.size()) {
            mDots.get(position).setVisibility(GONE);
        }
    }

    /**
     * 标签被点击
     */
    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }
}
