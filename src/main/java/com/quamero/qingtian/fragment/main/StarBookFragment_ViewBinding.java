/*
 * Connects StarBookFragment to its inflated layout. The constructor finds the list, flipper, tile
 * image and tile text views by id and stores them in the fragment's fields, then gives the three
 * tile frames debounced click listeners that pass the tapped view to onViewClicked. The frames
 * themselves are kept here so unbind can detach their listeners. unbind clears the fragment's
 * fields and these listeners, and may run once per binding.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class StarBookFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a later unbind then throws.
   */
  private StarBookFragment target;

  private View viewFrameTab1;

  private View viewFrameTab2;

  private View viewFrameTab3;

  public StarBookFragment_ViewBinding(final StarBookFragment target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws, naming the
    // member in the message.
    target.recyclerStar = Utils.findRequiredViewAsType(source, R.id.recycler_star, "field 'recyclerStar'", RecyclerView.class);
    target.filpper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'filpper'", ViewFlipper.class);
    // These six fields are the views that setTabData writes the featured tiles' images, headlines
    // and prices into.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.img_tab1, "field 'imageView1'", ImageView.class);
    target.tv_tab1_title = Utils.findRequiredViewAsType(source, R.id.tv_tab1_title, "field 'tv_tab1_title'", TextView.class);
    target.tv_tab1_price = Utils.findRequiredViewAsType(source, R.id.tv_tab1_price, "field 'tv_tab1_price'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.img_tab2, "field 'imageView2'", ImageView.class);
    target.tv_tab2_title = Utils.findRequiredViewAsType(source, R.id.tv_tab2_title, "field 'tv_tab2_title'", TextView.class);
    target.tv_tab2_price = Utils.findRequiredViewAsType(source, R.id.tv_tab2_price, "field 'tv_tab2_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frame_tab1, "method 'onViewClicked'");
    viewFrameTab1 = view;
    // Debouncing drops repeated clicks until the main thread's next post, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_tab2, "method 'onViewClicked'");
    viewFrameTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_tab3, "method 'onViewClicked'");
    viewFrameTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StarBookFragment target = this.target;
    // Guards against a second unbind, which would otherwise call methods on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views after onDestroyView.
    target.recyclerStar = null;
    target.filpper = null;
    target.imageView1 = null;
    target.tv_tab1_title = null;
    target.tv_tab1_price = null;
    target.imageView2 = null;
    target.tv_tab2_title = null;
    target.tv_tab2_price = null;

    // Each listener is detached before its field is nulled, because these fields are the only
    // references kept to the tile frames.
    viewFrameTab1.setOnClickListener(null);
    viewFrameTab1 = null;
    viewFrameTab2.setOnClickListener(null);
    viewFrameTab2 = null;
    viewFrameTab3.setOnClickListener(null);
    viewFrameTab3 = null;
  }
}
