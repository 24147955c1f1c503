/*
 * Connects MyFragment to its inflated layout and undoes that connection. The constructor fills the
 * fragment's four view fields and attaches a debouncing click listener to eleven views. Ten of
 * those listeners forward the clicked view to onViewClicked, and the agreement row calls
 * onclickAgreement. Each clicked view is kept in a field so that unbind can detach its listener
 * later. unbind nulls the fragment's fields and these references, and it can run only once.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the marker that makes a second unbind fail.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove each listener; every click listener captures target, so
   * detaching them stops the views from keeping the fragment reachable.
   */
  private View tvMyInfoView;
  private View myLinAgreementView;
  private View tvCollectionView;
  private View myLinExtView;
  private View relMyInfoView;
  private View myLinSettingView;
  private View tvShareView;
  private View tvQqView;
  private View myLinSuggestView;
  private View myLinExpressView;
  private View tvTest1View;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is missing from the layout; the quoted text names the
    // field or method for that error message.
    target.imgMyHead = Utils.findRequiredViewAsType(source, R.id.img_my_head, "field 'imgMyHead'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMySignature = Utils.findRequiredViewAsType(source, R.id.tv_my_signature, "field 'tvMySignature'", TextView.class);
    // tv_my_info is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_my_info, "field 'tv_my_info' and method 'onViewClicked'");
    target.tv_my_info = Utils.castView(view, R.id.tv_my_info, "field 'tv_my_info'", TextView.class);
    tvMyInfoView = view;
    // DebouncingOnClickListener ignores a tap that follows another within its debounce window,
    // which helps keep a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement row gets no field of its own and calls onclickAgreement without passing the
    // view.
    view = Utils.findRequiredView(source, R.id.my_lin_agreement, "method 'onclickAgreement'");
    myLinAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lin_ext, "method 'onViewClicked'");
    myLinExtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_info, "method 'onViewClicked'");
    relMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lin_setting, "method 'onViewClicked'");
    myLinSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lin_suggest, "method 'onViewClicked'");
    myLinSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lin_express, "method 'onViewClicked'");
    myLinExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test1, "method 'onViewClicked'");
    tvTest1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so that the fragment no longer holds views from a
    // destroyed layout.
    target.imgMyHead = null;
    target.tvMyName = null;
    target.tvMySignature = null;
    target.tv_my_info = null;

    // Each listener is removed before its reference is dropped, one pair per view registered in
    // the constructor.
    tvMyInfoView.setOnClickListener(null);
    tvMyInfoView = null;
    myLinAgreementView.setOnClickListener(null);
    myLinAgreementView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    myLinExtView.setOnClickListener(null);
    myLinExtView = null;
    relMyInfoView.setOnClickListener(null);
    relMyInfoView = null;
    myLinSettingView.setOnClickListener(null);
    myLinSettingView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    myLinSuggestView.setOnClickListener(null);
    myLinSuggestView = null;
    myLinExpressView.setOnClickListener(null);
    myLinExpressView = null;
    tvTest1View.setOnClickListener(null);
    tvTest1View = null;
  }
}
