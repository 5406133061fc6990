/*
 * Base activity for screens without MVP. onCreate removes the window title. The navigation helpers
 * start an activity with optional extras, optionally for a result, and then play a
 * slide-from-right transition. hideSearchSoftInput closes the keyboard for a given view's window.
 */
package com.melmerio.person_comm_library.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.melmerio.person_comm_library.R;

/**
 * 不带 MVP 的页面基类：页面跳转（从右侧滑入）、收起软键盘
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested after super.onCreate but before any subclass sets its
        // content, because window features must be requested before content is added.
        super.onCreate(savedInstanceState);
        // 标题由页面自己的标题栏显示
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 常规界面跳转
     */
    public void loadActivityNorm(Class<?> clz) {
        // Same as passing a null bundle: the intent carries no extras.
        loadActivityNorm(clz, null);
    }

    /**
     * 包含Bundle的常规界面跳转
     */
    public void loadActivityNorm(Class<?> clz, Bundle bundle) {
        // A null class makes the call do nothing; no activity starts and no animation plays.
        if (clz != null) {
            Intent intent = new Intent(this, clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            // overridePendingTransition must come right after startActivity to apply to this
            // transition.
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
        }
    }

    /**
     * 带回调的包含Bundle的常规界面跳转
     */
    public void loadActivityNormForResult(Class<?> clz, Bundle bundle, int requestCode) {
        if (clz != null) {
            Intent intent = new Intent(this, clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // The result comes back to this activity's onActivityResult with requestCode.
            startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSearchSoftInput(View searchContent) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window can supply the token. HIDE_NOT_ALWAYS leaves the
        // keyboard open if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(searchContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
