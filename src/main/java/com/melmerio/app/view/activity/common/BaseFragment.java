/*
 * Gives fragments shared helpers for opening another activity with a chosen transition and for
 * showing or hiding the soft keyboard. Every helper calls getActivity(), so they are meant for use
 * only while the fragment is attached.
 */
package com.melmerio.app.view.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melmerio.m.melmerio.R;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 页面跳转
     */
    protected void loadActivityNorm(Class<?> clz) {
        // Passes a null bundle, which the two-argument form treats as no extras.
        loadActivityNorm(clz, null);
    }

    protected void loadActivityNorm(Class<?> clz, Bundle bundle) {
        // A null class is ignored; otherwise extras are copied only when a bundle is given, and
        // the slide animation is applied after startActivity.
        if (clz != null) {
            Intent intent = new Intent(getActivity(), clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter_from_right,
                    R.anim.exit_to_right);
        }
    }

    protected void loadActivityZoom(Class<?> clz) {
        loadActivityZoom(clz, null);
    }

    /**
     * Same as the two-argument loadActivityNorm, except that it uses the zoom-in and zoom-out
     * animations.
     */
    protected void loadActivityZoom(Class<?> clz, Bundle bundle) {
        if (clz != null) {
            Intent intent = new Intent(getActivity(), clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.zoom_in,
                    R.anim.zoom_out);
        }
    }

    /**
     * 设置软键盘弹出
     */
    protected void setSoftInput() {

        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so it hides the keyboard if it is already
        // showing rather than always showing it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * 键盘是否显示
     */
    protected boolean isSoftInputShow() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    /**
     * 关闭键盘
     */
    protected void hideSearchSoftInput(View view) {
        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so the view must be attached; HIDE_NOT_ALWAYS leaves
        // open a keyboard that was shown with SHOW_FORCED.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
