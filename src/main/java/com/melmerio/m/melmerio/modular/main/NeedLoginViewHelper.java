/*
 * Wraps an inflated login prompt. The caller shows or hides it with setVisiable, and its go_login
 * button opens LoginActivity.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;

/**
 * 未登录提示：列表页在未登录时显示它，点“去登录”打开登录页
 */
public class NeedLoginViewHelper implements View.OnClickListener {

    private View mView;
    private Context mContext;

    public NeedLoginViewHelper(View view, Context context) {
        this.mView = view;
        this.mContext = context;
        // The view passed in must contain go_login; otherwise findViewById returns null and this
        // line throws.
        mView.findViewById(R.id.go_login).setOnClickListener(this);
    }

    /**
     * true 显示登录提示，false 隐藏
     */
    public void setVisiable(boolean visiable) {
        // GONE also releases the prompt's layout space, unlike INVISIBLE.
        mView.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // When Tools.isDoubleClick reports a repeat tap, no activity starts, so a quick second tap
        // does not open a second login page.
        if (!Tools.isDoubleClick()) {
            IntentUtil.startActivity(mContext, new Intent(mContext, LoginActivity.class));
        }
    }
}
