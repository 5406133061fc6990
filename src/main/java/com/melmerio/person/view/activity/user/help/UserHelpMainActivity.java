/*
 * Opens the help page in the shared H5 web view, using a title from resources and the URL passed
 * in the launching intent.
 */
package com.melmerio.person.view.activity.user.help;

import com.igoodstore.quicklibrary.modular.webview.H5WebViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.UserCenterFragment;

/**
 * 帮助与反馈：打开个人中心取到的帮助页地址（extra UserCenterFragment.HELP_URL）
 */
public class UserHelpMainActivity extends H5WebViewActivity {

    @Override
    public void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // The intent is replaced before the content layout is set, so later getIntent() calls
        // return the rebuilt one.
        setIntent(actionToActivity(this, getString(R.string.user_help),
                getIntent().getStringExtra(UserCenterFragment.HELP_URL)));
    }
}
