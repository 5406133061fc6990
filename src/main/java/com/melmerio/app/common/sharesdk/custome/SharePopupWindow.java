/*
 * Builds a full-width white popup whose content is a grid of share platforms; picking cell i asks
 * the internal ShareAlertDialog to share to platform i. Callers set the listener and the share
 * content first, then call showShareWindow to build the grid, then show the window.
 */
package com.melmerio.app.common.sharesdk.custome;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialog;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialogConstants;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * 分享弹窗（旧版页面用）：微信、朋友圈、QQ、微博四个平台，点一个即按 initShareParams 给出的内容分享，
 * 结果经 PlatformActionListener 回到调用方。分享动作与分享面板 ShareAlertDialog 相同。
 */
public class SharePopupWindow extends android.widget.PopupWindow {

    private final Context mContext;
    private final ShareAlertDialog mShare;

    public SharePopupWindow(Context context) {
        super(context);
        mContext = context;
        // Built with the same name and icon lists as the grid in showShareWindow, so a grid
        // position means the same platform here.
        mShare = new ShareAlertDialog(context, ShareAlertDialogConstants.NAME4, ShareAlertDialogConstants.ICON4);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With focus and outside touch both enabled, a tap outside the window or the back key
        // closes it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mShare.setPlatformActionListener(listener);
    }

    public void initShareParams(ShareModel model) {
        mShare.initShareParams(model);
    }

    /**
     * 准备弹窗内容（平台宫格），随后由调用方 showAtLocation 显示
     */
    public void showShareWindow() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ShareAlertDialog.createGrid(mContext, ShareAlertDialogConstants.NAME4, ShareAlertDialogConstants.ICON4,
                new ShareAlertDialog.OnShareItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        mShare.share(position);
                    }
                }));
        // Each call builds a new grid and replaces the content view.
        setContentView(root);
    }
}
