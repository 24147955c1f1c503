/*
 * Wires BookWebViewActivity's web view, banner and three text fields by id, and sends the buy-text
 * click to onclick and the chat and share clicks to onViewClicked. The three clickable views are
 * kept only so unbind can remove their listeners. unbind also clears the target's fields and
 * throws if it is called a second time.
 */
package com.quamero.qingtian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;
import com.qingtian.mylibrary.banner.BGABanner;

public class BookWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to reject a repeat call.
   */
  private BookWebViewActivity target;

  private View tvStudyGetView;

  private View btnChatView;

  private View btnShareView;

  public BookWebViewActivity_ViewBinding(BookWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is looked up; the one-argument constructor passes the
   * window's decor view.
   */
  public BookWebViewActivity_ViewBinding(final BookWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.banner_book = Utils.findRequiredViewAsType(source, R.id.banner_book, "field 'banner_book'", BGABanner.class);
    target.tv_book_title = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tv_book_title'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    // This view has no field on the activity, so it is looked up only to attach the click, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_study_get, "method 'onclick'");
    tvStudyGetView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a double tap opens one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.banner_book = null;
    target.tv_book_title = null;
    target.tvMoney = null;
    target.tvMoney2 = null;

    // Listeners are removed through the kept views because the activity holds no field for these
    // three.
    tvStudyGetView.setOnClickListener(null);
    tvStudyGetView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
