/*
 * Binds the fragment's views for ButterKnife when ButterKnife.bind(this, view) runs in
 * onCreateView. bind walks the view ids one at a time: it looks each one up in the inflated
 * layout, casts it to its field's type and stores it on the fragment. For the eleven clickable ids
 * it also attaches a debouncing listener that sends every click to the fragment's single onClick
 * switch. unbind later nulls the same 39 fields so the fragment stops holding on to views after
 * onDestroyView.
 */
package com.melmerio.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.m.melmerio.R;

/**
 * T is bounded to UserNewFragment so this class can write the fragment's package-private view
 * fields directly. Any subclass of the fragment can use the same binder.
 */
public class UserNewFragment$$ViewBinder<T extends com.melmerio.app.view.fragment.UserNewFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view passed to ButterKnife.bind, and finder resolves ids inside it. This
     * runs each time the fragment's view is inflated, so the fields always point at the current
     * layout's views.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This single local is reused for every lookup. Only the cast result is kept in the target
        // field.
        View view;
        // findRequiredView fails with an error instead of returning null when the id is absent
        // from the layout. The description string names the field and the click method so that
        // error shows which binding broke.
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
        // castView casts to the declared type of the field being assigned (here RoundImageView). A
        // layout view of another type fails with the field name in the message.
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables clicks. The flag is shared across all such listeners, so two taps on
        // different rows in the same frame open only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every bound click goes through the fragment's onClick, which switches on the
                // view id. Each listener here passes the clicked view through unchanged.
                target.onClick(p0);
            }
        });
        // Display-only views like this get no listener. The fragment sets their text or visibility
        // from server replies.
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_no_login, "field 'tvNoLogin' and method 'onClick'");
        target.tvNoLogin = finder.castView(view, R.id.tv_no_login, "field 'tvNoLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_info_lay, "field 'userInfoLay' and method 'onClick'");
        target.userInfoLay = finder.castView(view, R.id.user_info_lay, "field 'userInfoLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_account_lay, "field 'userAccountLay' and method 'onClick'");
        target.userAccountLay = finder.castView(view, R.id.user_account_lay, "field 'userAccountLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The adviser head, name, unread badge and info container are bound without clicks here.
        // The adviser's click target is guwen_block further down.
        view = finder.findRequiredView(source, R.id.guwen_head, "field 'guwenHead'");
        target.guwenHead = finder.castView(view, R.id.guwen_head, "field 'guwenHead'");
        view = finder.findRequiredView(source, R.id.guwen_name, "field 'guwenName'");
        target.guwenName = finder.castView(view, R.id.guwen_name, "field 'guwenName'");
        view = finder.findRequiredView(source, R.id.guwen_unread, "field 'guwenUnread'");
        target.guwenUnread = finder.castView(view, R.id.guwen_unread, "field 'guwenUnread'");
        view = finder.findRequiredView(source, R.id.guwen_info, "field 'guwenInfo'");
        target.guwenInfo = finder.castView(view, R.id.guwen_info, "field 'guwenInfo'");
        // This listener is replaced at runtime once the health package reply arrives, because the
        // fragment calls myPackage.setOnClickListener with its own handler. Until then, clicks
        // reach onClick's package_lay case.
        view = finder.findRequiredView(source, R.id.package_lay, "field 'myPackage' and method 'onClick'");
        target.myPackage = finder.castView(view, R.id.package_lay, "field 'myPackage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_remind, "field 'myRemind' and method 'onClick'");
        target.myRemind = finder.castView(view, R.id.my_remind, "field 'myRemind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_collect, "field 'myCollect' and method 'onClick'");
        target.myCollect = finder.castView(view, R.id.my_collect, "field 'myCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_invite, "field 'myInvite' and method 'onClick'");
        target.myInvite = finder.castView(view, R.id.lay_invite, "field 'myInvite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_help, "field 'myHelp' and method 'onClick'");
        target.myHelp = finder.castView(view, R.id.my_help, "field 'myHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_set, "field 'mySet' and method 'onClick'");
        target.mySet = finder.castView(view, R.id.my_set, "field 'mySet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here down most bindings are icons and labels that the fragment only shows, hides or
        // fills in.
        view = finder.findRequiredView(source, R.id.user_info_icon, "field 'userInfoIcon'");
        target.userInfoIcon = finder.castView(view, R.id.user_info_icon, "field 'userInfoIcon'");
        view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
        target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
        view = finder.findRequiredView(source, R.id.user_account_icon, "field 'userAccountIcon'");
        target.userAccountIcon = finder.castView(view, R.id.user_account_icon, "field 'userAccountIcon'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view = finder.findRequiredView(source, R.id.ll_action_button, "field 'llActionButton'");
        target.llActionButton = finder.castView(view, R.id.ll_action_button, "field 'llActionButton'");
        view = finder.findRequiredView(source, R.id.layout_view, "field 'layoutView'");
        target.layoutView = finder.castView(view, R.id.layout_view, "field 'layoutView'");
        view = finder.findRequiredView(source, R.id.iv_user_icon_1, "field 'ivUserIcon1'");
        target.ivUserIcon1 = finder.castView(view, R.id.iv_user_icon_1, "field 'ivUserIcon1'");
        view = finder.findRequiredView(source, R.id.guwen_right_icon, "field 'guwenRightIcon'");
        target.guwenRightIcon = finder.castView(view, R.id.guwen_right_icon, "field 'guwenRightIcon'");
        // guwen_block's debounced listener is also overwritten, by showGuwenInfo after the adviser
        // reply. So onClick's guwen_block case only runs before that reply has been handled.
        view = finder.findRequiredView(source, R.id.guwen_block, "field 'guwenBlock' and method 'onClick'");
        target.guwenBlock = finder.castView(view, R.id.guwen_block, "field 'guwenBlock'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
        target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
        view = finder.findRequiredView(source, R.id.iv_remind, "field 'ivRemind'");
        target.ivRemind = finder.castView(view, R.id.iv_remind, "field 'ivRemind'");
        view = finder.findRequiredView(source, R.id.right_icon1, "field 'rightIcon1'");
        target.rightIcon1 = finder.castView(view, R.id.right_icon1, "field 'rightIcon1'");
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
        target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
        view = finder.findRequiredView(source, R.id.right_icon2, "field 'rightIcon2'");
        target.rightIcon2 = finder.castView(view, R.id.right_icon2, "field 'rightIcon2'");
        view = finder.findRequiredView(source, R.id.iv_invite, "field 'ivInvite'");
        target.ivInvite = finder.castView(view, R.id.iv_invite, "field 'ivInvite'");
        view = finder.findRequiredView(source, R.id.right_icon3, "field 'rightIcon3'");
        target.rightIcon3 = finder.castView(view, R.id.right_icon3, "field 'rightIcon3'");
        view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp'");
        target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
        view = finder.findRequiredView(source, R.id.right_icon4, "field 'rightIcon4'");
        target.rightIcon4 = finder.castView(view, R.id.right_icon4, "field 'rightIcon4'");
        view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet'");
        target.ivSet = finder.castView(view, R.id.iv_set, "field 'ivSet'");
        view = finder.findRequiredView(source, R.id.right_icon5, "field 'rightIcon5'");
        target.rightIcon5 = finder.castView(view, R.id.right_icon5, "field 'rightIcon5'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.guwen_introduce, "field 'guwenIntroduce'");
        target.guwenIntroduce = finder.castView(view, R.id.guwen_introduce, "field 'guwenIntroduce'");
        // contentView is the anchor the fragment uses when it opens the avatar photo popup at the
        // bottom of the screen.
        view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
        // tvBuyBalance is switched against tvBalance by the health package reply. One of them
        // shows the expiry text and the other the buy prompt.
        view = finder.findRequiredView(source, R.id.tv_buy_balance, "field 'tvBuyBalance'");
        target.tvBuyBalance = finder.castView(view, R.id.tv_buy_balance, "field 'tvBuyBalance'");
    }

    /**
     * Clears the same 39 fields that bind assigned, so the fragment no longer holds on to
     * destroyed views. Click listeners stay on the views themselves, and any field read after this
     * point is null.
     */
    @Override public void unbind(T target) {
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvNoLogin = null;
        target.userInfoLay = null;
        target.userAccountLay = null;
        target.guwenHead = null;
        target.guwenName = null;
        target.guwenUnread = null;
        target.guwenInfo = null;
        target.myPackage = null;
        target.myRemind = null;
        target.myCollect = null;
        target.myInvite = null;
        target.myHelp = null;
        target.mySet = null;
        target.userInfoIcon = null;
        target.tvUserInfo = null;
        target.userAccountIcon = null;
        target.tvLogin = null;
        target.llActionButton = null;
        target.layoutView = null;
        target.ivUserIcon1 = null;
        target.guwenRightIcon = null;
        target.guwenBlock = null;
        target.rightIcon = null;
        target.ivRemind = null;
        target.rightIcon1 = null;
        target.ivCollect = null;
        target.rightIcon2 = null;
        target.ivInvite = null;
        target.rightIcon3 = null;
        target.ivHelp = null;
        target.rightIcon4 = null;
        target.ivSet = null;
        target.rightIcon5 = null;
        target.tvBalance = null;
        target.guwenIntroduce = null;
        target.contentView = null;
        target.tvBuyBalance = null;
    }
}
