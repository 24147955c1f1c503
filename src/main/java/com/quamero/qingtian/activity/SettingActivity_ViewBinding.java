/*
 * Binds SettingActivity's version text to its field and sends clicks on the update row to
 * onViewClicked; the row itself gets no field, so it is kept here for unbind.
 */
package com.quamero.qingtian.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View relSettingUpdateView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_setting_update, "method 'onViewClicked'");
    relSettingUpdateView = view;
    // Debounced, so a quick double tap on the row sends one update check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingVersion = null;

    // Detaching the listener stops the row from calling into the activity after unbind.
    relSettingUpdateView.setOnClickListener(null);
    relSettingUpdateView = null;
  }
}
