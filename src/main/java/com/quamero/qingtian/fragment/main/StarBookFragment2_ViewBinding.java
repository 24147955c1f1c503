/*
 * Connects StarBookFragment2 to its inflated layout. The constructor looks up the list and flipper
 * views by id and stores them in the fragment's fields, then attaches a debounced click listener
 * to each of six views; every listener forwards the clicked view to onViewClicked, which tells
 * them apart by id. Each clickable view is kept in a field so unbind can detach its listener
 * later. unbind clears the fragment's fields and these listeners, and works only once per binding.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class StarBookFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment receiving views and clicks; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private StarBookFragment2 target;

  /**
   * Kept so unbind can remove this view's listener; the fields below serve the same purpose.
   */
  private View viewFrameTab1;

  private View viewFrameTab2;

  private View viewFrameTab3;

  private View viewTvTest1;

  private View viewTvTest2;

  private View viewTvTest3;

  public StarBookFragment2_ViewBinding(final StarBookFragment2 target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing from source or the view has another class; the
    // quoted string names the member in that error.
    target.recyclerStar = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recyclerStar'", RecyclerView.class);
    target.filpper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'filpper'", ViewFlipper.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frame_tab1, "method 'onViewClicked'");
    viewFrameTab1 = view;
    // The debouncing listener drops further clicks until the main thread has run its next post, so
    // rapid repeat taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_tab2, "method 'onViewClicked'");
    viewFrameTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_tab3, "method 'onViewClicked'");
    viewFrameTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test1, "method 'onViewClicked'");
    viewTvTest1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test2, "method 'onViewClicked'");
    viewTvTest2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test3, "method 'onViewClicked'");
    viewTvTest3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StarBookFragment2 target = this.target;
    // A second unbind finds target null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to a view hierarchy that is being
    // destroyed.
    target.recyclerStar = null;
    target.filpper = null;

    // Each listener is detached before its field is nulled, since the field is the only handle
    // kept to that view.
    viewFrameTab1.setOnClickListener(null);
    viewFrameTab1 = null;
    viewFrameTab2.setOnClickListener(null);
    viewFrameTab2 = null;
    viewFrameTab3.setOnClickListener(null);
    viewFrameTab3 = null;
    viewTvTest1.setOnClickListener(null);
    viewTvTest1 = null;
    viewTvTest2.setOnClickListener(null);
    viewTvTest2 = null;
    viewTvTest3.setOnClickListener(null);
    viewTvTest3 = null;
  }
}
