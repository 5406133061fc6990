/*
 * Adds three things to the shared base activity: a common title bar, the logged-in user's
 * credentials captured at creation, and soft-keyboard helpers. Subclasses must call initCommonUI
 * after setting a layout that holds the bar's views, before they use back, title or save_data.
 */
package com.melmerio.app.view.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melmerio.app.common.util.SpTools;
import com.melmerio.m.melmerio.R;

/**
 * 旧版页面的基类：页面跳转、收起软键盘见父类（新版不带 MVP 的页面基类）。
 * 这里另有公共标题栏（返回、标题、保存）、登录用户的 uid/access_token 和软键盘的开关。
 */
public abstract class BaseActivity extends com.melmerio.person_comm_library.view.BaseActivity {

    /** 公共标题栏的返回、标题和右侧按钮，initCommonUI 之后可用 */
    protected TextView back;
    protected TextView title;
    protected TextView save_data;
    /** 进入页面时登录用户的 uid 和 access_token（未登录时为空串） */
    protected String uid;
    protected String access_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only once here through SpTools, so a login or logout after creation is not seen
        // until the activity is recreated.
        uid = SpTools.getString(this, "key_user_id", "");
        access_token = SpTools.getString(this, "key_access_token", "");
    }

    /**
     * 取公共标题栏的视图
     */
    protected void initCommonUI() {
        // findViewById returns null for any id the layout lacks, and setTitle would then throw.
        back = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        save_data = (TextView) findViewById(R.id.id_save_data);
    }

    /**
     * 设置公共标题栏的标题
     */
    protected void setTitle(String titleTxt) {
        title.setText(titleTxt);
        title.setVisibility(View.VISIBLE);
    }

    /**
     * 切换软键盘（已显示时收起）
     */
    protected void setSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 软键盘是否在为本页输入
     */
    protected boolean isSoftInputShow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive with no view reports whether any view in the app is currently the input
        // method's target.
        return imm.isActive();
    }

    /**
     * 为 view 弹出软键盘
     */
    protected void showSearchSoftInput(View view) {
        // Focus comes first, so this view is the one the keyboard serves; SHOW_IMPLICIT marks the
        // request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
