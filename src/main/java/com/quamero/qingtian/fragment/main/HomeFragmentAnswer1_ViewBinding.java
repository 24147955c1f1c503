/*
 * Connects a HomeFragmentAnswer1 to the views inside source. The constructor stores the title and
 * the three answer TextViews in the fragment's fields. It gives the three answers and the previous
 * and next buttons click listeners that all pass the tapped View to the fragment's onViewClicked.
 * The views that carry listeners are also kept in private fields, so unbind can later null the
 * fragment's fields and detach every listener. unbind can succeed only once.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class HomeFragmentAnswer1_ViewBinding implements Unbinder {
  private HomeFragmentAnswer1 target;

  private View tvAnswerAView;

  private View tvAnswerBView;

  private View tvAnswerCView;

  private View btnTvLastView;

  private View btnTvNextView;

  /**
   * Each lookup throws IllegalStateException when its id is missing from source, and the quoted
   * description names the field or method affected. So source must contain all six ids: title, a,
   * b, c, last and next.
   */
  public HomeFragmentAnswer1_ViewBinding(final HomeFragmentAnswer1 target, View source) {
    this.target = target;

    View view;
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_a, "field 'tvAnswerA' and method 'onViewClicked'");
    target.tvAnswerA = Utils.castView(view, R.id.tv_answer_a, "field 'tvAnswerA'", TextView.class);
    tvAnswerAView = view;
    // The five listeners share one handler, and the fragment tells them apart by View id.
    // ButterKnife's debouncing base class drops rapid repeat taps before they reach doClick.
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
    // The previous button has no fragment field, so only its View is kept, for removing the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_tv_last, "method 'onViewClicked'");
    btnTvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    HomeFragmentAnswer1 target = this.target;
    // Because target is cleared first, a second unbind fails here rather than calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerTitle = null;
    target.tvAnswerA = null;
    target.tvAnswerB = null;
    target.tvAnswerC = null;

    // Detaching the listeners stops these views from holding the fragment through the anonymous
    // classes after release.
    tvAnswerAView.setOnClickListener(null);
    tvAnswerAView = null;
    tvAnswerBView.setOnClickListener(null);
    tvAnswerBView = null;
    tvAnswerCView.setOnClickListener(null);
    tvAnswerCView = null;
    btnTvLastView.setOnClickListener(null);
    btnTvLastView = null;
    btnTvNextView.setOnClickListener(null);
    btnTvNextView = null;
  }
}
