/*
 * Binds HomeFragmentAnswer2 to source. It stores tv_text_begin in the fragment and gives the star
 * button and the log and all tabs debouncing listeners that call onViewClicked with the tapped
 * view. The three images are kept privately only so unbind can remove their listeners.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;

public class HomeFragmentAnswer2_ViewBinding implements Unbinder {
  private HomeFragmentAnswer2 target;

  private View imgStarButtonView;

  private View imgTabLogView;

  private View imgTabAllView;

  public HomeFragmentAnswer2_ViewBinding(final HomeFragmentAnswer2 target, View source) {
    this.target = target;

    View view;
    // Only this TextView is written to a fragment field, and the three images are looked up just
    // to take listeners. Any of the four ids missing from source makes the lookup throw
    // IllegalStateException.
    target.tv_text_begin = Utils.findRequiredViewAsType(source, R.id.tv_text_begin, "field 'tv_text_begin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_star_button, "method 'onViewClicked'");
    imgStarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tab_log, "method 'onViewClicked'");
    imgTabLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tab_all, "method 'onViewClicked'");
    imgTabAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentAnswer2 target = this.target;
    // A null target means unbind already ran, so the second call throws here before touching the
    // cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text_begin = null;

    imgStarButtonView.setOnClickListener(null);
    imgStarButtonView = null;
    imgTabLogView.setOnClickListener(null);
    imgTabLogView = null;
    imgTabAllView.setOnClickListener(null);
    imgTabAllView = null;
  }
}
