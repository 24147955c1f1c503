/*
 * Looks up the three views DataPeopleFragment reads and assigns them to its fields, then clears
 * them again on unbind.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class DataPeopleFragment_ViewBinding implements Unbinder {
  private DataPeopleFragment target;

  public DataPeopleFragment_ViewBinding(DataPeopleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, and
    // the message names the field.
    target.recyclerStar = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recyclerStar'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_head_title, "field 'tv_title'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.lin_head_left, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataPeopleFragment target = this.target;
    // A second unbind call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStar = null;
    target.tv_title = null;
    target.img_back = null;
  }
}
