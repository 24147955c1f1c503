/*
 * Binds ProductTabFragment's RecyclerView and empty-data image by id, failing with the field name
 * if either view is missing or has the wrong type. unbind clears both fields and its target
 * reference.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class ProductTabFragment_ViewBinding implements Unbinder {
  private ProductTabFragment target;

  @SuppressWarnings("MissingPermission")
  public ProductTabFragment_ViewBinding(ProductTabFragment target, View source) {
    this.target = target;

    target.recyclerProductTab = Utils.findRequiredViewAsType(source, R.id.recycler_product_tab, "field 'recyclerProductTab'", RecyclerView.class);
    target.img_nodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'img_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductTabFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProductTab = null;
    target.img_nodata = null;
  }
}
