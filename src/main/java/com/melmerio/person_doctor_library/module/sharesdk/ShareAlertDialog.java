/*
 * Shows a dialog pinned to the bottom of the screen, with a four-column grid of share targets and
 * a cancel button, and shares the ShareModel content to the target that is tapped. A tap first
 * calls the caller's optional listener and then share(position). The copy entry, and any target
 * ShareSDK gives no platform for, end without sharing. They report onComplete or onCancel to the
 * PlatformActionListener on the main thread. Every other target receives that listener and calls
 * it itself.
 */
package com.melmerio.person_doctor_library.module.sharesdk;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享面板：底部弹出的平台宫格（名称、图标由 ShareAlertDialogConstants 成对给出）和取消按钮。
 * 点一个平台：先回调 OnShareItemClickListener（调用方在里面 initShareParams），再分享到该平台；
 * 结果经 PlatformActionListener 回到调用方。“复制”把链接放进剪贴板。
 */
public class ShareAlertDialog extends Dialog {

    /**
     * The position is the grid index, which is also the index into the names and icons arrays.
     */
    public interface OnShareItemClickListener {
        void itemClick(int position);
    }

    /**
     * These are the display names, and share also matches them against COPY and maps them to
     * platform names.
     */
    private final String[] mNames;
    /**
     * Must have at least as many entries as the names, because getView reads both arrays at the
     * same position.
     */
    private final int[] mIcons;
    private PlatformActionListener mPlatformActionListener;
    /**
     * Stays null until initShareParams is called. In that case share sends empty params, and the
     * copy entry copies an empty string.
     */
    private ShareModel mShareModel;

    public ShareAlertDialog(Context context, String[] names, int[] icons) {
        super(context);
        mNames = names;
        mIcons = icons;
        // A window feature has to be requested before any content is set, which is why this
        // happens in the constructor and not in showShareWindow.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mPlatformActionListener = listener;
    }

    public void initShareParams(ShareModel model) {
        mShareModel = model;
    }

    /**
     * Shows the same panel without a caller hook, so share uses whatever model was set beforehand.
     */
    public void showShareWindow() {
        showShareWindow(null);
    }

    /**
     * Builds a new view tree on every call and replaces the dialog's content, so calling it again
     * does not stack panels.
     */
    public void showShareWindow(final OnShareItemClickListener listener) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(createGrid(getContext(), mNames, mIcons, new OnShareItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The caller runs first, so a model it sets through initShareParams is the one
                // share reads next.
                if (listener != null) {
                    listener.itemClick(position);
                }
                share(position);
            }
        }));
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // The window may be null. If it is, the dialog still shows, but without the bottom gravity
        // and full width.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    /**
     * 分享到第 position 个平台（按构造时给出的名称）
     */
    public void share(int position) {
        // A position outside the names array does nothing and calls no listener.
        if (position < 0 || position >= mNames.length) {
            return;
        }
        String name = mNames[position];
        String url = mShareModel == null ? null : mShareModel.getUrl();
        // Copy is found by display name, so the names array must use this same constant for it.
        if (ShareAlertDialogConstants.COPY.equals(name)) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url == null ? "" : url));
            // The listener in place at this moment is the one called later, even if a different
            // one is set before the post runs.
            final PlatformActionListener l = mPlatformActionListener;
            if (l != null) {
                // The result is posted rather than called directly, so it reaches the listener on
                // the main thread after share has returned.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The platform argument is null and the map is empty here, so listeners
                        // must cope with a null platform.
                        l.onComplete(null, Platform.ACTION_SHARE, new HashMap<String, Object>());
                    }
                });
            }
            return;
        }
        // Names that platformOf does not map are passed through unchanged.
        Platform platform = ShareSDK.getPlatform(platformOf(name));
        if (platform == null) {
            // 该平台不可用：当作取消
            final PlatformActionListener l = mPlatformActionListener;
            if (l != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // This also passes a null platform.
                        l.onCancel(null, Platform.ACTION_SHARE);
                    }
                });
            }
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        // Without a model, the params go out with no fields set.
        if (mShareModel != null) {
            params.setTitle(mShareModel.getTitle());
            params.setText(mShareModel.getText());
            params.setUrl(url);
            params.setImageUrl(mShareModel.getImageUrl());
        }
        // The listener is set again on every share, so the latest one given to the dialog receives
        // the result, and a null listener is passed on as it is.
        platform.setPlatformActionListener(mPlatformActionListener);
        platform.share(params);
    }

    private static void post(Runnable r) {
        // A new Handler on the main looper is created for each post, so the callback runs on the
        // UI thread whichever thread called share.
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** 显示名称对应的平台名 */
    private static String platformOf(String name) {
        // Only these six labels are mapped. Any other name is returned as it is, so names that are
        // already platform names work directly.
        if ("微信".equals(name)) {
            return ShareAlertDialogConstants.WE_CHAT;
        } else if ("朋友圈".equals(name)) {
            return ShareAlertDialogConstants.WE_CHAT_MOMENTS;
        } else if ("QQ".equals(name)) {
            return ShareAlertDialogConstants.QQ;
        } else if ("微博".equals(name)) {
            return ShareAlertDialogConstants.SI_NA_WEI_BO;
        } else if ("QQ空间".equals(name)) {
            return ShareAlertDialogConstants.Q_ZONE;
        } else if ("短信".equals(name)) {
            return ShareAlertDialogConstants.SHORT_MESSAGE;
        }
        return name;
    }

    /**
     * 平台宫格：每格一个图标和名称，点击回调格子的位置
     */
    public static GridView createGrid(final Context context, final String[] names, final int[] icons,
                                      final OnShareItemClickListener listener) {
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The count comes from names alone, so an icons array shorter than names fails in
                // getView.
                return names.length;
            }

            @Override
            public Object getItem(int position) {
                return names[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call builds a new cell and ignores convertView, so cells are never
                // recycled.
                LinearLayout item = new LinearLayout(context);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(context);
                icon.setImageResource(icons[position]);
                item.addView(icon);
                TextView label = new TextView(context);
                label.setText(names[position]);
                label.setTextColor(Color.DKGRAY);
                item.addView(label);
                return item;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener must be non-null, and showShareWindow always passes its own wrapper
                // here.
                listener.itemClick(position);
            }
        });
        return grid;
    }
}
