/*
 * Connects a HomeFragmentAnswer to the views inside source. The title and the A, B and C answer
 * TextViews go into the fragment's fields. The three answers and the last and next buttons get
 * debouncing click listeners that forward to onViewClicked, so the fragment tells them apart by
 * id. The five clickable views are kept here until unbind detaches their listeners and nulls the
 * fragment's fields.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class HomeFragmentAnswer_ViewBinding implements Unbinder {
  private HomeFragmentAnswer target;

  private View tvAnswerAView;

  private View tvAnswerBView;

  private View tvAnswerCView;

  private View btnTvLastView;

  private View btnTvNextView;

  public HomeFragmentAnswer_ViewBinding(final HomeFragmentAnswer target, View source) {
    this.target = target;

    View view;
    // The title is display-only, so it is fetched straight as a TextView with no listener.
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    // A missing id or a different widget type makes findRequiredView or castView throw
    // IllegalStateException, with the quoted description in the message.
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
    // The last and next buttons only take listeners; neither is stored in a fragment field.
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
    HomeFragmentAnswer target = this.target;
    // Clearing target before any other work means a second unbind throws here, instead of calling
    // setOnClickListener on a View field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerTitle = null;
    target.tvAnswerA = null;
    target.tvAnswerB = null;
    target.tvAnswerC = null;

    // Detaching the listeners ends the views' hold on the fragment through the anonymous listener
    // classes.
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
