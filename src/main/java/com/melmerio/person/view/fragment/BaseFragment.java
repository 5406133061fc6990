/*
 * Base fragment with shared helpers for starting activities with a slide or zoom transition,
 * optionally with extras or for a result. It also shows a re-login dialog when the session token
 * is no longer valid, and shows, hides or queries the soft keyboard. Each helper dereferences
 * getActivity(), so it must be called while the fragment is attached.
 */
package com.melmerio.person.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.view.LoginActivity;

public class BaseFragment extends Fragment {
    /**
     * Holds the dialog built by unDateToken so its button listeners can dismiss it.
     */
    AlertDialog token_dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 常规界面跳转
     *
     * @param clz
     */
    protected void loadActivityNorm(Class<?> clz) {
        loadActivityNorm(clz, null);
    }

    /**
     * 包含Bundle的常规界面跳转
     *
     * @param clz
     * @param bundle
     */
    protected void loadActivityNorm(Class<?> clz, Bundle bundle) {
        // A null class makes this a no-op. Extras are copied into the intent only when a bundle is
        // given. The slide transition is applied right after startActivity so that it governs this
        // launch.
        if (clz != null) {
            Intent intent = new Intent(getActivity(), clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
        }
    }


    /**
     * 带回调的常规界面跳转
     *
     * @param clz
     * @param requestCode
     */
    public void loadActivityNormForResult(Class<?> clz, int requestCode) {
        loadActivityNormForResult(clz, null, requestCode);
    }

    /**
     * 带回调的包含Bundle的常规界面跳转
     *
     * @param clz
     * @param bundle
     * @param requestCode
     */
    public void loadActivityNormForResult(Class<?> clz, Bundle bundle, int requestCode) {
        if (clz != null) {
            Intent intent = new Intent(getActivity(), clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // The fragment's own startActivityForResult is used, so the result comes back to this
            // fragment's onActivityResult with the same requestCode.
            startActivityForResult(intent, requestCode);

            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
        }
    }

    /**
     * 带动画的zoom跳转
     *
     * @param clz
     */
    protected void loadActivityZoom(Class<?> clz) {
        loadActivityZoom(clz, null);
    }

    //token失效
    public   void unDateToken(Context c){
        // Clears the cached login response and marks the user logged out before any UI is shown,
        // so the session is dropped even if the dialog is cancelled.
        PersonAppHolder.CacheData.setLoginResp(null);
        PersonAppHolder.CacheData.setLogi(false);
        token_dialog = new AlertDialog.Builder(c).create();
        token_dialog.setCanceledOnTouchOutside(false);
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        token_dialog.show();
        Window window = token_dialog.getWindow();
        window.setContentView(R.layout.ydy_alertdialog_view);
        TextView content = (TextView) window.findViewById(R.id.id_contents);
        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        TextView bt_ok = (TextView) window.findViewById(R.id.id_confirm);
        TextView bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
        content.setText("帐号登录状态已失效，需要重新登录");
        id_tips.setText("提示");
        bt_ok.setText("立即登录");
        bt_cancel.setText("取消");
        // Confirm dismisses the dialog and opens LoginActivity with the normal slide transition.
        // Cancel only dismisses, leaving the user logged out.
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                token_dialog.dismiss();
                loadActivityNorm(LoginActivity.class);
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                token_dialog.dismiss();
            }
        });

    }
    /**
     * 包含Bundle的zoom跳转
     *
     * @param clz
     * @param bundle
     */
    protected void loadActivityZoom(Class<?> clz, Bundle bundle) {
        // Same as loadActivityNorm but with the zoom_in/zoom_out pair; a null class does nothing.
        if (clz != null) {
            Intent intent = new Intent(getActivity(), clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
        }
    }

    /**
     * 切换软键盘
     *
     */
    protected void setSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard: it shows when hidden and hides when shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断软键盘显示隐藏
     *
     * @return
     */
    protected boolean isSoftInputShow() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // From API 30 on the window's insets tell whether the keyboard shows. Below that it
        // returns InputMethodManager.isActive(), whether some view is currently the input target.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            WindowInsets insets = getActivity().getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.isVisible(WindowInsets.Type.ime());
        }
        return imm.isActive();
    }

    /**
     * 隐藏软键盘
     *
     * @param searchContent
     */
    protected void hideSearchSoftInput(View searchContent) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for the window that searchContent belongs to, so searchContent
        // must be attached; an unattached view has no window token.
        imm.hideSoftInputFromWindow(searchContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
