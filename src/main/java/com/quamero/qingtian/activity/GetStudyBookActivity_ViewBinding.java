/*
 * Binds GetStudyBookActivity's three fields to its layout and sends taps on the submit button to
 * onViewClicked through a debouncing listener. The button view is also held here so unbind can
 * remove its listener after clearing the fields. unbind throws if the bindings were already
 * cleared.
 */
package com.quamero.qingtian.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class GetStudyBookActivity_ViewBinding implements Unbinder {
  private GetStudyBookActivity target;

  private View btnSubmitOkView;

  /**
   * Looks up views under the window's decor view, so setContentView must run before this
   * constructor.
   */
  public GetStudyBookActivity_ViewBinding(GetStudyBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetStudyBookActivity_ViewBinding(final GetStudyBookActivity target, View source) {
    this.target = target;

    View view;
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", AppCompatEditText.class);
    target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'editQq'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_ok, "field 'btnSubmitOk' and method 'onViewClicked'");
    target.btnSubmitOk = Utils.castView(view, R.id.btn_submit_ok, "field 'btnSubmitOk'", AppCompatButton.class);
    btnSubmitOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GetStudyBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.editQq = null;
    target.btnSubmitOk = null;

    btnSubmitOkView.setOnClickListener(null);
    btnSubmitOkView = null;
  }
}
