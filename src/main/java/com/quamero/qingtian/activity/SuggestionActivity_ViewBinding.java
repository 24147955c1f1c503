/*
 * Binds SuggestionActivity's feedback input to its field and sends debounced clicks on the submit
 * button to onViewClicked; unbind clears both once and throws on a second call.
 */
package com.quamero.qingtian.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View btnSuggestionSubmitView;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.editSuggestion = Utils.findRequiredViewAsType(source, R.id.edit_suggestion, "field 'editSuggestion'", EditText.class);
    // The submit button has no field in the activity, so this class keeps it in order to remove
    // the listener later.
    view = Utils.findRequiredView(source, R.id.btn_suggestion_submit, "method 'onViewClicked'");
    btnSuggestionSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSuggestion = null;

    // Removing the listener stops a later tap from reaching an activity whose fields are already
    // null.
    btnSuggestionSubmitView.setOnClickListener(null);
    btnSuggestionSubmitView = null;
  }
}
