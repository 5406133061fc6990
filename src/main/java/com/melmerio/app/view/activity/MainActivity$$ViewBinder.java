/*
 * Binds MainActivity's layout views to its fields and wires the five tab containers' clicks to its
 * onClick. bind fills all eighteen view fields from the given source. Each tab layout also gets a
 * click listener that forwards to the target's single onClick method, which tells the tabs apart
 * by view id. unbind sets the same eighteen fields back to null, so bind must run before the
 * activity touches its views.
 */
package com.melmerio.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmerio.m.melmerio.R;

/**
 * T is bounded by MainActivity, so the binder can write MainActivity's package-private view fields
 * directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view follows the same two steps: findRequiredView looks the id up in source, then
   * castView casts it to the field's type before it is assigned. The quoted text names the field,
   * and the method where there is one, for the error that ButterKnife raises when a required view
   * is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_image, "field 'indexImage'");
    target.indexImage = finder.castView(view, R.id.index_image, "field 'indexImage'");
    view = finder.findRequiredView(source, R.id.index_text, "field 'indexText'");
    target.indexText = finder.castView(view, R.id.index_text, "field 'indexText'");
    // The description names both the field and onClick because this one view is stored on the
    // target and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.index_layout, "field 'indexLayout' and method 'onClick'");
    target.indexLayout = finder.castView(view, R.id.index_layout, "field 'indexLayout'");
    // DebouncingOnClickListener collapses rapid repeated clicks, so a fast double tap on a tab
    // does not run setTabSelection twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_image, "field 'findImage'");
    target.findImage = finder.castView(view, R.id.find_image, "field 'findImage'");
    view = finder.findRequiredView(source, R.id.find_text, "field 'findText'");
    target.findText = finder.castView(view, R.id.find_text, "field 'findText'");
    view = finder.findRequiredView(source, R.id.find_layout, "field 'findLayout' and method 'onClick'");
    target.findLayout = finder.castView(view, R.id.find_layout, "field 'findLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_image, "field 'meImage'");
    target.meImage = finder.castView(view, R.id.me_image, "field 'meImage'");
    view = finder.findRequiredView(source, R.id.me_text, "field 'meText'");
    target.meText = finder.castView(view, R.id.me_text, "field 'meText'");
    view = finder.findRequiredView(source, R.id.me_layout, "field 'meLayout' and method 'onClick'");
    target.meLayout = finder.castView(view, R.id.me_layout, "field 'meLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // content is the FrameLayout that MainActivity uses as the container when it adds its tab
    // fragments.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.diagnose_image, "field 'diagnoseImage'");
    target.diagnoseImage = finder.castView(view, R.id.diagnose_image, "field 'diagnoseImage'");
    view = finder.findRequiredView(source, R.id.diagnose_text, "field 'diagnoseText'");
    target.diagnoseText = finder.castView(view, R.id.diagnose_text, "field 'diagnoseText'");
    view = finder.findRequiredView(source, R.id.diagnose_layout, "field 'diagnoseLayout' and method 'onClick'");
    target.diagnoseLayout = finder.castView(view, R.id.diagnose_layout, "field 'diagnoseLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_image, "field 'msgImage'");
    target.msgImage = finder.castView(view, R.id.msg_image, "field 'msgImage'");
    view = finder.findRequiredView(source, R.id.msg_text, "field 'msgText'");
    target.msgText = finder.castView(view, R.id.msg_text, "field 'msgText'");
    view = finder.findRequiredView(source, R.id.msg_layout, "field 'msgLayout' and method 'onClick'");
    target.msgLayout = finder.castView(view, R.id.msg_layout, "field 'msgLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // digital is the unread badge; it has no click handler and is only shown or hidden by
    // unReadMessageUpdate.
    view = finder.findRequiredView(source, R.id.digital, "field 'digital'");
    target.digital = finder.castView(view, R.id.digital, "field 'digital'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds views. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.indexImage = null;
    target.indexText = null;
    target.indexLayout = null;
    target.findImage = null;
    target.findText = null;
    target.findLayout = null;
    target.meImage = null;
    target.meText = null;
    target.meLayout = null;
    target.content = null;
    target.diagnoseImage = null;
    target.diagnoseText = null;
    target.diagnoseLayout = null;
    target.msgImage = null;
    target.msgText = null;
    target.msgLayout = null;
    target.digital = null;
    target.mainLayout = null;
  }
}
