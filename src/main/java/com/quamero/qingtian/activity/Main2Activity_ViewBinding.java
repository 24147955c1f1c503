/*
 * Binds Main2Activity's tab layout and view pager from the layout into its fields, and clears them
 * again on unbind. Each lookup throws, naming the field, when the id is missing or the view has
 * another type.
 */
package com.quamero.qingtian.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;
import com.quamero.qingtian.view.pagerindex.NavitationLayout;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  public Main2Activity_ViewBinding(Main2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Main2Activity_ViewBinding(Main2Activity target, View source) {
    this.target = target;

    target.mainTablayout = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'mainTablayout'", NavitationLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Main2Activity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTablayout = null;
    target.mainVp = null;
  }
}
