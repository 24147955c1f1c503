/*
 * Binds HomeTabFragment's product RecyclerView and no-data ImageView by ID from the inflated root,
 * failing if either is missing or mistyped. unbind nulls both fields, which the fragment's
 * response callback checks, and a second unbind throws IllegalStateException.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    target.recyclerProductTab = Utils.findRequiredViewAsType(source, R.id.recycler_product_tab, "field 'recyclerProductTab'", RecyclerView.class);
    target.img_nodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'img_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProductTab = null;
    target.img_nodata = null;
  }
}
