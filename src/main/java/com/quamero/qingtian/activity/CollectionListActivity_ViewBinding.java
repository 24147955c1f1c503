/*
 * ButterKnife binding that finds the RecyclerView in the given root and assigns it to
 * CollectionListActivity's field. unbind clears the field and may run only once.
 */
package com.quamero.qingtian.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class CollectionListActivity_ViewBinding implements Unbinder {
  private CollectionListActivity target;

  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionListActivity_ViewBinding(CollectionListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyCollection = Utils.findRequiredViewAsType(source, R.id.recy_collection, "field 'recyCollection'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared after target was nulled, so a repeated unbind fails at the check above instead.
    target.recyCollection = null;
  }
}
