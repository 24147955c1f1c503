/*
 * Wires AnswerLogActivity's bound fields to views in its layout, and sends clicks from the back
 * image, the three option texts and the previous and next buttons to onViewClicked. The
 * constructor finds each id under the source view, casts it to the field's type, and keeps the
 * clickable views so unbind can detach their listeners. The title, card, answer home layout and
 * list are bound without listeners. unbind clears the target's fields and these views, and may run
 * only once.
 */
package com.quamero.qingtian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class AnswerLogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private AnswerLogActivity target;

  /**
   * The clickable views are kept separately from the target's fields so their listeners can still
   * be removed after those fields are nulled.
   */
  private View imgAnswerLogBackView;

  private View tvAnswerAView;

  private View tvAnswerBView;

  private View tvAnswerCView;

  private View btnTvLastView;

  private View btnTvNextView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public AnswerLogActivity_ViewBinding(AnswerLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerLogActivity_ViewBinding(final AnswerLogActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent under source. The description string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.img_answer_log_back, "field 'imgAnswerLogBack' and method 'onViewClicked'");
    target.imgAnswerLogBack = Utils.castView(view, R.id.img_answer_log_back, "field 'imgAnswerLogBack'", ImageView.class);
    imgAnswerLogBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click binding for this id, so only the typed lookup is needed.
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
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
    target.cardAnswer = Utils.findRequiredViewAsType(source, R.id.card_answer, "field 'cardAnswer'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_last, "field 'btnTvLast' and method 'onViewClicked'");
    target.btnTvLast = Utils.castView(view, R.id.btn_tv_last, "field 'btnTvLast'", TextView.class);
    btnTvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_next, "field 'btnTvNext' and method 'onViewClicked'");
    target.btnTvNext = Utils.castView(view, R.id.btn_tv_next, "field 'btnTvNext'", TextView.class);
    btnTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relAnswerHome = Utils.findRequiredViewAsType(source, R.id.rel_answer_home, "field 'relAnswerHome'", RelativeLayout.class);
    target.recy_list_log = Utils.findRequiredViewAsType(source, R.id.recy_list_log, "field 'recy_list_log'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerLogActivity target = this.target;
    // Calling unbind twice throws here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAnswerLogBack = null;
    target.tvAnswerTitle = null;
    target.tvAnswerA = null;
    target.tvAnswerB = null;
    target.tvAnswerC = null;
    target.cardAnswer = null;
    target.btnTvLast = null;
    target.btnTvNext = null;
    target.relAnswerHome = null;
    target.recy_list_log = null;

    // Removing each listener drops the anonymous listener's hold on the activity, together with
    // nulling the view reference.
    imgAnswerLogBackView.setOnClickListener(null);
    imgAnswerLogBackView = null;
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
