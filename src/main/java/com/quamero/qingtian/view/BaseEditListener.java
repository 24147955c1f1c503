/*
 * Watches a set of EditText fields and, after each text change, tells one listener whether every
 * field now holds more characters than its threshold. Fields are registered with addListener. The
 * check runs only after setOnEditChangeListener has supplied a listener.
 */
package com.quamero.qingtian.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

public class BaseEditListener {
  private static BaseEditListener baseEdit;
  private Map<EditText, Integer> thresholds;
  private onEditChangeListener listener;

  public interface onEditChangeListener {
    void onTextChange(boolean isAll);
  }

  private BaseEditListener() {
  }


  public static BaseEditListener getInstance() {
    // Each call builds a fresh instance, so callers do not share fields or a listener.
    baseEdit = new BaseEditListener();
    return baseEdit;
  }

  public BaseEditListener addListener(EditText editText) {
    return addListener(editText, 0);
  }

  /**
   * Adding the same field again replaces its threshold, but it also attaches a second watcher to
   * that field.
   */
  public BaseEditListener addListener(final EditText editText, int maxLength) {
    if (thresholds == null) {
      thresholds = new HashMap<>();
    }
    thresholds.put(editText, maxLength);
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (listener != null) {
          handlerTextChange();
        }
      }
    });
    return this;
  }

  public void setOnEditChangeListener(onEditChangeListener listener) {
    this.listener = listener;
  }

  private void handlerTextChange() {
    // Reports false at the first field whose length is not above its threshold. For example, with
    // threshold 0 an empty field gives false and one character passes; true is sent only if every
    // field passes.
    for (Map.Entry<EditText, Integer> mEntry : thresholds.entrySet()) {
      if (mEntry.getKey().getText().length() > mEntry.getValue()) {
        continue;
      }
      listener.onTextChange(false);
      return;
    }
    listener.onTextChange(true);
  }

}
