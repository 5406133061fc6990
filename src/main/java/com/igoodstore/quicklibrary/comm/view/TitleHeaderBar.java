package com.igoodstore.quicklibrary.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.R;

/**
 * 基类页面的标题栏（id 为 R.id.ToolsBar）：左边返回，中间标题，右边按钮（R.id.ToolsBar_right）及其容器。
 * 右边容器默认隐藏，页面需要时自己设为可见。
 */
public class TitleHeaderBar extends RelativeLayout {

    private View mRlTitle;
    private View mLeftViewContainer;
    private TextView mLeftButton;
    private TextView mTitleTextView;
    private View mRightViewContainer;
    private TextView mRightButton;

    public TitleHeaderBar(Context context) {
        this(context, null);
    }

    public TitleHeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.comm_title_header_bar, this, true);
        mRlTitle = findViewById(R.id.ToolsBar_bg);
        mLeftViewContainer = findViewById(R.id.ToolsBar_left_container);
        mLeftButton = (TextView) findViewById(R.id.ToolsBar_left);
        mTitleTextView = (TextView) findViewById(R.id.ToolsBar_title);
        mRightViewContainer = findViewById(R.id.ly_title_bar_right);
        mRightButton = (TextView) findViewById(R.id.ToolsBar_right);
    }

    /**
     * 标题栏背景
     */
    public View getRl_title() {
        return mRlTitle;
    }

    public View getLeftViewContainer() {
        return mLeftViewContainer;
    }

    public TextView getLeftButton() {
        return mLeftButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getRightViewContainer() {
        return mRightViewContainer;
    }

    /**
     * 右边按钮，id 为 R.id.ToolsBar_right
     */
    public TextView getRightButton() {
        return mRightButton;
    }

    /**
     * 替换默认的返回处理
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        mLeftViewContainer.setOnClickListener(listener);
        mLeftButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public String getTitle() {
        return mTitleTextView.getText().toString();
    }
}
