/*
 * ButterKnife binding for CancellationActivity. It finds the views in the given root, assigns them
 * to the activity's fields, and sends clicks on the code and cancel buttons to onViewClicked.
 * unbind clears the fields and detaches both listeners, and may run only once.
 */
package com.quamero.qingtian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View tvCancelCodeView;

  private View btnCancelView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type.
    target.tvCancelPhone = Utils.findRequiredViewAsType(source, R.id.tv_cancel_phone, "field 'tvCancelPhone'", TextView.class);
    target.editYzmCancel = Utils.findRequiredViewAsType(source, R.id.edit_yzm_cancel, "field 'editYzmCancel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_code, "field 'tvCancelCode' and method 'onViewClicked'");
    target.tvCancelCode = Utils.castView(view, R.id.tv_cancel_code, "field 'tvCancelCode'", TextView.class);
    tvCancelCodeView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelPhone = null;
    target.editYzmCancel = null;
    target.tvCancelCode = null;

    tvCancelCodeView.setOnClickListener(null);
    tvCancelCodeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
