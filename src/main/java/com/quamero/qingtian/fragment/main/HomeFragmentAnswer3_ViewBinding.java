/*
 * Binds HomeFragmentAnswer3 to source. It stores the three option TextViews, the title TextView
 * and the favourite ImageView in the fragment's fields. The options, the favourite image and the
 * next button get debouncing listeners that all call onViewClicked with the tapped view. Views
 * with listeners are also kept privately, so unbind can null the fragment's fields and detach each
 * listener; unbind can succeed only once.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class HomeFragmentAnswer3_ViewBinding implements Unbinder {
  private HomeFragmentAnswer3 target;

  private View tvAnswerAView;

  private View tvAnswerBView;

  private View tvAnswerCView;

  private View imgTvCollectionView;

  private View btnTvNextView;

  public HomeFragmentAnswer3_ViewBinding(final HomeFragmentAnswer3 target, View source) {
    this.target = target;

    View view;
    // Each option is first found as a plain View and then cast, because the same View fills the
    // TextView field and also takes a listener. castView throws IllegalStateException if the id
    // belongs to a different widget type.
    view = Utils.findRequiredView(source, R.id.tv_answer_a, "field 'tvAnswerA' and method 'onViewClicked'");
    target.tvAnswerA = Utils.castView(view, R.id.tv_answer_a, "field 'tvAnswerA'", TextView.class);
    tvAnswerAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_b, "field 'tvAnswerB' and method 'onViewClicked'");
    target.tvAnswerB = Utils.castView(view, R.id.tv_answer_b, "field 'tvAnswerB'", TextView.class);
    tvAnswerBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_c, "field 'tvAnswerC' and method 'onViewClicked'");
    target.tvAnswerC = Utils.castView(view, R.id.tv_answer_c, "field 'tvAnswerC'", TextView.class);
    tvAnswerCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title takes no clicks, so it is fetched directly as a TextView and gets no private
    // field.
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tv_collection, "field 'img_tv_collection' and method 'onViewClicked'");
    // The favourite image is cast to ImageView because the fragment swaps its drawable when
    // favourites are toggled.
    target.img_tv_collection = Utils.castView(view, R.id.img_tv_collection, "field 'img_tv_collection'", ImageView.class);
    imgTvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button only takes a listener and has no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_tv_next, "method 'onViewClicked'");
    btnTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentAnswer3 target = this.target;
    // A null target means the bindings are already cleared, so a repeat call throws here instead
    // of reaching the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerA = null;
    target.tvAnswerB = null;
    target.tvAnswerC = null;
    target.tvAnswerTitle = null;
    target.img_tv_collection = null;

    // Removing the listeners drops the fragment reference that the anonymous classes capture and
    // these views hold.
    tvAnswerAView.setOnClickListener(null);
    tvAnswerAView = null;
    tvAnswerBView.setOnClickListener(null);
    tvAnswerBView = null;
    tvAnswerCView.setOnClickListener(null);
    tvAnswerCView = null;
    imgTvCollectionView.setOnClickListener(null);
    imgTvCollectionView = null;
    btnTvNextView.setOnClickListener(null);
    btnTvNextView = null;
  }
}
