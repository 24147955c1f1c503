/*
 * Connects ProductDetailsActivity's header pager, product text and image views, tab labels and
 * page pager to its fields, and routes clicks on both tabs and the apply button to onViewClicked.
 * The one-argument constructor searches the window's decor view. Views that carry listeners are
 * also kept here so unbind can remove those listeners before dropping the references.
 */
package com.quamero.qingtian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.view.head_viewpager.HeaderViewPager;

import com.quamero.qingtian.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own field is cleared
   * separately.
   */
  private View tvTabDetailsView;

  private View tvTabCommentView;

  private View btnDetailsApplyView;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.headpagerDetails = Utils.findRequiredViewAsType(source, R.id.headpager_details, "field 'headpagerDetails'", HeaderViewPager.class);
    target.imgDetailsHead = Utils.findRequiredViewAsType(source, R.id.img_details_head, "field 'imgDetailsHead'", ImageView.class);
    target.tvDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_details_name, "field 'tvDetailsName'", TextView.class);
    target.tvDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_details_money, "field 'tvDetailsMoney'", TextView.class);
    target.tvDetailsRate = Utils.findRequiredViewAsType(source, R.id.tv_details_rate, "field 'tvDetailsRate'", TextView.class);
    // The view is found once and used both for the field and for the click listener, so a missing
    // id fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_tab_details, "field 'tvTabDetails' and method 'onViewClicked'");
    target.tvTabDetails = Utils.castView(view, R.id.tv_tab_details, "field 'tvTabDetails'", TextView.class);
    tvTabDetailsView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_comment, "field 'tvTabComment' and method 'onViewClicked'");
    target.tvTabComment = Utils.castView(view, R.id.tv_tab_comment, "field 'tvTabComment'", TextView.class);
    tvTabCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsVp = Utils.findRequiredViewAsType(source, R.id.details_vp, "field 'detailsVp'", ViewPager.class);
    // The apply button has no field in the activity, so it is looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.btn_details_apply, "method 'onViewClicked'");
    btnDetailsApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headpagerDetails = null;
    target.imgDetailsHead = null;
    target.tvDetailsName = null;
    target.tvDetailsMoney = null;
    target.tvDetailsRate = null;
    target.tvTabDetails = null;
    target.tvTabComment = null;
    target.detailsVp = null;

    // Removing the listeners keeps the views from reaching the activity through the listener
    // closures after unbind.
    tvTabDetailsView.setOnClickListener(null);
    tvTabDetailsView = null;
    tvTabCommentView.setOnClickListener(null);
    tvTabCommentView = null;
    btnDetailsApplyView.setOnClickListener(null);
    btnDetailsApplyView = null;
  }
}
