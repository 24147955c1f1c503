/*
 * Looks up CommentFragment's list and placeholder views in the inflated layout and stores them in
 * its fields. unbind clears them and may run only once per binding.
 */
package com.quamero.qingtian.fragment.details;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.recyclerProductTab = Utils.findRequiredViewAsType(source, R.id.recycler_product_tab, "field 'recyclerProductTab'", RecyclerView.class);
    target.img_nodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'img_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProductTab = null;
    target.img_nodata = null;
  }
}
