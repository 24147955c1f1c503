/*
 * Binds HomeFragmentStudy's four view fields by ID from the inflated root view and clears them on
 * unbind. findRequiredViewAsType fails when an ID is missing or the view has the wrong type, so
 * the layout must contain all four.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;
import com.qingtian.mylibrary.banner.BGABanner;

public class HomeFragmentStudy_ViewBinding implements Unbinder {
  private HomeFragmentStudy target;

  public HomeFragmentStudy_ViewBinding(HomeFragmentStudy target, View source) {
    this.target = target;

    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", BGABanner.class);
    target.filpper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'filpper'", ViewFlipper.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.recy_list_study = Utils.findRequiredViewAsType(source, R.id.recy_list_study, "field 'recy_list_study'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentStudy target = this.target;
    // target is set to null before the fields are cleared, so a second unbind finds null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;
    target.filpper = null;
    target.rlHead = null;
    target.recy_list_study = null;
  }
}
