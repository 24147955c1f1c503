/*
 * Binds six view fields of HomeFragment, namely banner, flipper, tab layout, view pager, tab title
 * and header pager, from the inflated root by ID. unbind sets each field back to null. A required
 * view that is absent or of another type makes the constructor fail, so the layout must provide
 * every ID used here.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;
import com.quamero.qingtian.view.head_viewpager.HeaderViewPager;
import com.quamero.qingtian.view.pagerindex.NavitationLayout;
import com.qingtian.mylibrary.banner.BGABanner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.banner_image = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner_image'", BGABanner.class);
    target.filpper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'filpper'", ViewFlipper.class);
    target.home_tablayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'home_tablayout'", NavitationLayout.class);
    target.home_vp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'home_vp'", ViewPager.class);
    target.tv_home_tabtitle = Utils.findRequiredViewAsType(source, R.id.tv_home_tabtitle, "field 'tv_home_tabtitle'", TextView.class);
    target.headpager = Utils.findRequiredViewAsType(source, R.id.headpager, "field 'headpager'", HeaderViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already cleared and throws IllegalStateException, because the
    // first call set it to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_image = null;
    target.filpper = null;
    target.home_tablayout = null;
    target.home_vp = null;
    target.tv_home_tabtitle = null;
    target.headpager = null;
  }
}
