package com.igoodstore.quicklibrary.comm.view.webviewjsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.modular.webview.H5WebViewActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 带 JS 桥的 WebView。页面加载完后注入 window.WebViewJavascriptBridge：
 * <pre>
 * WebViewJavascriptBridge.init(function (data, responseCallback) {...})  接收 send(data) 发来的消息
 * WebViewJavascriptBridge.send(data, function (response) {...})         发给 DefaultHandler，回复交给回调
 * </pre>
 * 页面加载完之前 send 的消息先排队，注入后依次发出。自带的 WebViewClient 把页面事件转给 IWebViewClientCallBack。
 */
public class BridgeWebView extends WebView {

    private static final String JS_INTERFACE = "AndroidBridge";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0,receiver=null,queue=[];"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){receiver=h;while(queue.length){receiver(queue.shift(),function(){});}},"
            + "send:function(data,cb){var id='';if(cb){id='cb_'+(++seq);callbacks[id]=cb;}"
            + JS_INTERFACE + ".send(data==null?'':String(data),id);},"
            + "_handleMessageFromNative:function(data){if(receiver){receiver(data,function(){});}else{queue.push(data);}},"
            + "_handleResponseFromNative:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    private DefaultHandler mDefaultHandler = new DefaultHandler();
    private IWebViewClientCallBack mCallBack;
    private final List<String> mPendingMessages = new ArrayList<>();
    private boolean mBridgeReady;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsReceiver(), JS_INTERFACE);
        setWebViewClient(new BridgeWebViewClient());
    }

    public void setDefaultHandler(DefaultHandler handler) {
        mDefaultHandler = handler != null ? handler : new DefaultHandler();
    }

    public void setiWebViewClientCallBack(IWebViewClientCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 发消息给网页
     */
    public void send(String data) {
        if (mBridgeReady) {
            dispatchToJs(data);
        } else {
            mPendingMessages.add(data);
        }
    }

    private void dispatchToJs(String data) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(data) + ");", null);
    }

    private class JsReceiver {
        @JavascriptInterface
        public void send(final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    String response = mDefaultHandler.handler(data);
                    if (callbackId != null && callbackId.length() > 0) {
                        evaluateJavascript("WebViewJavascriptBridge._handleResponseFromNative("
                                + JSONObject.quote(callbackId) + "," + JSONObject.quote(response) + ");", null);
                    }
                }
            });
        }
    }

    private class BridgeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (mCallBack == null) {
                return false;
            }
            if (mCallBack.shouldNewWebview(url)) {
                IntentUtil.startActivity(getContext(), H5WebViewActivity.actionToActivity(getContext(), "", url));
                return true;
            }
            return mCallBack.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mBridgeReady = false;
            if (mCallBack != null) {
                mCallBack.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            evaluateJavascript(BRIDGE_JS, null);
            mBridgeReady = true;
            for (String message : mPendingMessages) {
                dispatchToJs(message);
            }
            mPendingMessages.clear();
            if (mCallBack != null) {
                mCallBack.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mCallBack != null) {
                mCallBack.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }
}
