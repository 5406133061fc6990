/*
 * Declares the view and presenter roles for the web page screen; the presenter configures a given
 * WebView.
 */
package com.melmerio.person_comm_library.view;

import android.webkit.WebView;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface WebContract {
    interface IWebView extends IBaseView<String>{
    }

    interface IWebPresenter{
        /**
         * webview的一些配置
         * @param web
         */
        void setWebViewSetting(WebView web);
    }
}
