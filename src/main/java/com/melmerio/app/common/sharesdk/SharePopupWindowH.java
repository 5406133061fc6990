/*
 * Only forwards the context to the parent constructor, so all window setup and sharing behaviour
 * come from there.
 */
package com.melmerio.app.common.sharesdk;

import android.content.Context;

import com.melmerio.app.common.sharesdk.custome.SharePopupWindow;

/**
 * 资讯页的分享弹窗，与 SharePopupWindow 相同。
 */
public class SharePopupWindowH extends SharePopupWindow {

    public SharePopupWindowH(Context context) {
        super(context);
    }
}
